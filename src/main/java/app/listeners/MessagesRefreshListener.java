package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.activities.MainActivity;

import app.fragments.MessagesFragment;
import app.purchase.Analytics;

public final class MessagesRefreshListener implements x5.m_2, SwipeRefreshLayout.h_2 {

    public final Object owner;

    public MessagesRefreshListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a(x5.g_2 value) {
        MainActivity activity = (MainActivity) owner;
        Analytics.logPaidEvent(activity, value);
    }

    @Override
    public final void c() {
        MessagesFragment fragment = (MessagesFragment) owner;
        fragment.loadItems(fragment.currentType);
    }
}
