package app.purchase;

import android.util.Log;

import billing.client.QueryCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Receives queried product details and stores each known id in its own BillingManager field.
 */
public final class ProductsFetchListener implements QueryCallback, sync.Guard.CriticalSection {
    public final Object callback;

    @Override
    public final void onQueryResult(List products) {
        Callable callback = (Callable) this.callback;
        com.bumptech.glide.manager.b_2.m(callback, "$callbackMethod");
        // The flag and the full list are set before the loop, even when the list is empty.
        BillingManager.hasInAppPurchase = true;
        BillingManager.inAppProducts = products;
        // products must be an ArrayList. Any other List fails this cast before any field is set.
        for (com.android.billingclient.api.d_2 detailsObj : (ArrayList<com.android.billingclient.api.d_2>) products) {
            Log.e("Price_", "fetchIAPProducts: " + (detailsObj != null ? detailsObj.c : null));
            // Null entries and entries whose c is null are logged as null and skipped.
            String string = detailsObj != null ? detailsObj.c : null;
            if (string != null) {
                // Each case label is the hashCode of the id checked inside it, and equals guards
                // against hash collisions. Unlisted ids are kept only in inAppProducts. A later
                // entry with the same id overwrites an earlier one.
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
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ProductsFetchListener(Object obj) {
        this.callback = obj;
    }

    @Override
    public final Object getCallbackResult() {
        // Here the callback field is treated as a work.Producer, so it must hold one when this
        // method is used.
        return ((work.Producer) callback).produce();
    }
}
