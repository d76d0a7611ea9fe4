/*
 * Serves two unrelated callbacks from one object: ad paid events send their revenue to Analytics
 * for a MainActivity owner, and swipe-to-refresh reloads chats for a MessagesFragment owner.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import com.app.recover.activities.MainActivity;

import app.fragments.MessagesFragment;
import app.purchase.Analytics;

public final class MessagesRefreshListener implements OnPaidEventListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object owner;

    public MessagesRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // The owner must match the callback in use, or the cast throws ClassCastException.
        MainActivity activity = (MainActivity) owner;
        Analytics.reportThirdPartyRevenue(activity, value);
    }

    @Override
    public final void onRefresh() {
        MessagesFragment fragment = (MessagesFragment) owner;
        // Reloads for whichever app the fragment has selected at refresh time.
        fragment.loadChats(fragment.selectedApp);
    }
}
