/*
 * Reacts to in-app update install state changes by prompting a restart once the update has
 * downloaded, then detaching itself from the update manager.
 */
package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.Objects;

public final class UpdateDownloadedListener implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Other statuses, such as pending or downloading, are ignored, so the listener stays
        // registered until the download completes.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d(activity.TAG, "An update has been downloaded");
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.drawer_layout), "An update has just been downloaded.",
                    Snackbar.LENGTH_INDEFINITE);
            // An indefinite snackbar stays until it is dismissed or its action is tapped; the
            // RESTART action is handled by a MainClickListener of kind 1.
            snackbar.setAction("RESTART", new MainClickListener(activity, 1));
            int color = activity.getResources().getColor(R.color.colorPrimary);
            snackbar.setActionTextColor(color);
            snackbar.show();
            AppUpdateManager appUpdateManager = activity.appUpdateManager;
            UpdateDownloadedListener listener = activity.installStateListener;
            Objects.requireNonNull(listener);
            // The listener removed is the one held in the activity's installStateListener field,
            // and requireNonNull throws if that field is null; after removal, no further state
            // updates reach it.
            appUpdateManager.unregisterListener(listener);
        }
    }
}
