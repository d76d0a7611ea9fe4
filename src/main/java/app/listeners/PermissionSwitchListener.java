/*
 * Forwards each checked-state change of a switch to the permissions screen's storage handler,
 * passing the new state unchanged and ignoring the button.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.app.recover.activities.PermissionsActivity;

public final /* synthetic */ class PermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ PermissionsActivity activity;

    public /* synthetic */ PermissionSwitchListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.onStoragePermissionResult(isChecked);
    }
}
