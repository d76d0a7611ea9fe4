package listeners;

import android.view.View;

import com.app.recover.activities.SubscriptionOfferActivity;

import app.purchase.Analytics;

/**
 * Close button of the fifty_off offer: logs the close and moves on as the offer screen routes.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionOfferActivity activity;
    public final int kind;

    public SubscriptionClickListener(SubscriptionOfferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged first, whatever navigateAfterOffer then does with the activity.
        Analytics.logEvent(activity, "SubscriptionOffer_fifty_off_cross");
        activity.navigateAfterOffer();
    }
}
