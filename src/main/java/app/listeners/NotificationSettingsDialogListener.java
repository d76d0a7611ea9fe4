package app.listeners;

import android.content.DialogInterface;

import com.app.recover.activities.PermissionsActivity;

public final /* synthetic */ class NotificationSettingsDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ PermissionsActivity activity;

    public /* synthetic */ NotificationSettingsDialogListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionsActivity permissionsActivity = this.activity;
        String packageName = permissionsActivity.getPackageName();
        // The notification-listener settings screen for this app's listener service opens
        // regardless of which button was pressed.
        permissionsActivity.startActivity(permissionsActivity.buildNotificationListenerIntent(packageName, WhatsAppNotificationListener.class));
    }
}
