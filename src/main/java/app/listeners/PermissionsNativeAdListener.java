/*
 * Handles a loaded native ad on the permissions screen by attaching an AdPaidListener for paid
 * events, keeping the ad on the activity, binding it to the template, and showing the ad container
 * while hiding the loading view.
 */
package app.listeners;

import android.view.View;

import com.app.recover.activities.PermissionsActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.callbacks.AdPaidListener;

public final class PermissionsNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final PermissionsActivity activity;
    public final TemplateView template;

    public PermissionsNativeAdListener(PermissionsActivity activity, TemplateView template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        ad.setOnPaidEventListener(new AdPaidListener(activity));
        activity.nativeAd = ad;
        template.setNativeAd(ad);
        activity.binding.adsContainer.setVisibility(View.VISIBLE);
        activity.binding.rlAds.setVisibility(View.VISIBLE);
        // The loading view is hidden only after the ad is bound and its containers are visible.
        activity.binding.lrLoading.setVisibility(View.GONE);
        // Clearing isAdLoading after the views change marks the load finished.
        activity.isAdLoading = false;
    }
}
