package app.listeners;

import android.util.Log;

import com.app.recover.activities.LoadingActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

public final class LoadingCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final Object owner;

    public LoadingCallback(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        LoadingActivity loadingActivity = (LoadingActivity) this.owner;
        int i = LoadingActivity.LOADING_DEFAULT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
        String str = loadingActivity.TAG;
        // Produces text such as "2: message" from the error code and message.
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(consentError.getErrorCode()), consentError.getMessage()}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Log.w(str, format);
        // Ads still start after a consent update fails.
        loadingActivity.initAds();
    }
}
