package com.google.android.ump;

/**
 * Stand-in for Google UMP's ConsentForm (user-messaging-platform, not served here): only its
 * dismissal listener; the stand-in never shows a form.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
