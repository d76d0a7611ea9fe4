package app.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.purchase.Analytics;

/**
 * Passes the revenue of an ad shown on an activity on to analytics.
 */
public final class AdPaidListener implements OnPaidEventListener {
    public final Activity activity;

    public AdPaidListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Every paid event is forwarded unfiltered, together with the activity it was shown on.
        Analytics.reportThirdPartyRevenue(activity, adValue);
    }
}
