/*
 * Reacts to a native ad load failure by hiding the manager's ads container; nothing is logged and
 * the other layouts are left unchanged.
 */
package app.ads;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * On a native ad load failure, hides the whole ads container.
 */
public final class NativeAdFailListener extends AdListener {

    public final NativeAdManager owner;

    public NativeAdFailListener(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        View adsContainer = this.owner.adsContainer;
        // Throws if the manager was built with a null adsContainer.
        Intrinsics.checkNotNull(adsContainer);
        adsContainer.setVisibility(View.GONE);
    }
}
