/*
 * Holds the activity, ad unit id and views for one adaptive banner. loadAdaptiveBannerAd creates
 * the AdView and registers a BannerLayoutListener. That listener later reads these fields to size
 * and request the ad, and flips the loaded flag. BannerAdListener uses the same fields to toggle
 * visibility when the ad arrives.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerAdState {

    public Activity activity;
    public FrameLayout bannerContainer;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout adContainer;
    /**
     * Set to true by the layout listener on its first pass, so a state sends only one ad request.
     */
    public boolean loaded;
    /**
     * Null until loadAdaptiveBannerAd runs; the layout listener throws if it finds it unset.
     */
    public BaseAdView adView;
    public final String adUnitId;
    public final String tag;

    public BannerAdState(Activity context, String id, FrameLayout bannerContainer, ShimmerFrameLayout shimmerContainer, LinearLayout adContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        this.activity = context;
        this.adUnitId = id;
        this.bannerContainer = bannerContainer;
        this.shimmerContainer = shimmerContainer;
        this.adContainer = adContainer;
        this.tag = "BannerAds";
    }

    /**
     * Puts a new banner view into the banner container; the layout listener sizes and requests it
     * once the container has been laid out.
     */
    public final void loadAdaptiveBannerAd() {
        AdView bannerView = new AdView(activity);
        bannerView.setAdUnitId(adUnitId);
        adView = bannerView;
        // Clearing the container first leaves the new banner as its only child.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerView);
        // Sizing waits for a layout pass so that the container's width is known.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }
}
