/*
 * Handles the billing client's setup result by sending up to four asynchronous requests on the
 * shared BillingManager.billingClient. They are a subscription purchase query, an in-app purchase
 * query, a subscription product-details query for eight ids and an in-app product-details query
 * for one id. Each request rereads the static client and is skipped if it is null. The purchase
 * queries report to listeners holding the context, and both product-details listeners receive the
 * same callable. Disconnection is ignored.
 */
package app.purchase;

import android.content.Context;

import app.fragments.CallbackWrapper;
import app.listeners.MultiCallbackAdapter;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs when billing setup reports back. When the response code is 0 it queries existing purchases and product
 * details.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * Passed unchanged to both product-details listeners.
     */
    public final Callable<Void> callable;
    /**
     * Given to the two purchase-query listeners.
     */
    public final Context context;

    public BillingSetupListener(Callable<Void> callable, Context context) {
        this.callable = callable;
        this.context = context;
    }

    /**
     * Empty: no reconnection is attempted here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
        // Kotlin null check; it throws before the response code is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Any other response code does nothing.
        if (billingResult.getResponseCode() == 0) {
            // The BillingManager singleton, used here only to build product entries with
            // createProduct.
            BillingManager products = BillingManager.instance;

            com.android.billingclient.api.BillingClient subsPurchasesClient = BillingManager.billingClient;
            if (subsPurchasesClient != null) {
                QueryPurchasesParams.Builder consumeParams = QueryPurchasesParams.newBuilder();
                // "subs" and "inapp" are the values of BillingClient.ProductType.SUBS and INAPP.
                consumeParams.setProductType("subs");
                QueryPurchasesParams subs = consumeParams.build();
                Context context = this.context;
                PurchasesResponseListener callback = new MultiCallbackAdapter(context);
                // Subscription purchases go to MultiCallbackAdapter, while the in-app query below
                // uses PurchasesQueryListener.
                subsPurchasesClient.queryPurchasesAsync(subs, callback);
            }

            com.android.billingclient.api.BillingClient client = BillingManager.billingClient;
            if (client != null) {
                QueryPurchasesParams.Builder consumeParams1 = QueryPurchasesParams.newBuilder();
                consumeParams1.setProductType("inapp");
                QueryPurchasesParams inapp = consumeParams1.build();
                Context context = this.context;
                PurchasesQueryListener purchasesQueryListener = new PurchasesQueryListener(context);
                client.queryPurchasesAsync(inapp, purchasesQueryListener);
            }

            Callable<Void> callback = this.callable;
            // Fixed size 8 and every slot is filled before Arrays.asList, so the list has no null
            // entries.
            QueryProductDetailsParams.Product[] pl = new QueryProductDetailsParams.Product[8];
            pl[0] = products.createProduct("recover.weekly.purchase_3trial", "subs");
            pl[1] = products.createProduct("recover.weekly.purchase", "subs");
            pl[2] = products.createProduct("recover.weekly.fifty.off", "subs");
            pl[3] = products.createProduct("recover.weekly.low.price", "subs");
            pl[4] = products.createProduct("recover.weekly.purchase_7trial", "subs");
            pl[5] = products.createProduct("recover.weekly.purchase_7trial.t3.low", "subs");
            pl[6] = products.createProduct("recover.weekly.3offer", "subs");
            pl[7] = products.createProduct("recover.weekly.3offer.t3.low", "subs");
            List productList = Arrays.asList(pl);
            QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
            paramsBuilder.setProductList(productList);
            QueryProductDetailsParams params = paramsBuilder.build();
            com.android.billingclient.api.BillingClient subsClient = BillingManager.billingClient;
            if (subsClient != null) {
                // ProductsFetchListener stores the returned details in BillingManager and may then
                // call the callable.
                ProductDetailsResponseListener aSyncRequest = new ProductsFetchListener(callback);
                subsClient.queryProductDetailsAsync(params, aSyncRequest);
            }
            QueryProductDetailsParams.Product[] productArray = new QueryProductDetailsParams.Product[1];
            productArray[0] = products.createProduct("whatsdeleted_remove_ads", "inapp");
            productList = Arrays.asList(productArray);
            // Only IndexOutOfBoundsException is caught and printed, ending the method; other
            // exceptions from building or sending the in-app request propagate out of
            // onBillingSetupFinished.
            try {
                QueryProductDetailsParams.Builder inappPrams = QueryProductDetailsParams.newBuilder();
                inappPrams.setProductList(productList);
                QueryProductDetailsParams inappParams = inappPrams.build();
                com.android.billingclient.api.BillingClient inappClient = BillingManager.billingClient;
                if (inappClient != null) {
                    // The same callable is handed to CallbackWrapper for the in-app response.
                    ProductDetailsResponseListener aSyncRequest = new CallbackWrapper(callback);
                    inappClient.queryProductDetailsAsync(inappParams, aSyncRequest);
                }
            } catch (IndexOutOfBoundsException re) {
                re.printStackTrace();
            }
        }
    }
}
