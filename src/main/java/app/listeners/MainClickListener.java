/*
 * Handles two MainActivity clicks picked by kind. Kind 0 opens or closes the navigation drawer
 * depending on menuItemHandled, and any other value tells AppUpdateManager to finish installing a
 * downloaded update. Both branches need the activity's late-initialised fields, drawer or
 * appUpdateManager, and throw if those are not set.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.recover.activities.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    /**
     * 0 selects the drawer toggle. Every other value selects the update-completion branch.
     */
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // When menuItemHandled is false the drawer opens on navView; when true all drawers
                // close. The flag is reset to false afterwards in both cases, so the next click
                // opens the drawer.
                if (!mainActivity.menuItemHandled) {
                    DrawerLayout drawerLayout = mainActivity.drawer;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawer");
                        throw null;
                    }
                    View drawerView = mainActivity.findViewById(R.id.navView);
                    if (drawerView != null) {
                        drawerLayout.openDrawer(drawerView);
                    } else {
                        // Without a navView in the layout the click throws
                        // IllegalArgumentException, whose message ends with Gravity.START in hex.
                        StringBuilder message = new StringBuilder("No drawer view found with gravity ");
                        message.append(Integer.toHexString(Gravity.START));
                        throw new IllegalArgumentException(message.toString());
                    }
                } else {
                    DrawerLayout drawerLayout = mainActivity.drawer;
                    if (drawerLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawer");
                        throw null;
                    }
                    drawerLayout.closeDrawers();
                }
                mainActivity.menuItemHandled = false;
                return;
            default:
                MainActivity updatedActivity = this.activity;
                Intrinsics.checkNotNullParameter(updatedActivity, "this$0");
                AppUpdateManager appUpdateManager = updatedActivity.appUpdateManager;
                if (appUpdateManager != null) {
                    // Asks Play Core to install an update that has already been downloaded, which
                    // restarts the app.
                    appUpdateManager.completeUpdate();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
        }
    }
}
