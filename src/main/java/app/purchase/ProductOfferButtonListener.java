/*
 * Click handler for the buy button of a one-product offer dialog. It logs an analytics event,
 * builds billing flow parameters holding the offer's ProductDetails, launches the flow on
 * BillingManager.billingClient and then dismisses the dialog. It calls the billing client directly
 * rather than BillingManager.launchPurchaseFlow and shows nothing when the offer has no product.
 */
package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import offers.ProductOffer;

public final class ProductOfferButtonListener implements View.OnClickListener {
    public final Context context;
    public final ProductOffer offer;
    public final Dialog dialog;

    public ProductOfferButtonListener(Context context, ProductOffer offer, Dialog dialog) {
        this.context = context;
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_showIAPProductOfferDialog");
        ProductOffer offer = this.offer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offer, "$offer");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        try {
            Analytics.logEvent(context, "offer_life_time_btn_click");
            // offer.product is an Object; a value of another type throws ClassCastException, which
            // the catch below logs.
            com.android.billingclient.api.ProductDetails detailsObj = (com.android.billingclient.api.ProductDetails) offer.product;
            // A null product skips the launch silently: no toast is shown and the dialog is still
            // dismissed.
            if (detailsObj != null) {
                Activity activity = (Activity) context;
                List productDetailsParamsList = new ArrayList<>();
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder();
                productDetailsParamsBuilder.setProductDetails(detailsObj);
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams productDetailsParams = productDetailsParamsBuilder.build();
                // The flow carries exactly one product entry, built from the details alone.
                productDetailsParamsList.add(productDetailsParams);
                com.android.billingclient.api.BillingFlowParams.Builder paramsBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
                paramsBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
                com.android.billingclient.api.BillingFlowParams billingFlowParams = paramsBuilder.build();
                com.android.billingclient.api.BillingClient billingClient = BillingManager.billingClient;
                // Throws NullPointerException when the client is null; as a RuntimeException it is
                // caught and logged below.
                kotlin.jvm.internal.Intrinsics.checkNotNull(billingClient);
                billingClient.launchBillingFlow(activity, billingFlowParams);
            }
        } catch (RuntimeException re) {
            Log.e("TAG", "Exception : " + re.getMessage());
            re.printStackTrace();
        }
        // Runs after the try, so the dialog closes whatever happened inside it.
        dialog.dismiss();
    }
}
