package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/**
 * Receives the answer to a purchase acknowledgement and logs it.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final Context context;

    public AcknowledgeListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the response code is logged; nothing here retries or reacts to a failed
        // acknowledgement.
        Log.d("BillingClient", "acknowledgePurchase: " + billingResult.getResponseCode());
    }
}
