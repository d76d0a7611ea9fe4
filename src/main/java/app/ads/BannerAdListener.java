/*
 * Handles load results for the banner described by a BannerAdState. A failed load only logs the
 * error message under the state's tag. A successful load reveals the state's containers.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public final BannerAdState owner;

    public BannerAdListener(BannerAdState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // After a failure, the shimmer and the containers keep whatever visibility they already
        // had.
        Log.e(this.owner.tag, "Load Banner Error " + error.getMessage());
    }

    @Override
    public final void onAdLoaded() {
        // Shows the ad and banner containers and hides the shimmer placeholder.
        owner.adContainer.setVisibility(View.VISIBLE);
        owner.shimmerContainer.setVisibility(View.GONE);
        owner.bannerContainer.setVisibility(View.VISIBLE);
        Log.e(owner.tag, "Banner Ad Loaded ");
    }
}
