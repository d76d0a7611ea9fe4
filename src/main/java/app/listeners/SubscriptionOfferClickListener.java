/*
 * Logs the low-price offer click and, when BillingManager.lifetimeProduct is set, starts that
 * product's purchase flow from the SubscriptionOfferActivity.
 */
package app.listeners;

import android.view.View;

import com.app.recover.activities.SubscriptionOfferActivity;
import app.purchase.Analytics;
import app.purchase.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionOfferClickListener implements View.OnClickListener {

    public final SubscriptionOfferActivity activity;

    public SubscriptionOfferClickListener(SubscriptionOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final  void onClick(View view) {
        SubscriptionOfferActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        Analytics.logEvent(activity, "SubscriptionOffer_low_price_click");
        com.android.billingclient.api.ProductDetails productDetail = BillingManager.lifetimeProduct;

        // With no product the click is only logged, and nothing is shown to the user.
        if (productDetail != null) {
            BillingManager.instance.launchPurchaseFlow(activity, productDetail);
        }
    }
}
