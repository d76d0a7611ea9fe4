/*
 * Handles the notification-access switch on the permissions screen. Turning it on records the
 * choice and logs an analytics event. It then opens the system notification-listener settings for
 * the app's listener service and puts the animated guide on top. Turning it off does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import app.purchase.Analytics;

import com.app.recover.activities.PermissionAnimationActivity;
import com.app.recover.activities.PermissionsActivity;

public final /* synthetic */ class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ PermissionsActivity activity;

    public /* synthetic */ NotificationToggleListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionsActivity permissionsActivity = this.activity;
        // Unchecking skips every step below, and the flag set there is not cleared.
        if (isChecked) {
            // Set on the activity before either screen starts, so it is already true when this
            // activity comes back.
            permissionsActivity.pendingAccessDialog = true;
            Analytics.logEvent(permissionsActivity, "Notification_Permission_Allowed");
            String packageName = permissionsActivity.getPackageName();
            permissionsActivity.startActivity(permissionsActivity.buildNotificationListenerIntent(packageName, WhatsAppNotificationListener.class));
            // The animated guide opens over the settings screen; its button closes it.
            permissionsActivity.startActivity(new Intent(permissionsActivity, PermissionAnimationActivity.class));
        }
    }
}
