package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner load events; only a successful load reveals the ad.
 */
public final class BannerAdListener extends AdListener {

    public final BannerAdState owner;

    public BannerAdListener(BannerAdState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e(this.owner.tag, "Load Banner Error " + error.getMessage());
    }

    @Override
    public final void onAdLoaded() {
        // Shows the ad and banner containers and hides the shimmer placeholder; 0 is VISIBLE, 8 is
        // GONE.
        owner.adContainer.setVisibility(0);
        owner.shimmerContainer.setVisibility(8);
        owner.bannerContainer.setVisibility(0);
        Log.e(owner.tag, "Banner Ad Loaded ");
    }
}
