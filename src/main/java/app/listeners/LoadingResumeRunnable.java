package app.listeners;

import com.app.recover.activities.LoadingActivity;

/**
 * Posted by the loading screen when ads are disabled: the flow continues without waiting for
 * consent.
 */
public final class LoadingResumeRunnable implements Runnable {
    public final LoadingActivity activity;
    public final int kind;

    public LoadingResumeRunnable(LoadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each run calls initAds again, so posting this twice calls initAds twice.
        activity.initAds();
    }
}
