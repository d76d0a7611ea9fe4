/*
 * Runs one of five deferred actions chosen by an int code, with the single target object cast per
 * case. Code 0 writes the install profile on a one-off background thread and is the task
 * DispatchTask posts after its delay. Code 1 fires a search callback, and 2 cancels a
 * CoroutineWorker's job once its future has been cancelled. Code 3 and every other code hide the
 * ad loading layout on the loading or premium screen and then show an interstitial, after
 * resetting the shared RecoverAppController flags and creating AdManager.instance on first use, as
 * DispatchTask does for the disclaimer.
 */
package app.recover.tasks;

import android.content.Context;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;
import androidx.work.CoroutineWorker;

import app.ads.AdManager;

import callbacks.ResultCallback;

import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityLoadingBinding;
import databinding.ActivityPremiumBinding;

import search.SearchController;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UiTask implements Runnable {

    /**
     * Codes 0 to 3 are named cases; any other value, not just 4, takes the premium branch.
     */
    public final int type;
    /**
     * Must match the case, for example a Context for code 0 or a PremiumActivity for the default
     * branch, or run throws ClassCastException.
     */
    public final Object target;

    public UiTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.target;
                // A core size of 0 with zero keep-alive lets the single worker thread end once the
                // write finishes, so the unreferenced executor needs no shutdown and leaves no
                // idle thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(() -> ProfileInstaller.writeProfile(context));
                return;
            case 1:
                SearchController searchController = (SearchController) this.target;
                // Same call as DispatchTask code 1, but without a query to check.
                searchController.callback.onQuery();
                return;
            case 2:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Passes cancellation from the worker's future on to its coroutine job; when the
                // future is not cancelled nothing happens.
                if (coroutineWorker.getFuture$work_runtime_release().isCancelled()) {
                    coroutineWorker.getJob$work_runtime_release().cancel(null);
                    return;
                }
                return;
            case 3:
                LoadingActivity loadingActivity = (LoadingActivity) this.target;
                RecoverAppController.useShortDelay = false;
                RecoverAppController.isLoadingAdShown = false;
                ActivityLoadingBinding loadingBinding = loadingActivity.binding;
                // A null binding means the view was never inflated; the Intrinsics call throws, and
                // the throw null only satisfies the compiler.
                if (loadingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the loading overlay before the interstitial is requested.
                loadingBinding.layoutAdLoading.setVisibility(View.GONE);
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(loadingActivity);
                }
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // The placement label Splash and ResultCallback code 1 identify the loading
                    // screen; the premium branch below uses Splash_IAP and code 2.
                    adManager.showInterstitial(loadingActivity, false, "Splash", new ResultCallback(loadingActivity, 1));
                    return;
                }
                return;
            default:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                RecoverAppController.useShortDelay = false;
                RecoverAppController.isLoadingAdShown = false;
                ActivityPremiumBinding premiumBinding = premiumActivity.binding;
                // Same uninitialized-binding handling as the loading branch, so a premium screen
                // without an inflated view throws here.
                if (premiumBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                premiumBinding.layoutAdLoading.setVisibility(View.GONE);
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(premiumActivity);
                }
                AdManager premiumAdManager = AdManager.instance;
                if (premiumAdManager != null) {
                    premiumAdManager.showInterstitial(premiumActivity, false, "Splash_IAP", new ResultCallback(premiumActivity, 2));
                    return;
                }
                return;
        }
    }
}
