package app.listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.app.recover.activities.PermissionsActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.NativeAdManager;
import app.callbacks.AcknowledgeListener;
import app.purchase.Analytics;
import app.purchase.BillingManager;

/** Shared callback holder for several listener interfaces; {@code kind} selects the task continuation branch. */
public final class TaskCallbackDispatcher implements e.b_2, x5.m_2, xa.a_2.a_3, y7.a_2 {

    public final int kind;
    public final Object owner;

    @Override
    public final void a(x5.g_2 it) {
        NativeAdManager owner = (NativeAdManager) this.owner;
        Analytics.logPaidEvent(owner.context, it);
    }

    @Override
    public final void b(Object output) {
        Context owner = (PermissionsActivity) this.owner;
        e.a_2 result = (e.a_2) output;
        if (result.t == -1) {
            Intent data = result.u;
            if (data != null) {
                ContentResolver contentResolver = owner.getContentResolver();
                Uri uri = data.getData();
                Objects.requireNonNull(uri);
                // keep read and write access to the picked location
                contentResolver.takePersistableUriPermission(uri, 3);
            }
        }
    }

    public final void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List purchases) {
        Context owner = (Context) this.owner;
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            // grant access only for purchases that are no longer pending (purchaseState 4)
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (purchase != null && purchase.c.optInt("purchaseState", 1) != 4) {
                    BillingManager.instance.setPurchased(owner, true);
                    break;
                }
            }
            // acknowledge each purchase
            for (Purchase purchase : (List<Purchase>) purchases) {
                Objects.requireNonNull(purchase);
                JSONObject json = purchase.c;
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                r3.a_2 params = new r3.a_2();
                params.a = token;
                com.android.billingclient.api.a_2 client = BillingManager.billingClient;
                Objects.requireNonNull(client);
                AcknowledgeListener listener = new AcknowledgeListener(owner);
                r3.l_2 logger;
                int reason;
                com.android.billingclient.api.c_2 result;
                if (!client.M()) {
                    logger = client.z;
                    reason = 2;
                    result = com.android.billingclient.api.f_2.j;
                } else if (TextUtils.isEmpty(params.a)) {
                    p7.u_2.e("BillingClient", "Please provide a valid purchase token.");
                    logger = client.z;
                    reason = 26;
                    result = com.android.billingclient.api.f_2.g;
                } else {
                    if (client.F) {
                        if (client.U(new r3.s(client, params, listener), 30000L, new r3.t_2(client, listener, 0), client.Q()) == null) {
                            com.android.billingclient.api.c_2 failure = client.S();
                            client.z.f(b0.c_2.m(25, 3, failure));
                            listener.b(failure);
                        }
                        continue;
                    }
                    logger = client.z;
                    reason = 27;
                    result = com.android.billingclient.api.f_2.b;
                }
                logger.f(b0.c_2.m(reason, 3, result));
                listener.b(result);
            }
        } else {
            String error;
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
    public final void e(xa.b_2 provider) {
        ca.c_2 owner = (ca.c_2) this.owner;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        owner.b.set((ca.a_2) provider.get());
    }

    @Override
    public final Object f(y7.i_2 task) {
        switch (kind) {
            default: {
                hb.d_2 that = (hb.d_2) owner;
                if (task.p()) {
                    ib.d_2 cache = that.c;
                    synchronized (cache) {
                        cache.c = (y7.z_2) y7.l_2.e(null);
                    }
                    ib.l_2 storage = cache.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    if (task.l() != null) {
                        JSONArray experiments = ((ib.e_2) task.l()).d;
                        if (that.a != null) {
                            try {
                                List<Map<String, String>> experimentMaps = hb.d_2.f(experiments);
                                that.a.d(experimentMaps);
                            } catch (JSONException e) {
                                Log.e(
                                        "FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.",
                                        e);
                            } catch (t9.a_2 e2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }

                    return true;
                }
                return false;
            }
            case 4: {
                CountDownLatch owner = (CountDownLatch) this.owner;
                owner.countDown();
                return null;
            }
        }
    }

    public TaskCallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
