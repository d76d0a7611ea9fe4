/*
 * When the auto-start switch is turned on for a device the activity marks as brand-restricted,
 * opens that maker's own auto-start settings screen, chosen from Build.MANUFACTURER. The screen
 * opens, and checkBrandPermission is saved, only when the built intent resolves to at least one
 * activity. Turning the switch off, or using an unrestricted device, does nothing.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.CompoundButton;

import com.app.recover.activities.PermissionsActivity;

import kotlin.text.StringsKt;
import app.purchase.AppPrefs;

import java.util.List;

public final class AutoStartToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final PermissionsActivity activity;

    public AutoStartToggleListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionsActivity permissionsActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
        // Goes on only when the device is restricted and the switch was just checked.
        if (!permissionsActivity.isBrandRestricted() || !isChecked) {
            return;
        }
        String manufacturer = Build.MANUFACTURER;
        try {
            Intent intent = new Intent();
            // Matches Build.MANUFACTURER without regard to case against five maker names, each
            // paired with an explicit settings component. For any other maker the intent gets no
            // component.
            if (StringsKt.equals("xiaomi", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if (StringsKt.equals("oppo", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if (StringsKt.equals("vivo", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if (StringsKt.equals("Letv", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if (StringsKt.equals("Honor", manufacturer, true)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }
            // The activity starts only if the intent resolves, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resolvedActivities = permissionsActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolvedActivities, "packageManager.queryInte…nager.MATCH_DEFAULT_ONLY)");
            if (resolvedActivities.size() > 0) {
                AppPrefs appPrefs = permissionsActivity.prefs;
                if (appPrefs != null) {
                    // The flag is written and committed before the settings screen starts, so it
                    // is recorded even if the user backs out of that screen.
                    appPrefs.editor.putBoolean("checkBrandPermission", true);
                    appPrefs.editor.commit();
                    permissionsActivity.startActivity(intent);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
