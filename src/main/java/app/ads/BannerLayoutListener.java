/*
 * Sizes and requests the banner once its container has been laid out. The first onGlobalLayout
 * call sets the state's loaded flag. Later calls do nothing while the flag stays true. That first
 * call converts the container width to dp and picks a height from the width and the screen height.
 * It then sets the size on the state's AdView, sends a request with the collapsible extra, and
 * attaches a BannerAdListener.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BannerAdState state;
    public final boolean collapsible;

    public BannerLayoutListener(BannerAdState bannerAdState) {
        state = bannerAdState;
        collapsible = true;
    }

    @Override
    public final void onGlobalLayout() {
        BannerAdState bannerState = state;
        boolean isCollapsible = collapsible;
        // The global layout callback fires on every layout pass, so this flag keeps the request to
        // a single one.
        if (!bannerState.loaded) {
            bannerState.loaded = true;
            Display display = bannerState.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float width = bannerState.bannerContainer.getWidth();
            // A container that has not been measured reports zero width, so the full screen width
            // in pixels is used instead.
            if (width == 0.0f) {
                width = outMetrics.widthPixels;
            }
            // Pixels become dp here; for example, 1080 px at density 3.0 gives 360 dp.
            int adWidth = (int) (width / density);
            Context ctx = bannerState.activity;
            AdSize invalidSize = AdSize.INVALID;
            // Screen height in dp, or -1 when it can't be read
            Resources resources;
            DisplayMetrics displayMetrics;
            int screenHeightDp;
            if (ctx != null && (resources = (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx)
                    .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeightDp = -1;
            }
            // Base height by width: up to 432 dp is width/320*50, 433–526 is 68, 527–632 is
            // width/468*60, 633–655 is 81, and above that width/728*90. For example, 360 dp gives
            // round(56.25) = 56, while the cap on an 800 dp screen is min(90, 120) = 90, so the
            // height is 56. A width of 600 gives round(76.9) = 77.
            AdSize adSize;
            // Without a screen height the size falls back to INVALID.
            if (screenHeightDp == -1) {
                adSize = invalidSize;
            } else {
                // Height follows the width, capped at 15% of the screen height (at most 90) and never below 50
                adSize = new AdSize(adWidth, Math.max(Math.min(adWidth <= 655 ? adWidth <= 632 ? adWidth <= 526 ? adWidth <= 432 ? Math.round((adWidth / 320.0f) * 50.0f) : 68 : Math.round((adWidth / 468.0f) * 60.0f) : 81 : Math.round((adWidth / 728.0f) * 90.0f), Math.min(90, Math.round(screenHeightDp * 0.15f))), 50));
            }
            AdView bannerView = (AdView) bannerState.adView;
            // adView is set by loadAdaptiveBannerAd before this listener is registered, so
            // reaching this branch means that step was skipped.
            if (bannerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleBannerAdView");
                throw null;
            }
            bannerView.setAdSize(adSize);
            Bundle bundle = new Bundle();
            // collapsible is fixed to true in the constructor, so every request carries
            // collapsible=bottom in the AdMob network extras.
            if (isCollapsible) {
                bundle.putString("collapsible", "bottom");
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            AdRequest googleAdRequest = requestBuilder.build();
            AdView requestedView = (AdView) bannerState.adView;
            if (requestedView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleBannerAdView");
                throw null;
            }
            requestedView.loadAd(googleAdRequest);
            AdView listenedView = (AdView) bannerState.adView;
            if (listenedView != null) {
                // The listener is attached after loadAd, and it then reveals the containers
                // through BannerAdListener.onAdLoaded.
                listenedView.setAdListener(new BannerAdListener(bannerState));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("googleBannerAdView");
                throw null;
            }
        }
    }
}
