/*
 * Asks for the POST_NOTIFICATIONS runtime permission through the permissions screen's launcher.
 * The same request runs from a dialog button or when posted as a Runnable. Both paths ignore which
 * button or dialog triggered them.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import com.app.recover.activities.PermissionsActivity;

public final /* synthetic */ class PermissionDialogClickListener implements DialogInterface.OnClickListener, Runnable {
    public final /* synthetic */ PermissionsActivity activity;

    public /* synthetic */ PermissionDialogClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionsActivity permissionsActivity = this.activity;
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsActivity.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /** Posted a second after the storage switch changes: asks for POST_NOTIFICATIONS the same way. */
    @Override
    public final void run() {
        // A null dialog and 0 are fine here, because onClick ignores both arguments.
        onClick(null, 0);
    }
}
