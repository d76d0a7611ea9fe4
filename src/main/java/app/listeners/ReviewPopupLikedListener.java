/*
 * Handles the like choice on the review popup: it starts a Play in-app review request, logs the
 * event, dismisses the dialog and marks the review as done in the activity's preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.purchase.AppPrefs;
import app.purchase.Analytics;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewPopupLikedListener implements View.OnClickListener {

    public final DeletedContainerActivity activity;
    public final Dialog dialog;

    public ReviewPopupLikedListener(DeletedContainerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            Context applicationContext = activity.getApplicationContext();
            // The application context is preferred, and the activity is the fallback when it is
            // null.
            Context context = applicationContext == null ? activity : applicationContext;
            ReviewManager manager = ReviewManagerFactory.create(context);
            Task request = manager.requestReviewFlow();
            // The request is asynchronous, so completion reaches ReviewRequestListener later with
            // the activity and the same manager, and the steps below do not wait for it.
            request.addOnCompleteListener(new ReviewRequestListener(activity, manager));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // These steps run whether or not the request threw ActivityNotFoundException, so the
        // review is marked done even when no request was made; any other exception skips them.
        Analytics.logEvent(activity, "Review_Popup_Liked");
        dialog.dismiss();
        AppPrefs pref = activity.pref;
        pref.markReviewDone();
    }
}
