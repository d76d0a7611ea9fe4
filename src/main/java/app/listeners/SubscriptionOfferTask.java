/*
 * Holds one SubscriptionOfferActivity and, on each call, checks it is not null and then builds its
 * offer views. Any exception from setupOfferViews propagates to whoever invoked call.
 */
package app.listeners;

import com.app.recover.activities.SubscriptionOfferActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * Wraps setupOfferViews so it can be passed as a Callable; always returns null.
 */
public final class SubscriptionOfferTask implements Callable {

    public final SubscriptionOfferActivity activity;

    public SubscriptionOfferTask(SubscriptionOfferActivity subscriptionOfferActivity) {
        this.activity = subscriptionOfferActivity;
    }

    @Override
    public final Object call() {
        SubscriptionOfferActivity subscriptionOfferActivity = this.activity;
        Intrinsics.checkNotNullParameter(subscriptionOfferActivity, "this$0");
        subscriptionOfferActivity.setupOfferViews();
        return null;
    }
}
