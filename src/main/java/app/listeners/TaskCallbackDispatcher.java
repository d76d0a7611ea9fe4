/*
 * Bundles five unrelated callback interfaces into one class, and each method casts the shared
 * owner to the type it needs. The callbacks cover ad revenue reporting through a NativeAdManager's
 * context, persisting URI grants for a PermissionsActivity, handling in-app purchase updates,
 * handing a deferred Crashlytics native component to its proxy, and Task continuations. Only then
 * reads kind; the other methods ignore it. Each owner must be paired with the callback it is
 * registered for, because a mismatched owner fails with ClassCastException at the cast.
 */
package app.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.recover.activities.PermissionsActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.ads.NativeAdManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import crashlytics.CrashlyticsNativeComponent;
import crashlytics.CrashlyticsNativeComponentDeferredProxy;
import app.callbacks.AcknowledgeListener;
import app.purchase.Analytics;
import app.purchase.BillingManager;

/** Shared callback holder for several listener interfaces; {@code kind} selects the task continuation branch. */
public final class TaskCallbackDispatcher implements PurchasesUpdatedListener, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, OnPaidEventListener, Deferred.DeferredHandler, Continuation {

    public final int kind;
    public final Object owner;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        NativeAdManager nativeAdManager = (NativeAdManager) this.owner;
        // Revenue is reported against the manager's context, so the owner must be a
        // NativeAdManager.
        Analytics.reportThirdPartyRevenue(nativeAdManager.context, adValue);
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        Context activity = (PermissionsActivity) this.owner;
        // Only an OK result carrying data is acted on; a cancelled result is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ContentResolver contentResolver = activity.getContentResolver();
                Uri uri = data.getData();
                Objects.requireNonNull(uri);
                // A persistable read and write grant keeps access to the returned URI across
                // restarts; a result without a URI throws NullPointerException at requireNonNull.
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        // Any Context works as the owner here; it is passed to the saved purchase state, the
        // acknowledgement listener and error logging.
        Context owner = (Context) this.owner;
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is the billing library's OK. An OK result with a null purchase list
        // falls to the error branch and is logged as iapd_else_error_.
        if (responseCode == 0 && purchases != null) {
            // grant access only for purchases that are no longer pending
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase != null && purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    // One settled purchase is enough: the flag is saved true once and the loop
                    // stops. For [PENDING, PURCHASED] it is saved on the second element, and a
                    // list of only pending purchases leaves it unsaved.
                    BillingManager.instance.savePurchaseState(owner, true);
                    break;
                }
            }
            // acknowledge each purchase
            for (Purchase purchase : (List<Purchase>) purchases) {
                // A null element throws NullPointerException here and a missing token throws
                // IllegalArgumentException, so either stops later purchases from being
                // acknowledged.
                Objects.requireNonNull(purchase);
                String token = purchase.getPurchaseToken();
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                params.setPurchaseToken(token);
                // Uses BillingManager's static client, which must be set before purchases arrive
                // or requireNonNull throws.
                BillingClient client = BillingManager.billingClient;
                Objects.requireNonNull(client);
                AcknowledgeListener listener = new AcknowledgeListener(owner);
                client.acknowledgePurchase(params.build(), listener);
            }
        } else {
            String error;
            // Codes -2, -1 and 12 are the billing library's feature-not-supported,
            // service-disconnected and network-error codes, checked before the switch. For
            // example, code 7 is logged as iapd_already_owned_ and an unlisted code such as 8 as
            // iapd_else_error_.
            if (responseCode != -2) {
                if (responseCode != -1) {
                    if (responseCode != 12) {
                        switch (responseCode) {
                            case 1:
                                error = "user_cancel";
                                break;
                            case 2:
                                error = "service_unavailable";
                                break;
                            case 3:
                                error = "billing_unavailable";
                                break;
                            case 4:
                                error = "item_unavailable";
                                break;
                            case 5:
                                error = "dev_error";
                                break;
                            case 6:
                                error = "error";
                                break;
                            case 7:
                                error = "already_owned";
                                break;
                            default:
                                error = "else_error";
                                break;
                        }
                    } else {
                        error = "network_error";
                    }
                } else {
                    error = "service_disconnected";
                }
            } else {
                error = "feature_unsupported";
            }
            Analytics.logEvent(owner, "iapd_" + error + "_");
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy componentProxy = (CrashlyticsNativeComponentDeferredProxy) this.owner;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Stores the provided component in the proxy's availableNativeComponent once the deferred
        // dependency resolves; the debug line appears only when the FirebaseCrashlytics tag is
        // loggable at DEBUG.
        componentProxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override
    public final Object then(Task task) {
        // Kind 4 treats the owner as a CountDownLatch and releases one count so that a waiting
        // thread can proceed; every other kind reports whether the task succeeded.
        switch (kind) {
            default: {
                if (task.isSuccessful()) {
                    // A successful task with a null result is logged but still yields true.
                    if (task.getResult() == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }

                    return true;
                }
                return false;
            }
            case 4: {
                CountDownLatch latch = (CountDownLatch) this.owner;
                latch.countDown();
                return null;
            }
        }
    }

    /**
     * Owner and kind are fixed at construction, and only then reads kind.
     */
    public TaskCallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
