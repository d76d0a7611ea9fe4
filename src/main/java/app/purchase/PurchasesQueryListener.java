/*
 * Receives the result of a purchase query and, on a successful response, records the purchases in
 * BillingManager and asks it to refresh purchase state with the stored context.
 */
package app.purchase;

import android.content.Context;

import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchasesQueryListener implements PurchasesResponseListener {
    /**
     * Stored as Object and cast to Context on each response.
     */
    public final Object context;

    public PurchasesQueryListener(Object obj) {
        context = obj;
    }

    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult billingResult1, List List) {
        Context context = (Context) this.context;
        // All three null checks run before the response code is read, so a null list throws even
        // for a failed response.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult1, "billingResult1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(List, "list");
        // Only when the response code is 0 are purchases stored and state refreshed. Otherwise nothing changes,
        // billingInitialized included.
        if (billingResult1.getResponseCode() == 0) {
            BillingManager.billingInitialized = true;
            BillingManager.subscriptionPurchases = List;
            BillingManager.refreshPurchaseState(context);
        }
    }
}
