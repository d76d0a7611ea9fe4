/*
 * Receives product details from a billing query and keeps them in BillingManager. The whole list
 * goes into inAppProducts, and each of six known product ids is also stored in its own
 * BillingManager field. It then sets hasInAppPurchase and calls the captured callable only if
 * hasSubscription is already true as well, so the call depends on that flag having been set before
 * this response.
 */
package app.purchase;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProductsFetchListener implements ProductDetailsResponseListener {
    /**
     * Stored as Object and cast to Callable on each response; any other type fails there with
     * ClassCastException.
     */
    public final Object callback;

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List products) {
        Callable callback = (Callable) this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callbackMethod");
        // Set before the loop and the readiness check, so this response counts as done even if the
        // list held no known ids.
        BillingManager.hasInAppPurchase = true;
        BillingManager.inAppProducts = products;
        for (com.android.billingclient.api.ProductDetails detailsObj : (ArrayList<com.android.billingclient.api.ProductDetails>) products) {
            Log.e("Price_", "fetchIAPProducts: " + (detailsObj != null ? detailsObj.getProductId() : null));
            // Null entries and entries whose product id is null are logged as null and skipped.
            String string = detailsObj != null ? detailsObj.getProductId() : null;
            if (string != null) {
                // The switch compares hash codes and then confirms with equals, so a different id
                // with the same hash is ignored. Ids without a case, such as
                // recover.weekly.purchase, stay only in inAppProducts. For example, details for
                // recover.weekly.3offer land in trialProduct.
                switch (string.hashCode()) {
                    case -729339297:
                        if (string.equals("recover.weekly.fifty.off")) {
                            BillingManager.weeklyProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                    case -641941611:
                        if (string.equals("recover.weekly.3offer.t3.low")) {
                            BillingManager.introProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                    case -359689964:
                        if (string.equals("recover.weekly.purchase_7trial")) {
                            BillingManager.monthlyProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                    case 305913806:
                        if (string.equals("recover.weekly.purchase_7trial.t3.low")) {
                            BillingManager.yearlyProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                    case 371097360:
                        if (string.equals("recover.weekly.low.price")) {
                            BillingManager.lifetimeProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                    case 730842749:
                        if (string.equals("recover.weekly.3offer")) {
                            BillingManager.trialProduct = detailsObj;
                            break;
                        } else {
                            break;
                        }
                }
            }
        }
        // The callback runs once both product queries have finished.
        boolean productsReady = BillingManager.hasInAppPurchase && BillingManager.hasSubscription;
        if (productsReady) {
            try {
                // Failures of the callable are printed and swallowed.
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ProductsFetchListener(Object obj) {
        this.callback = obj;
    }
}
