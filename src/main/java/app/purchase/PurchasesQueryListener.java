package app.purchase;

import android.content.Context;

import billing.client.PurchasesUpdatedListener;

import java.util.List;

/**
 * Stores the purchases returned by a query and refreshes purchase state for the given context.
 */
public final class PurchasesQueryListener implements PurchasesUpdatedListener {
    public final Object context;

    public PurchasesQueryListener(Object obj) {
        context = obj;
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult1, List List) {
        Context context = (Context) this.context;
        com.bumptech.glide.manager.b_2.m(context, "$ctx");
        com.bumptech.glide.manager.b_2.m(billingResult1, "billingResult1");
        com.bumptech.glide.manager.b_2.m(List, "list");
        // Only when a is 0 are purchases stored and state refreshed. Otherwise nothing changes,
        // billingInitialized included.
        if (billingResult1.a == 0) {
            BillingManager.billingInitialized = true;
            BillingManager.subscriptionPurchases = List;
            BillingManager.refreshPurchaseState(context);
        }
    }
}
