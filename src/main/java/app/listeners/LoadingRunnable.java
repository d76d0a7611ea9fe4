/*
 * A Runnable with two unrelated jobs, chosen by kind. Kind 0 reads a shared percentage and draws
 * it on the loading screen: it sets the progress bar and picks a caption band, and at 100 or above
 * it chooses the next startup step. Any other kind delivers a Provider to an OptionalProvider
 * exactly once. It swaps the waiting handler for the real delegate under the provider's lock, then
 * calls that handler outside the lock.
 */
package app.listeners;

import app.components.OptionalProvider;
import databinding.ActivityLoadingBinding;
import app.purchase.AppPrefs;
import kotlin.jvm.internal.Ref;

import com.app.recover.activities.LoadingActivity;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final /* synthetic */ class LoadingRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ LoadingRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Reads the percentage held by reference each time this runs, so the value is
                // whatever the caller last stored.
                Ref.IntRef percent = (Ref.IntRef) first;
                LoadingActivity loadingActivity = (LoadingActivity) second;
                try {
                    int progress = percent.element;
                    if (progress < 100) {
                        ActivityLoadingBinding loadingBinding = loadingActivity.binding;
                        loadingBinding.progressBar.setProgress(progress);
                        int percentValue = percent.element;
                        // The caption changes every 25 points; for example, 30 fails the < 25
                        // test, passes < 50, and shows the second caption.
                        if (percentValue < 25) {
                            ActivityLoadingBinding captionBinding = loadingActivity.binding;
                            captionBinding.tvLoading.setText("Recover Important Messages...");
                            return;
                        } else if (percentValue < 50) {
                            ActivityLoadingBinding captionBinding = loadingActivity.binding;
                            captionBinding.tvLoading.setText("Share Memories with Friends & Family...");
                            return;
                        } else if (percentValue < 75) {
                            ActivityLoadingBinding captionBinding = loadingActivity.binding;
                            captionBinding.tvLoading.setText("Revive Precious Memories...");
                            return;
                        } else {
                            ActivityLoadingBinding captionBinding = loadingActivity.binding;
                            captionBinding.tvLoading.setText("Restore Valuable Documents...");
                            return;
                        }
                    } else {
                        // Any value of 100 or more is drawn as exactly 100 before the next step is
                        // chosen.
                        ActivityLoadingBinding loadingBinding = loadingActivity.binding;
                        loadingBinding.progressBar.setProgress(100);
                        AppPrefs appPrefs = loadingActivity.prefs;
                        // If the premium screen was already seen, the loading animation starts;
                        // otherwise the splash step is scheduled.
                        if (appPrefs.isPremiumSeen()) {
                            loadingActivity.startLoadingAnimation();
                            return;
                        } else {
                            loadingActivity.scheduleSplash();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingActivity.scheduleSplash();
                    return;
                }
            // Not reached from kind 0, because every path there returns.
            default:
                OptionalProvider optionalProvider = (OptionalProvider) first;
                Provider provider = (Provider) second;
                // A delegate other than EMPTY_PROVIDER means provide() already ran, so a second
                // call throws.
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // Take the waiting handler under the lock, then hand it the provider outside it.
                Deferred.DeferredHandler handler;
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // Called after the lock is released, so code running in the handler does not hold
                // the provider's monitor.
                handler.handle(provider);
                return;
        }
    }
}
