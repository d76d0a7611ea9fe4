package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.recover.activities.MainActivity;

import update.UpdateController;

/**
 * Kind 0 toggles the navigation drawer; any other kind finishes installing a downloaded update.
 */
public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int i = MainActivity.DEFAULT_FLAG;
                com.bumptech.glide.manager.b_2.m(mainActivity, "this$0");
                // When a menu item was just handled, the drawer is closed instead of opened.
                if (!mainActivity.menuItemHandled) {
                    DrawerLayout drawerLayout = mainActivity.drawer;
                    if (drawerLayout == null) {
                        com.bumptech.glide.manager.b_2.r("drawer");
                        throw null;
                    }
                    // 8388611 is Gravity.START.
                    View drawerView = drawerLayout.e(8388611);
                    if (drawerView != null) {
                        drawerLayout.p(drawerView);
                    } else {
                        StringBuilder message = android.support.v4.media.b_2.a("No drawer view found with gravity ");
                        message.append(DrawerLayout.j(8388611));
                        throw new IllegalArgumentException(message.toString());
                    }
                } else {
                    DrawerLayout drawerLayout2 = mainActivity.drawer;
                    if (drawerLayout2 == null) {
                        com.bumptech.glide.manager.b_2.r("drawer");
                        throw null;
                    }
                    drawerLayout2.b();
                }
                // Cleared after every click so the next tap opens the drawer again.
                mainActivity.menuItemHandled = false;
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.DEFAULT_FLAG;
                com.bumptech.glide.manager.b_2.m(mainActivity2, "this$0");
                UpdateController appUpdateManager = mainActivity2.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                    return;
                } else {
                    com.bumptech.glide.manager.b_2.r("appUpdateManager");
                    throw null;
                }
        }
    }
}
