/*
 * Click handler for the buy button of a subscription offer dialog. It logs an event named after
 * the screen type, starts BillingManager's purchase flow for the offer's product or shows a
 * connection toast when there is none, and dismisses the dialog.
 */
package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import offers.ProductOffer;

public final class SubscriptionOfferButtonListener implements View.OnClickListener {
    public final Context context;
    public final String offerScreenType;
    public final ProductOffer offer;
    public final Dialog dialog;

    public SubscriptionOfferButtonListener(Context context, String offerScreenType, ProductOffer offer, Dialog dialog) {
        this.context = context;
        this.offerScreenType = offerScreenType;
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_showIAPSubscriptionOfferDialog");
        String offerScreenType = this.offerScreenType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerScreenType, "$offerScreenType");
        ProductOffer offer = this.offer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "$offer");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        try {
            // With offerScreenType "exit" the event is "offer_exit_btn_click".
            Analytics.logEvent(context, "offer_" + offerScreenType + "_btn_click");
            Object product = offer.product;
            if (product == null) {
                Toast.makeText((Activity) context, "Please check your Internet Connection and Restart the Application", Toast.LENGTH_LONG).show();
            } else {
                // Both casts throw ClassCastException when the values are not an Activity or
                // ProductDetails; the catch below logs that.
                BillingManager.instance.launchPurchaseFlow((Activity) context, (com.android.billingclient.api.ProductDetails) product);
            }
        } catch (RuntimeException re) {
            Log.e("TAG", "Exception : " + re.getMessage());
            re.printStackTrace();
        }
        // Runs after the try, so the dialog closes in every case that reaches it.
        dialog.dismiss();
    }
}
