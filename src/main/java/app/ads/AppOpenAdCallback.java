package app.ads;

import android.util.Log;

import com.app.recover.ads.AppOpenManager;

import adsdk.ShowError;
import fullscreen.FullScreenCallback;

/**
 * Full-screen callback for the app-open ad; keeps the shared isShowingAd flag in step with what is
 * on screen.
 */
public final class AppOpenAdCallback extends FullScreenCallback {

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final AppOpenManager appOpenManager;

    @Override
    public final void onDismissed() {
        // Drops the used ad so the manager does not show it again, then preloads the next one.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        Log.e(appOpenManager.tag, "onAdDismissedFullScreenContent: ");
        appOpenManager.loadAd();
    }

    @Override
    public final void onShowFailed(ShowError adError) {
        Log.e(appOpenManager.tag, "onAdFailedToShowFullScreenContent: ");
    }

    @Override
    public final void onShown() {
        AppOpenManager.isShowingAd = true;
    }
}
