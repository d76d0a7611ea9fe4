package app.listeners;

import com.app.recover.activities.LoadingActivity;

import ads.ErrorRelay;
import component.FormRequestBuilder;
import consent.ConsentState;
import forms.ShowFormCallback;
import messaging.ConsentComponent;
import messaging.FormException;
import messaging.FormLoader;
import messaging.FormPresenter;
import messaging.PreparedForm;
import messaging.ThreadChecks;

import java.util.Objects;

/**
 * After consent info updates, it either continues straight away or shows the consent form.
 */
public final class ConsentFormLauncher implements ConsentState.UpdateSuccessListener {

    public final LoadingActivity activity;
    public final ConsentState consentInformation;

    public ConsentFormLauncher(LoadingActivity loadingActivity, ConsentState consentState) {
        this.activity = loadingActivity;
        this.consentInformation = consentState;
    }

    @Override
    public final void onUpdateSuccess() {
        LoadingActivity loadingActivity = this.activity;
        ConsentState consentState = this.consentInformation;
        int i = LoadingActivity.LOADING_DEFAULT;
        com.bumptech.glide.manager.b_2.m(loadingActivity, "this$0");
        com.bumptech.glide.manager.b_2.m(consentState, "$consentInformation");
        ConsentResultListener resultListener = new ConsentResultListener(loadingActivity, consentState);
        // When ads can already be requested, no form is shown and the dismiss path runs with a
        // null error.
        if (ConsentComponent.of(loadingActivity).getConsentInformation().canRequestAds()) {
            resultListener.onFormDismissed(null);
            return;
        }
        FormLoader formLoader = ConsentComponent.of(loadingActivity).getFormLoader();
        ThreadChecks.ensureMainThread();
        ShowFormCallback showFormCallback = new ShowFormCallback(loadingActivity, resultListener);
        ErrorRelay errorRelay = new ErrorRelay(resultListener, 13);
        Objects.requireNonNull(formLoader);
        ThreadChecks.ensureMainThread();
        PreparedForm preparedForm = (PreparedForm) formLoader.pendingForm.get();
        // With no loaded form, the failure goes to the same listener with code 3.
        if (preparedForm == null) {
            errorRelay.onFailure(new FormException(3, "No available form can be built.").toFormError());
            return;
        }
        FormRequestBuilder builder = (FormRequestBuilder) formLoader.builderProvider.get();
        builder.form = preparedForm;
        ((FormPresenter) builder.build().presenterProvider.get()).present(showFormCallback, errorRelay);
    }
}
