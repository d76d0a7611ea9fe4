package app.listeners;

import android.util.Log;

import app.consent.ConsentForm;
import app.consent.ConsentInformation;
import app.consent.FormError;
import app.consent.impl.ConsentInformationImpl;

import com.app.recover.activities.LoadingActivity;

import java.util.Arrays;

public final /* synthetic */ class ConsentFormListener implements ConsentForm.OnDismissedListener {
    public final /* synthetic */ LoadingActivity activity;
    public final /* synthetic */ ConsentInformation consentInformation;

    public /* synthetic */ ConsentFormListener(LoadingActivity loadingActivity, ConsentInformation consentInformation) {
        this.activity = loadingActivity;
        this.consentInformation = consentInformation;
    }

    @Override // app.consent.ConsentForm.OnDismissedListener
    public final void onDismissed(FormError formError) {
        LoadingActivity loadingActivity = this.activity;
        ConsentInformation consentInformation = this.consentInformation;
        int loadingFlag = LoadingActivity.LOADING_DEFAULT;
        if (formError != null) {
            String str = loadingActivity.TAG;
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.errorCode), formError.message}, 2));
            Log.w(str, format);
        }
        ((ConsentInformationImpl) consentInformation).checkStatus();
        loadingActivity.initAds();
    }
}
