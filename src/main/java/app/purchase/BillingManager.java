/*
 * Holds the Play Billing client and the purchase state in static fields shared across the app,
 * plus a singleton instance for the helper methods. startConnection builds a new client and passes
 * the caller's callable to a setup listener. refreshPurchaseState turns the purchase lists into a
 * yes or no, and savePurchaseState stores it and sets the premium and free-user flags on the app
 * controller. The other methods read prices and trial lengths from product details, build query
 * products and launch a purchase.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.app.recover.activities.RecoverAppController;

import app.listeners.TaskCallbackDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class BillingManager {
    /**
     * refreshPurchaseState saves nothing until both this and purchasesChecked are true;
     * startConnection clears both on a forced or empty-catalog reconnect.
     */
    public static boolean billingInitialized = false;
    public static BillingClient billingClient = null;
    public static boolean purchasesChecked = false;
    public static boolean hasInAppPurchase = false;
    public static boolean hasSubscription = false;
    public static ProductDetails weeklyProduct;
    public static ProductDetails monthlyProduct;
    public static ProductDetails yearlyProduct;
    public static ProductDetails lifetimeProduct;
    public static ProductDetails trialProduct;
    public static ProductDetails introProduct;
    public static ProductDetails promoProduct;
    public static List<ProductDetails> inAppProducts;
    public static List<ProductDetails> subscriptionProducts;
    public static List<? extends Purchase> inAppPurchases;
    public static List<? extends Purchase> subscriptionPurchases;
    public static final BillingManager instance = new BillingManager();

    /**
     * Gives true when inAppPurchases has any item, and otherwise when subscriptionPurchases does;
     * a null list counts as empty. Example: no in-app items and one subscription gives true.
     */
    public static final void refreshPurchaseState(Context context) {
        if (billingInitialized && purchasesChecked) {
            List<? extends Purchase> inApp = inAppPurchases;
            boolean hasPurchases = true;
            boolean hasInAppItems = inApp != null && !inApp.isEmpty();
            if (!hasInAppItems) {
                hasPurchases = false;
                List<? extends Purchase> subs = subscriptionPurchases;
                boolean hasSubscriptionItems = subs != null && !subs.isEmpty();
                if (hasSubscriptionItems) {
                    hasPurchases = hasSubscriptionItems;
                }
            }
            instance.savePurchaseState(context, hasPurchases);
        }
    }

    /**
     * Counts the pricing phases of the first subscription offer, so a trial phase followed by a
     * regular phase gives 2. Any exception along the chain, such as a null product or a null offer
     * list, is caught and gives 0.
     */
    public final int getOfferCount(ProductDetails product) {
        try {
            List<ProductDetails.SubscriptionOfferDetails> list = product != null ? product.getSubscriptionOfferDetails() : null;
            return list.get(0).getPricingPhases().getPricingPhaseList().size();
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * i indexes the phases of the first subscription offer, so for a trial-then-regular product 0
     * gives the trial price and 1 the regular one. In-app products ignore i. A null product, a
     * type that is neither exact "subs" nor "inapp", a bad index or any exception gives "".
     */
    public final String getFormattedPrice(int i, ProductDetails product) {
        if (product == null) return "";
        String productType = product.getProductType();
        int hashCode = productType.hashCode();
        String price = "";
        if (hashCode == 3541555) {
            if (productType.equals("subs")) {
                try {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
                    List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                    ProductDetails.PricingPhase pricingPhase = phases.get(i);
                    price = pricingPhase.getFormattedPrice();
                } catch (Exception unused) {
                }
            }
        } else if (hashCode == 100343516 && productType.equals("inapp")) {
            try {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = product.getOneTimePurchaseOfferDetails();
                if (offerDetails != null && offerDetails.getFormattedPrice() != null) {
                    price = offerDetails.getFormattedPrice();
                }
            } catch (Exception unused2) {
            }
        }
        return price;
    }

    /**
     * Maps an ISO 8601 period to a label: P1W and P7D both give "7-day", P3D to P6D give their day
     * counts, and any other period or a null in the chain gives "".
     */
    public final String getTrialPeriod(ProductDetails product) {
        // billing period of the first pricing phase of the first offer
        List<ProductDetails.SubscriptionOfferDetails> offers = product != null ? product.getSubscriptionOfferDetails() : null;
        ProductDetails.SubscriptionOfferDetails offer = offers != null ? offers.get(0) : null;
        ProductDetails.PricingPhases pricingPhases = offer != null ? offer.getPricingPhases() : null;
        List<ProductDetails.PricingPhase> phases = pricingPhases != null ? pricingPhases.getPricingPhaseList() : null;
        ProductDetails.PricingPhase phase = phases != null ? phases.get(0) : null;
        String billingPeriod = phase != null ? phase.getBillingPeriod() : null;
        if (billingPeriod != null) {
            switch (billingPeriod) {
                case "P1W":
                case "P7D":
                    return "7-day";
                case "P3D":
                    return "3-day";
                case "P4D":
                    return "4-day";
                case "P5D":
                    return "5-day";
                case "P6D":
                    return "6-day";
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Stamps the current time under isRewarded, then stores hasPurchases under isAppInPurchase.
     * freeUser is always the inverse of hasPurchases, and premiumActive can be true only when
     * hasPurchases is true.
     */
    public final void savePurchaseState(Context context, boolean hasPurchases) {
        boolean premiumActive = false;
        SharedPreferences sharedPrefs = context.getSharedPreferences("WhatsDeletedPref", 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong("isRewarded", System.currentTimeMillis());
        editor.apply();
        editor.putBoolean("isAppInPurchase", hasPurchases);
        editor.commit();
        if (hasPurchases) {
            // trial length in days; -1 means no trial
            int trialDays = Analytics.getRemoteBoolean("free_trial_ads") ? 3 : -1;
            SharedPreferences prefs = context.getSharedPreferences("WhatsDeletedPref", 0);
            prefs.edit();
            // With the remote flag off, trialDays is -1 and the threshold is -86,400,000 ms, so
            // any elapsed time passes; with it on, 259,200,000 ms must have passed since the stamp
            // read here.
            if (System.currentTimeMillis() - prefs.getLong("isRewarded", 0L) >= trialDays * 24 * 60 * 60 * 1000) {
                premiumActive = true;
            }
        }
        RecoverAppController.premiumActive = premiumActive;
        RecoverAppController.freeUser = !hasPurchases;
    }

    public final void startConnection(Context context, boolean forceRefresh, Callable<Void> callable) {
        // Flags are reset only when forced or when both product lists exist and are empty; if
        // either list is null, an unforced call keeps the old flags.
        if (forceRefresh || (inAppProducts != null && inAppProducts.isEmpty()
                && subscriptionProducts != null && subscriptionProducts.isEmpty())) {
            billingInitialized = false;
            purchasesChecked = false;
            hasInAppPurchase = false;
            hasSubscription = false;
        }
        // Each call builds a new client and replaces the static one. Pending purchases are enabled
        // for one-time products only.
        BillingClient client = BillingClient.newBuilder(context).setListener(new TaskCallbackDispatcher(context, 2))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingClient = client;
        BillingSetupListener setupListener = new BillingSetupListener(callable, context);
        client.startConnection(setupListener);
    }

    /**
     * Needs billingClient set by startConnection and a product with at least one subscription
     * offer; the first offer's token is the one bought. The outcome reaches the listener set in
     * startConnection, not a return value.
     */
    public final void launchPurchaseFlow(Activity activity, ProductDetails product) {
        Log.d("asdaaaaaa", product.getProductId());
        BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(product);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
        productParamsBuilder.setOfferToken(offers.get(0).getOfferToken());
        paramsArray[0] = productParamsBuilder.build();
        List paramsList = Arrays.asList(paramsArray);
        BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
        billingFlowParamsBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
        BillingFlowParams flowParams = billingFlowParamsBuilder.build();

        BillingClient client = billingClient;
        client.launchBillingFlow(activity, flowParams);
    }

    public final QueryProductDetailsParams.Product createProduct(String productId, String productType) {
        QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
        builder.setProductId(productId);
        builder.setProductType(productType);
        // Validation runs after the builder is filled, but build is reached only if every check
        // passes: "first_party" is rejected, and a null id or type throws
        // IllegalArgumentException.
        if ("first_party".equals(productType)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (productType == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return builder.build();
    }
}
