package app.ads;

import android.view.View;

import com.bumptech.glide.manager.b_2;

import adsdk.AdEventListener;
import adsdk.LoadError;

/**
 * On a native ad load failure, hides the whole banner container.
 */
public final class NativeAdFailListener extends AdEventListener {

    public final NativeAdManager owner;

    public NativeAdFailListener(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        View bannerContainer = this.owner.bannerContainer;
        // Throws if the container was passed as null.
        b_2.j(bannerContainer);
        bannerContainer.setVisibility(8);
    }
}
