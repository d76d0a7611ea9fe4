/*
 * Handles a loaded native ad for MainActivity by wiring revenue reporting for its paid events,
 * keeping the ad on the activity, binding it to the template view, and swapping the loading layout
 * for the ad layouts.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.activities.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdShowListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;
    public final TemplateView templateView;
    public final LinearLayout cardAds;
    public final RelativeLayout rlAds;
    public final RelativeLayout rlLoading;

    public NativeAdShowListener(
            MainActivity activity,
            TemplateView templateView,
            LinearLayout cardAds,
            RelativeLayout rlAds,
            RelativeLayout rlLoading
    ) {
        this.activity = activity;
        this.templateView = templateView;
        this.cardAds = cardAds;
        this.rlAds = rlAds;
        this.rlLoading = rlLoading;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // With the activity as owner, MessagesRefreshListener takes its MainActivity branch and
        // reports each paid event's revenue.
        nativeAd.setOnPaidEventListener(new MessagesRefreshListener(activity));
        // The activity keeps this reference so it can reach the ad after the callback returns.
        activity.nativeAd = nativeAd;
        templateView.setNativeAd(nativeAd);
        Log.e(activity.TAG, "loadNativeHere: 7");
        cardAds.setVisibility(View.VISIBLE);
        rlAds.setVisibility(View.VISIBLE);
        // The loading layout is hidden only once the ad is bound, so the user never sees an empty
        // ad area.
        rlLoading.setVisibility(View.GONE);
        rlAds.setVisibility(View.VISIBLE);
        // Clearing nativeLoading last marks the load finished only after the views are updated.
        activity.nativeLoading = false;
    }
}
