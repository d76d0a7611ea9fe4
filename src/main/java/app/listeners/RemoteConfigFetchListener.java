package app.listeners;

import android.util.Log;

import com.app.recover.activities.RecoverAppController;

import app.config.RemoteConfigLoader;
import app.purchase.AppPrefs;
import app.purchase.Analytics;

public final class RemoteConfigFetchListener implements y7.d_2 {

    public final RecoverAppController app;

    public RemoteConfigFetchListener(RecoverAppController app) {
        this.app = app;
    }

    @Override
    public final void a(y7.i_2 it) {
        if (it.p()) {
            try {
                AppPrefs prefClass = app.prefClass;
                long onboardingControl;
                if (prefClass.useDefaultOnboarding()) {
                    onboardingControl = 5L;
                } else {
                    onboardingControl = Analytics.getRemoteLong("onboarding_control_2");
                }
                RecoverAppController.onboardingControl = onboardingControl;
                Log.e("AppController", "fetchAndActivate: " + onboardingControl);
                new RemoteConfigLoader().load(app);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
