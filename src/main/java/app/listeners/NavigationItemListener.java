/*
 * Records on MainActivity that a drawer item was chosen, without navigating anywhere itself.
 */
package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import com.app.recover.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem selectedItem) {
        // A null item is ignored and leaves the flag unchanged.
        if (selectedItem != null) {
            Log.e(activity.TAG, "nav Item Clicked: ");
            // The menu button then closes the drawer instead of opening it.
            activity.menuItemHandled = true;
        }
        // Returning false tells NavigationView not to show the item as selected.
        return false;
    }
}
