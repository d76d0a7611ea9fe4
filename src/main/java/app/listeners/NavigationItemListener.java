package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;

public final class NavigationItemListener implements q9.b_2.a_2 {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(q9.e_2 selectedItem) {
        if (selectedItem != null) {
            Log.e(activity.tag, "nav Item Clicked: ");
        }
    }
}
