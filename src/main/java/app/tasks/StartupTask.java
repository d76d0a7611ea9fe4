/*
 * Runnable choosing one of four startup-related jobs by kind. Kind 0 sends an empty SQL string to
 * an InterceptingDatabase's query listener. Kind 1 ends the loading state and asks the shared
 * AdManager to show an interstitial. Kind 2 keeps a dropdown end icon in step with its popup. Any
 * other kind sets up proxy notification delegation for FirebaseMessaging unless a stored flag says
 * it is already initialized.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.AdManager;
import databinding.ActivityLoadingBinding;
import textfield.DropdownMenuEndIconDelegate;
import app.listeners.ActivityCallable;

public final class StartupTask implements Runnable {
  public final int kind;
  public final Object target;

  public StartupTask(Object target, int kind) {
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
      
      case 1:
      {
    LoadingActivity loadingActivity = (LoadingActivity) target;
    Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
    // These are static fields on RecoverAppController, so clearing them here changes what every
    // reader in the process sees.
    RecoverAppController.useShortDelay = false;
    RecoverAppController.isLoadingAdShown = false;
    ActivityLoadingBinding binding = loadingActivity.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      binding.layoutAdLoading.setVisibility(View.GONE);
      // The AdManager is created lazily from this activity on first use and reused afterwards; the
      // null check below only guards the read.
      if (AdManager.instance == null) {
        AdManager.instance = new AdManager(loadingActivity);
      }
      AdManager adManager = AdManager.instance;
      if (adManager != null) {
        adManager.showInterstitial(loadingActivity, false, "Splash", new ActivityCallable(loadingActivity, 0));
      }
    }
    return;
  }
      
      case 2:
      {
    DropdownMenuEndIconDelegate iconDelegate = (DropdownMenuEndIconDelegate) target;
    // The popup state is stored both as the icon's checked state and in dropdownPopupDirty, so
    // the two stay in step.
    boolean isPopupShowing = iconDelegate.autoCompleteTextView.isPopupShowing();
    iconDelegate.setEndIconChecked(isPopupShowing);
    iconDelegate.dropdownPopupDirty = isPopupShowing;
    return;
  }
      
      default:
      {
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
    Context context = firebaseMessaging.context;
    Context applicationContext = context.getApplicationContext();
    // Uses the given context when getApplicationContext returns null. If the stored
    // proxy_notification_initialized flag is already true, nothing more is done.
    if ((applicationContext == null ? context : applicationContext).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {
      return;
    } else {
      boolean delegationEnabled;
      try {
        Context appContext = context.getApplicationContext();
        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager != null) {
          // Without GET_META_DATA, metaData is not filled in.
          ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            BaseBundle bundle = applicationInfo.metaData;
            // Delegation defaults to true, and only a manifest meta-data entry with this key can
            // turn it off; a value of false there gives delegationEnabled false. A missing package
            // manager, application info, bundle or key, or an unknown package name, all give true.
            if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
              delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
            } else {
              delegationEnabled = true;
            }
          } else {
            delegationEnabled = true;
          }
        } else {
          delegationEnabled = true;
        }
      } catch (PackageManager.NameNotFoundException unused) {
        delegationEnabled = true;
      }
      // Proxy notification setup is attempted only on Android 10 (API 29) and later. Below that, a
      // completed task with a null result is made and then discarded.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        messaging.ProxyNotificationInitializer.setEnableProxyNotification(context, delegationEnabled, taskCompletionSource);
      } else {
        com.google.android.gms.tasks.Tasks.forResult(null);
      }
    }
    return;
  }
    }
  }
}
