/*
 * Handles the like button of the review dialog. If the isReviewDone preference is false, it starts
 * an in-app review request. Otherwise it opens the app's store page with ACTION_VIEW. Whichever
 * branch runs, the click then logs an event, dismisses the dialog and marks the review done.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.purchase.Analytics;
import app.purchase.AppPrefs;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;

public final class ReviewLikeListener implements android.view.View.OnClickListener {
  public final com.app.recover.activities.MainActivity activity;

  public final android.app.Dialog dialog;

  public ReviewLikeListener(com.app.recover.activities.MainActivity activity, 
                            android.app.Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    try {
      AppPrefs pref = activity.pref;
      if (!pref.prefs.getBoolean("isReviewDone", false)) {
        // First time: show the in-app review flow
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when the application context is null.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        Task request = manager.requestReviewFlow();
        // Requesting the flow only returns a task; ReviewCompleteListener receives the result when it
        // completes.
        request.addOnCompleteListener(new ReviewCompleteListener(activity, manager));
      } else {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
      }
    } catch (ActivityNotFoundException e) {
      // Only a missing handler for the store link is caught; the logging, dismissal and marking
      // below still run.
      e.printStackTrace();
    }
    Analytics.logEvent(activity, "Review_Popup_Liked");
    dialog.dismiss();
    AppPrefs pref = activity.pref;
    pref.markReviewDone();
  }
}
