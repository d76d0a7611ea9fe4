package app.listeners;

import com.app.recover.activities.SubscriptionOfferActivity;
import com.bumptech.glide.manager.b_2;

import java.util.concurrent.Callable;

/**
 * Wraps loadOffer so it can be passed as a Callable; always returns null.
 */
public final class SubscriptionOfferTask implements Callable {

    public final SubscriptionOfferActivity context;

    public SubscriptionOfferTask(SubscriptionOfferActivity subscriptionOfferActivity) {
        this.context = subscriptionOfferActivity;
    }

    @Override
    public final Object call() {
        SubscriptionOfferActivity subscriptionOfferActivity = this.context;
        int i = SubscriptionOfferActivity.DEFAULT_FLAG;
        b_2.m(subscriptionOfferActivity, "this$0");
        subscriptionOfferActivity.loadOffer();
        return null;
    }
}
