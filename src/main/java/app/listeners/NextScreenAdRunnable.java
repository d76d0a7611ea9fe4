package app.listeners;

import android.content.Intent;
import android.view.View;

import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.RecoverAppController;

import java.util.concurrent.Callable;

import app.ads.AdManager;

/**
 * Runs once the instructions screen's loading overlay has been up: shows the interstitial for the
 * next screen, then (as the ad's callback) opens that screen and closes the instructions. Kind 1
 * is the only kind the instructions screen posts.
 */
public final class NextScreenAdRunnable implements Runnable, Callable<Void> {
    public final InstructionsActivity activity;
    public final Intent intent;
    public final String nextScreen;
    public final int kind;

    public NextScreenAdRunnable(InstructionsActivity activity, Intent intent, String nextScreen, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.nextScreen = nextScreen;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Cleared before the ad is shown, because the loading overlay is taken down on the next
        // line.
        RecoverAppController.isLoadingAdShown = false;
        activity.getBinding().layoutAdLoading.setVisibility(View.GONE);
        // Creates the shared AdManager with this activity only if none exists yet.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(activity);
        }
        AdManager.instance.showInterstitial(activity, true, nextScreen, this);
    }

    @Override
    public final Void call() {
        activity.launchAndFinish(intent);
        return null;
    }
}
