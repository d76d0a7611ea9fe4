package app.listeners;

import app.components.OptionalProvider;
import app.databinding.LoadingBinding;
import app.purchase.AppPrefs;
import kotlin.jvm.internal.Ref;

import com.app.recover.activities.LoadingActivity;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runnable shared by the loading screen and the deferred provider; kind picks the branch and fixes
 * the types of first and second.
 */
public final /* synthetic */ class LoadingRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ LoadingRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Ref.IntRef percent = (Ref.IntRef) obj2;
                LoadingActivity loadingActivity = (LoadingActivity) obj;
                int loadingFlag = LoadingActivity.LOADING_DEFAULT;
                try {
                    int i3 = percent.element;
                    // Below 100 only the bar and caption change, with a caption per quarter, so 30
                    // shows the second caption; at 100 or more the screen moves on.
                    if (i3 < 100) {
                        LoadingBinding loadingBinding = loadingActivity.binding;
                        loadingBinding.progressBar.setProgress(i3);
                        int i4 = percent.element;
                        if (i4 < 25) {
                            LoadingBinding loadingBinding2 = loadingActivity.binding;
                            loadingBinding2.tvLoading.setText("Recover Important Messages...");
                            return;
                        } else if (i4 < 50) {
                            LoadingBinding loadingBinding3 = loadingActivity.binding;
                            loadingBinding3.tvLoading.setText("Share Memories with Friends & Family...");
                            return;
                        } else if (i4 < 75) {
                            LoadingBinding loadingBinding4 = loadingActivity.binding;
                            loadingBinding4.tvLoading.setText("Revive Precious Memories...");
                            return;
                        } else {
                            LoadingBinding loadingBinding5 = loadingActivity.binding;
                            loadingBinding5.tvLoading.setText("Restore Valuable Documents...");
                            return;
                        }
                    } else {
                        LoadingBinding loadingBinding6 = loadingActivity.binding;
                        loadingBinding6.progressBar.setProgress(100);
                        AppPrefs appPrefs = loadingActivity.prefs;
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
            default:
                OptionalProvider optionalProvider = (OptionalProvider) obj2;
                Provider provider = (Provider) obj;
                // A provider may be set only once; any delegate other than EMPTY means provide()
                // already ran.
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
                // The handler is called outside the lock so its work cannot block or re-enter the
                // lock.
                handler.handle(provider);
                return;
        }
    }
}
