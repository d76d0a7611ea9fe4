/*
 * Handles the dislike choice on the review popup by logging a Review_Popup_Disliked event and
 * dismissing the dialog; unlike the liked path, it does not mark the review done.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.purchase.Analytics;

public final class ReviewPopupDislikedListener implements View.OnClickListener {

    public final DeletedContainerActivity activity;
    public final Dialog dialog;

    public ReviewPopupDislikedListener(DeletedContainerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(activity, "Review_Popup_Disliked");
        dialog.dismiss();
    }
}
