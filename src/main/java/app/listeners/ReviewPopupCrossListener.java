/*
 * Handles the close button on the review popup by logging a Review_Popup_Cross event and
 * dismissing the dialog, leaving the review state unchanged.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.purchase.Analytics;

public final class ReviewPopupCrossListener implements View.OnClickListener {

    public final DeletedContainerActivity activity;
    public final Dialog dialog;

    public ReviewPopupCrossListener(DeletedContainerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(activity, "Review_Popup_Cross");
        // The event is logged before the dialog is dismissed.
        dialog.dismiss();
    }
}
