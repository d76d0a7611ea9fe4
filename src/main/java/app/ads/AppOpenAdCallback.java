/*
 * Tracks the app-open ad on screen for an AppOpenManager. Showing sets the static showingAd flag.
 * Dismissal clears the held ad and the flag, then fetches a new one. A failed show is only logged.
 */
package app.ads;

import android.util.Log;

import com.app.recover.ads.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the app-open ad; keeps the shared showingAd flag in step with what is
 * on screen.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final AppOpenManager appOpenManager;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The consumed ad is dropped before fetchAd runs, so the stored ad slot is empty when the
        // next request starts.
        appOpenManager.appOpenAd = null;
        AppOpenManager.showingAd = false;
        Log.e(appOpenManager.logTag, "onAdDismissedFullScreenContent: ");
        appOpenManager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(appOpenManager.logTag, "onAdFailedToShowFullScreenContent: ");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }
}
