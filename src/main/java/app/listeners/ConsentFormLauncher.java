/*
 * When the consent information update succeeds, builds a ConsentFormListener for the same activity
 * and ConsentInformation, and asks the User Messaging Platform to load and show the consent form.
 * The library shows the form only when consent is required, and then reports the outcome to that
 * listener.
 */
package app.listeners;

import com.app.recover.activities.LoadingActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLauncher implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final LoadingActivity activity;
    public final ConsentInformation consentInformation;

    public ConsentFormLauncher(LoadingActivity loadingActivity, ConsentInformation consentInformation) {
        this.activity = loadingActivity;
        this.consentInformation = consentInformation;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        LoadingActivity loadingActivity = this.activity;
        ConsentInformation consentInformation = this.consentInformation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");
        ConsentFormListener resultListener = new ConsentFormListener(loadingActivity, consentInformation);
        // The listener gets the same ConsentInformation, so it can read the updated consent state
        // once the form closes or is skipped.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(loadingActivity, resultListener);
    }
}
