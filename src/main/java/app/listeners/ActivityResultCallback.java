package app.listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import activityresult.ActivityResult;
import activityresult.ResultCallback;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.StatusSaverActivity;
import com.bumptech.glide.manager.b_2;
import factories.ValueFactory;
import providers.Providers;

/**
 * Action 0 needs a MainActivity target and any other action a StatusSaverActivity. get() ignores
 * the action and needs a ValueFactory target.
 */
public final class ActivityResultCallback implements ResultCallback, Providers.Source {
  public final Object target;

  public final int action;

  @java.lang.Override()
  public final void onResult(Object result) {
    switch (action) {
      case 0: {
        Context context = (MainActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is RESULT_OK; flags 3 keep read and write access to the picked folder
        if (activityResult.resultCode == -1) {
          Intent data = activityResult.data;
          // A cancelled result, or one without data, leaves permissions unchanged.
          if (data != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = data.getData();
            b_2.j(uri);
            // Persisted so access survives restarts; nothing is reloaded here.
            contentResolver.takePersistableUriPermission(uri, 3);
          }
        }
        return;
      }
      default: {
        StatusSaverActivity activity = (StatusSaverActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.resultCode == -1) {
          Intent data = activityResult.data;
          if (data != null) {
            Uri uri = data.getData();
            ContentResolver contentResolver = activity.getContentResolver();
            b_2.j(uri);
            contentResolver.takePersistableUriPermission(uri, 3);
            // Reloads only after the permission is taken, so the listing can read the new folder.
            activity.loadStatuses();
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

  public ActivityResultCallback(Object target, int action) {
    this.target = target;this.action = action;
  }
}
