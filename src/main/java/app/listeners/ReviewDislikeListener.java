/*
 * Handles the dislike button of the review dialog: it marks the review as done in the app
 * preferences, logs Review_Popup_Disliked and dismisses the dialog, in that order, with no store
 * page or review flow.
 */
package app.listeners;

import app.purchase.Analytics;

public final class ReviewDislikeListener implements android.view.View.OnClickListener {
  public final com.app.recover.activities.MainActivity activity;

  public final android.app.Dialog dialog;

  public ReviewDislikeListener(com.app.recover.activities.MainActivity activity, 
                               android.app.Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    activity.pref.markReviewDone();
    Analytics.logEvent(activity, "Review_Popup_Disliked");
    dialog.dismiss();
  }
}
