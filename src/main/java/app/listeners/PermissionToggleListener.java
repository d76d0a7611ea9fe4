/*
 * Reacts to the permissions switch. If it is checked while any required permission is missing, it
 * requests them all with request code 10. Otherwise, including when the switch is turned off, it
 * posts PermissionDialogClickListener to the main thread to run after one second.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.app.recover.activities.PermissionsActivity;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PermissionsActivity activity;

    public PermissionToggleListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionsActivity permissionsActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
        if (isChecked) {
            String[] requiredPermissions = PermissionsActivity.requiredPermissions;
            // Passes a copy of the static array as the varargs list to be checked.
            if (!permissionsActivity.hasAllPermissions(permissionsActivity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                // The result goes to the activity's permission-result callback with code 10.
                // Returning here skips the delayed dialog task.
                ActivityCompat.requestPermissions(permissionsActivity, requiredPermissions, 10);
                return;
            }
        }
        // Runs on the main looper after 1000 ms, whatever thread this listener is called on.
        new Handler(Looper.getMainLooper()).postDelayed(new PermissionDialogClickListener(permissionsActivity), 1000L);
    }
}
