package app.purchase;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.app.recover.activities.RecoverAppController;

import billing.BillingServiceConnection;
import billing.BroadcastRegistrar;
import billing.ClientComponents;
import listeners.PurchasesListener;

import lists.ReadOnlyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import logging.Logger;

import reporting.BillingEvents;

public final class BillingManager {
    public static boolean billingInitialized = false;
    public static a_2 billingClient = null;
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

    public final int getOfferCount(ProductDetails product) {
        try {
            List<ProductDetails.SubscriptionOfferDetails> list = product != null ? product.h : null;
            return list.get(0).b.a.size();
        } catch (Exception unused) {
            return 0;
        }
    }

    public final String getFormattedPrice(int i, ProductDetails product) {
        if (product == null) return "";
        String productType = product.d;
        int hashCode = productType.hashCode();
        String price = "";
        if (hashCode == 3541555) {
            if (productType.equals("subs")) {
                try {
                    List<ProductDetails.SubscriptionOfferDetails> offers = product.h;
                    List<ProductDetails.PricingPhase> phases = offers.get(0).b.a;
                    ProductDetails.PricingPhase pricingPhase = phases.get(i);
                    price = pricingPhase.a;
                } catch (Exception unused) {
                }
            }
        } else if (hashCode == 100343516 && productType.equals("inapp")) {
            try {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = product.a();
                if (offerDetails != null && offerDetails.a != null) {
                    price = offerDetails.a;
                }
            } catch (Exception unused2) {
            }
        }
        return price;
    }

    public final String getTrialPeriod(ProductDetails product) {
        // billing period of the first pricing phase of the first offer
        List<ProductDetails.SubscriptionOfferDetails> offers = product != null ? product.h : null;
        ProductDetails.SubscriptionOfferDetails offer = offers != null ? offers.get(0) : null;
        ProductDetails.PricingPhases pricingPhases = offer != null ? offer.b : null;
        List<ProductDetails.PricingPhase> phases = pricingPhases != null ? pricingPhases.a : null;
        ProductDetails.PricingPhase phase = phases != null ? phases.get(0) : null;
        String billingPeriod = phase != null ? phase.b : null;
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
            int trialDays = FeatureFlags.isEnabled("free_trial_ads") ? 3 : -1;
            SharedPreferences prefs = context.getSharedPreferences("WhatsDeletedPref", 0);
            prefs.edit();
            if (System.currentTimeMillis() - prefs.getLong("isRewarded", 0L) >= trialDays * 24 * 60 * 60 * 1000) {
                premiumActive = true;
            }
        }
        RecoverAppController.premiumActive = premiumActive;
        RecoverAppController.freeUser = !hasPurchases;
    }

    public final void startConnection(Context context, boolean forceRefresh, Callable<Void> callable) {
        if (forceRefresh || (inAppProducts != null && inAppProducts.isEmpty()
                && subscriptionProducts != null && subscriptionProducts.isEmpty())) {
            billingInitialized = false;
            purchasesChecked = false;
            hasInAppPurchase = false;
            hasSubscription = false;
        }
        a_2 client = new a_2(context, new PurchasesListener(context, 2));
        billingClient = client;
        ConnectionCallback setupListener = new ConnectionCallback(callable, context);
        if (client.M()) {
            Logger.debug("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.z.recordSuccess(BillingEvents.success(6));
            setupListener.onResult(f_2.i);
        } else {
            int errorCode = 1;
            if (client.u == 1) {
                Logger.warning("BillingClient", "Client is already in the process of connecting to billing service.");
                client.z.recordFailure(BillingEvents.failure(37, 6, f_2.d));
                BillingResult connecting = f_2.d;
                setupListener.onResult(connecting);
                return;
            } else if (client.u == 3) {
                Logger.warning("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                client.z.recordFailure(BillingEvents.failure(38, 6, f_2.j));
                BillingResult closed = f_2.j;
                setupListener.onResult(closed);
                return;
            } else {
                client.u = 1;
                ClientComponents clientComponents = client.x;
                Objects.requireNonNull(clientComponents);

                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                ((BroadcastRegistrar) clientComponents.registrar).register((Context) clientComponents.context, filter);
                Logger.debug("BillingClient", "Starting in-app billing setup.");

                client.B = new BillingServiceConnection(client, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = client.y.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && (!queryIntentServices.isEmpty())) {
                    ResolveInfo resolveInfo = queryIntentServices.get(0);
                    if (resolveInfo.serviceInfo != null) {
                        String packageName = resolveInfo.serviceInfo.packageName;
                        String name = resolveInfo.serviceInfo.name;
                        if (!"com.android.vending".equals(packageName) || name == null) {
                            Logger.warning("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        } else {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.v);
                            if (client.y.bindService(intent2, client.B, 1)) {
                                Logger.debug("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                Logger.warning("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        }
                    }
                } else {
                    errorCode = 41;
                }
                client.u = 0;
                Logger.debug("BillingClient", "Billing service unavailable on device.");
                client.z.recordFailure(BillingEvents.failure(errorCode, 6, f_2.c));
                BillingResult unavailable = f_2.c;
                setupListener.onResult(unavailable);
            }
        }
    }

    public final void launchPurchaseFlow(Activity activity, ProductDetails product) {
        Log.d("asdaaaaaa", product.c);
        BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
        productParamsBuilder.setProductDetails(product);
        List<ProductDetails.SubscriptionOfferDetails> offers = product.h;
        productParamsBuilder.b = offers.get(0).a;
        paramsArray[0] = productParamsBuilder.a();
        ReadOnlyList paramsList = ReadOnlyList.of(paramsArray);
        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
        billingFlowParamsBuilder.a = new ArrayList<>(paramsList);
        BillingFlowParams flowParams = billingFlowParamsBuilder.a();

        a_2 client = billingClient;
        client.N(activity, flowParams);
    }

    public final QueryProductDetailsParams.Product createProduct(String productId, String productType) {
        QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
        builder.a = productId;
        builder.b = productType;
        if ("first_party".equals(productType)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (builder.b == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new QueryProductDetailsParams.Product(builder);
    }
}
