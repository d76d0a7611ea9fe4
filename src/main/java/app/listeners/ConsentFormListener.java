/*
 * Runs when the consent form closes. It logs any form error as a warning, then starts ad setup on
 * the loading screen whether or not an error occurred.
 */
package app.listeners;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.app.recover.activities.LoadingActivity;

import java.util.Arrays;

public final /* synthetic */ class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final /* synthetic */ LoadingActivity activity;
    public final /* synthetic */ ConsentInformation consentInformation;

    public /* synthetic */ ConsentFormListener(LoadingActivity loadingActivity, ConsentInformation consentInformation) {
        this.activity = loadingActivity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        LoadingActivity loadingActivity = this.activity;
        ConsentInformation consentInformation = this.consentInformation;
        if (formError != null) {
            String tag = loadingActivity.TAG;
            // Builds "code: message"; for example, error code 2 with message "timeout" gives "2:
            // timeout".
            String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2));
            Log.w(tag, message);
        }
        // The boolean result is not used, so initAds below runs in every case, including after a
        // form error.
        consentInformation.canRequestAds();
        loadingActivity.initAds();
    }
}
