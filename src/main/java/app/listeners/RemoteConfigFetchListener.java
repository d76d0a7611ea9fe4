/*
 * Once a remote config fetch completes, sets the static subscription plan and then loads the rest
 * of the remote config into the app; a failed fetch changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.app.recover.activities.RecoverAppController;

import app.config.RemoteConfigLoader;
import app.purchase.AppPrefs;
import app.purchase.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener implements OnCompleteListener {

    public final RecoverAppController app;

    public RemoteConfigFetchListener(RecoverAppController app) {
        this.app = app;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            try {
                AppPrefs prefClass = app.prefClass;
                long onboardingControl;
                // First users always get plan 5 without reading remote config, while others get
                // onboarding_control_2; a returning user whose remote value is 3 gets plan 3 and
                // logs fetchAndActivate: 3.
                if (prefClass.isFirstUser()) {
                    onboardingControl = 5L;
                } else {
                    onboardingControl = Analytics.getRemoteLong("onboarding_control_2");
                }
                RecoverAppController.subscriptionPlan = onboardingControl;
                Log.e("AppController", "fetchAndActivate: " + onboardingControl);
                new RemoteConfigLoader().loadRemoteConfig(app);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
