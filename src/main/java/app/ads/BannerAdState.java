package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.manager.b_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import adsdk.BaseAdView;

/**
 * Holds the views and flags one banner shares between its layout listener and ad listener.
 */
public final class BannerAdState {

    public Activity activity;
    public FrameLayout bannerContainer;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout adContainer;
    /**
     * Starts false; set once by the layout listener so the ad is only requested one time.
     */
    public boolean loaded;
    public BaseAdView adView;
    public final String tag;

    public BannerAdState(Activity context, String id, FrameLayout bannerContainer, ShimmerFrameLayout shimmerContainer, LinearLayout adContainer) {
        b_2.m(context, "context");
        // The id is checked for null but not stored.
        b_2.m(id, "id");
        this.activity = context;
        this.bannerContainer = bannerContainer;
        this.shimmerContainer = shimmerContainer;
        this.adContainer = adContainer;
        this.tag = "BannerAds";
    }
}
