package com.google.android.gms.ads.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served here): a plain ad with a
 * headline. Its impression is counted when a paid-event listener is set: one paid event is then
 * posted to it on the main looper.
 */
public class NativeAd {

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        if (listener != null) {
            // Fires at once here; the library fires only for paid impressions.
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaidEvent(new AdValue(1, "USD", 1000L)));
        }
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
