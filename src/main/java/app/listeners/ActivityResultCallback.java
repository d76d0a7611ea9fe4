/*
 * Handles two activity results and one provider lookup, with kind choosing the path. For kind 0
 * and the default branch, a RESULT_OK result that carries an Intent has its data URI taken as a
 * persistable read and write grant through the target activity's ContentResolver. The default
 * branch then asks StatusSaverActivity to refresh its permission view. Canceled results, or
 * results with a null Intent, do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.StatusSaverActivity;
import kotlin.jvm.internal.Intrinsics;
import factories.ValueFactory;
import com.google.firebase.inject.Provider;

/**
 * Kind 0 needs a MainActivity target and any other kind a StatusSaverActivity. get() ignores
 * the kind and needs a ValueFactory target.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult>, Provider {
  /**
   * Cast on each callback, so a target of the wrong type fails with ClassCastException only when a
   * result arrives.
   */
  public final Object target;

  public final int kind;

  @java.lang.Override()
  public final void onActivityResult(ActivityResult activityResult) {
    switch (kind) {
      case 0: {
        Context context = (MainActivity) target;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          Intent data = activityResult.getData();
          if (data != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = data.getData();
            // A RESULT_OK Intent without a data URI throws here instead of passing null on.
            Intrinsics.checkNotNull(uri);
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          }
        }
        return;
      }
      default: {
        StatusSaverActivity activity = (StatusSaverActivity) target;
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          Intent data = activityResult.getData();
          if (data != null) {
            Uri uri = data.getData();
            ContentResolver contentResolver = activity.getContentResolver();
            Intrinsics.checkNotNull(uri);
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Runs after the grant is taken, so the refreshed view can see it.
            activity.refreshPermissionView();
          }
        }
        return;
      }
    }
  }

  @java.lang.Override()
  public final Object get() {
    return ((ValueFactory) target).create();
  }

  public ActivityResultCallback(Object target, int kind) {
    this.target = target;this.kind = kind;
  }
}
