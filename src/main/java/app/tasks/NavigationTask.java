/*
 * Runnable chosen by kind. Kind 0 sends an empty SQL string and an empty argument list to an
 * InterceptingDatabase's query listener. Kind 2 decides which screen follows LoadingActivity from
 * the notification listener setting, a stored purchase-screen count and a remote threshold, then
 * starts one activity and finishes the loading screen with finishAfterTransition. Any other kind
 * does nothing.
 */
package app.tasks;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.PremiumActivity;
import kotlin.jvm.internal.Intrinsics;

import app.purchase.AppPrefs;
import app.purchase.Analytics;
import kotlin.text.StringsKt;

public final class NavigationTask implements Runnable {
  public final int kind;
  public final Object target;

  public NavigationTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      
      InterceptingDatabase interceptingDatabase = (InterceptingDatabase) target;
      Intrinsics.checkNotNullParameter(interceptingDatabase, "this$0");
      androidx.room.RoomDatabase.QueryCallback queryCallback = interceptingDatabase.queryCallback;
      queryCallback.onQuery("", java.util.Collections.emptyList());
      return;
      
      case 2:
      {
    LoadingActivity vouchDatabase = (LoadingActivity) target;
    Intrinsics.checkNotNullParameter(vouchDatabase, "this$0");
    boolean listenerEnabled = false;
    try {
      // The route depends on whether this package appears in the enabled notification listeners
      // setting. A RuntimeException leaves listenerEnabled false, which leads to language
      // selection.
      String enabledListeners = Settings.Secure.getString(vouchDatabase.getContentResolver(), "enabled_notification_listeners");
      Intrinsics.checkNotNullExpressionValue(enabledListeners, "getString(contentResolve\u2026_notification_listeners\")");
      Log.e("isEnabled", "" + enabledListeners);
      String packageName = vouchDatabase.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
      // A case-sensitive substring test, so an entry in the setting that contains the package name
      // anywhere counts as enabled.
      if (StringsKt.contains(enabledListeners, packageName, false)) {
        listenerEnabled = true;
      }
    } catch (RuntimeException runtimeException) {
      runtimeException.printStackTrace();
    }
    if (listenerEnabled) {
      AppPrefs appPrefs = vouchDatabase.prefs;
      if (appPrefs != null) {
        Intent intent;
        int iapCount = appPrefs.prefs.getInt("saveIAPCount", 0);
        // The purchase screen is considered only while the stored count is at or below the remote
        // iap_next_sessions value; with a threshold of 2, counts 0, 1 and 2 may reach
        // PremiumActivity, and at 3 MainActivity opens instead.
        if (iapCount <= Analytics.getRemoteLong("iap_next_sessions")) {
          if (!vouchDatabase.prefs.isAppInPurchase()) {
            AppPrefs countPrefs = vouchDatabase.prefs;
            if (countPrefs != null) {
              iapCount = countPrefs.prefs.getInt("saveIAPCount", 0);
              // Each showing raises the count by one and commits it synchronously before
              // PremiumActivity starts, so the next launch sees the new value.
              countPrefs.editor.putInt("saveIAPCount", iapCount + 1);
              countPrefs.editor.commit();
              Intent premiumIntent = new Intent(vouchDatabase, PremiumActivity.class);
              vouchDatabase.startActivity(premiumIntent);
              vouchDatabase.finishAfterTransition();
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
          }
          // Users for whom isAppInPurchase is true skip the premium screen and go straight to
          // MainActivity.
          intent = new Intent(vouchDatabase, MainActivity.class);
          vouchDatabase.startActivity(intent);
          vouchDatabase.finishAfterTransition();
          return;
        }
        intent = new Intent(vouchDatabase, MainActivity.class);
        vouchDatabase.startActivity(intent);
        vouchDatabase.finishAfterTransition();
        return;
      } else {
        // A null prefs throws as an uninitialized property named pref.
        Intrinsics.throwUninitializedPropertyAccessException("pref");
        throw null;
      }
    } else {
      Intent intent = new Intent(vouchDatabase, LanguageSelectionActivity.class);
      vouchDatabase.startActivity(intent);
      vouchDatabase.finishAfterTransition();
    }
    return;
  }
    }
  }
}
