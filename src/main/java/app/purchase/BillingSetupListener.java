package app.purchase;

import android.content.Context;

import app.fragments.CallbackWrapper;
import app.listeners.MultiCallbackAdapter;

import billing.client.PurchaseCallback;
import billing.PurchaseQueryParams;
import billing.client.PurchasesUpdatedListener;
import billing.client.QueryCallback;

import collect.ImmutableList;

import java.util.concurrent.Callable;

/**
 * Runs when billing setup reports back. When a is 0 it queries existing purchases and product
 * details.
 */
public final class BillingSetupListener implements PurchaseCallback {
    public final Callable<Void> callable;
    public final Context context;

    public BillingSetupListener(Callable<Void> callable, Context context) {
        this.callable = callable;
        this.context = context;
    }

    /**
     * Setup errors are ignored, so no query is made and the callable is not called from here.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(com.android.billingclient.api.c_2 billingResult) {
        com.bumptech.glide.manager.b_2.m(billingResult, "billingResult");
        // Any other value of a does nothing.
        if (billingResult.a == 0) {
            BillingManager products = BillingManager.instance;

            // billingClient is static and is checked before each use. If it is null, that query is
            // skipped.
            com.android.billingclient.api.a_2 subsPurchasesClient = BillingManager.billingClient;
            if (subsPurchasesClient != null) {
                PurchaseQueryParams.ConsumeParamsBuilder consumeParams = new PurchaseQueryParams.ConsumeParamsBuilder();
                consumeParams.productType = "subs";
                PurchaseQueryParams subs = new PurchaseQueryParams(consumeParams);
                Context context = this.context;
                // Subscription purchases go to MultiCallbackAdapter, and in-app ones go to
                // PurchasesQueryListener.
                PurchasesUpdatedListener callback = new MultiCallbackAdapter(context);
                subsPurchasesClient.P(subs, callback);
            }

            com.android.billingclient.api.a_2 client = BillingManager.billingClient;
            if (client != null) {
                PurchaseQueryParams.ConsumeParamsBuilder consumeParams1 = new PurchaseQueryParams.ConsumeParamsBuilder();
                consumeParams1.productType = "inapp";
                PurchaseQueryParams inapp = new PurchaseQueryParams(consumeParams1);
                Context context = this.context;
                PurchasesQueryListener purchasesQueryListener = new PurchasesQueryListener(context);
                client.P(inapp, purchasesQueryListener);
            }

            Callable<Void> callback = this.callable;
            // The array size must match the eight ids below, or a slot is left null.
            com.android.billingclient.api.e_2.b_2[] pl = new com.android.billingclient.api.e_2.b_2[8];
            pl[0] = products.createProduct("recover.weekly.purchase_3trial", "subs");
            pl[1] = products.createProduct("recover.weekly.purchase", "subs");
            pl[2] = products.createProduct("recover.weekly.fifty.off", "subs");
            pl[3] = products.createProduct("recover.weekly.low.price", "subs");
            pl[4] = products.createProduct("recover.weekly.purchase_7trial", "subs");
            pl[5] = products.createProduct("recover.weekly.purchase_7trial.t3.low", "subs");
            pl[6] = products.createProduct("recover.weekly.3offer", "subs");
            pl[7] = products.createProduct("recover.weekly.3offer.t3.low", "subs");
            ImmutableList productList = ImmutableList.of(pl);
            com.android.billingclient.api.e_2.a_2 paramsBuilder = new com.android.billingclient.api.e_2.a_2();
            paramsBuilder.a(productList);
            com.android.billingclient.api.e_2 params = new com.android.billingclient.api.e_2(paramsBuilder);
            com.android.billingclient.api.a_2 subsClient = BillingManager.billingClient;
            if (subsClient != null) {
                // Both product queries share the same callable, here through ProductsFetchListener
                // and below through CallbackWrapper.
                QueryCallback aSyncRequest = new ProductsFetchListener(callback);
                subsClient.O(params, aSyncRequest);
            }
            // Only one in-app product is queried.
            com.android.billingclient.api.e_2.b_2[] productArray = new com.android.billingclient.api.e_2.b_2[1];
            productArray[0] = products.createProduct("whatsdeleted_remove_ads", "inapp");
            productList = ImmutableList.of(productArray);
            try {
                com.android.billingclient.api.e_2.a_2 inappPrams = new com.android.billingclient.api.e_2.a_2();
                inappPrams.a(productList);
                com.android.billingclient.api.e_2 inappParams = new com.android.billingclient.api.e_2(inappPrams);
                com.android.billingclient.api.a_2 inappClient = BillingManager.billingClient;
                if (inappClient != null) {
                    QueryCallback aSyncRequest = new CallbackWrapper(callback);
                    inappClient.O(inappParams, aSyncRequest);
                }
            } catch (IndexOutOfBoundsException re) {
                re.printStackTrace();
            }
        }
    }
}
