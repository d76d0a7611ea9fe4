package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import offers.ProductOffer;

/**
 * Purchase button of the lifetime offer. It builds the flow parameters itself instead of calling
 * BillingManager.launchPurchaseFlow.
 */
public final class ProductOfferButtonListener implements View.OnClickListener {
    public final Context context;
    public final ProductOffer offer;
    public final Dialog dialog;

    public ProductOfferButtonListener(Context context, ProductOffer o, Dialog dialog) {
        this.context = context;
        this.offer = o;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        com.bumptech.glide.manager.b_2.m(context, "$this_showIAPProductOfferDialog");
        ProductOffer o = this.offer;
        com.bumptech.glide.manager.b_2.m(o, "$offer");
        Dialog dialog = this.dialog;
        com.bumptech.glide.manager.b_2.m(dialog, "$dialog");
        try {
            Analytics.logEvent(context, "offer_life_time_btn_click");
            com.android.billingclient.api.d_2 detailsObj = (com.android.billingclient.api.d_2) o.product;
            // With a null product nothing happens except dismissal. Unlike the other buttons, no
            // toast is shown.
            if (detailsObj != null) {
                Activity activity = (Activity) context;
                // The flow carries exactly one product, so this list holds one entry.
                List productDetailsParamsList = new ArrayList<>();
                com.android.billingclient.api.b_2.b_3.a_2 productDetailsParamsBuilder = new com.android.billingclient.api.b_2.b_3.a_2();
                productDetailsParamsBuilder.b(detailsObj);
                com.android.billingclient.api.b_2.b_3 productDetailsParams = productDetailsParamsBuilder.a();
                productDetailsParamsList.add(productDetailsParams);
                com.android.billingclient.api.b_2.a_2 paramsBuilder = new com.android.billingclient.api.b_2.a_2();
                paramsBuilder.a = new ArrayList<>(productDetailsParamsList);
                com.android.billingclient.api.b_2 billingFlowParams = paramsBuilder.a();
                com.android.billingclient.api.a_2 billingClient = BillingManager.billingClient;
                com.bumptech.glide.manager.b_2.j(billingClient);
                billingClient.N(activity, billingFlowParams);
            }
        } catch (RuntimeException re) {
            Log.e("TAG", "Exception : " + re.getMessage());
            re.printStackTrace();
        }
        dialog.dismiss();
    }
}
