/*
 * Closes the review dialog when its cross is tapped, logging a Review_Popup_Cross event against
 * the activity first.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.purchase.Analytics;

public final class ReviewDismissListener implements View.OnClickListener {

    public final DeletedContainerActivity activity;
    public final Dialog dialog;

    public ReviewDismissListener(DeletedContainerActivity deletedContainerActivity, Dialog dialog) {
        this.activity = deletedContainerActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DeletedContainerActivity deletedContainerActivity = this.activity;
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedContainerActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Analytics.logEvent(deletedContainerActivity, "Review_Popup_Cross");
        dialog.dismiss();
    }
}
