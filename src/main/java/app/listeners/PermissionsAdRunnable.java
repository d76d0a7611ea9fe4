package app.listeners;

import android.app.Dialog;

import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.RecoverAppController;

import app.ads.AdManager;

/**
 * Posted by the permissions screen's submit after its loading dialog: closes the dialog and shows
 * the interstitial, whose callback (PermissionsLoadTask) opens the next screen. Kind 1 is the only
 * kind posted.
 */
public final class PermissionsAdRunnable implements Runnable {
    public final Dialog dialog;
    public final PermissionsActivity activity;
    public final int kind;

    public PermissionsAdRunnable(Dialog dialog, PermissionsActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Both shared flags are reset before the dialog closes and the ad shows.
        RecoverAppController.useShortDelay = false;
        RecoverAppController.isLoadingAdShown = false;
        // Dismissed only while showing, so a dialog that is already closed is left alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Creates the shared AdManager with this activity only on first use.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(activity);
        }
        AdManager.instance.showInterstitial(activity, false, "Permission", new PermissionsLoadTask(activity));
    }
}
