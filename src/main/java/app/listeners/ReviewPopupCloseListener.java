/*
 * Handles the close button of the review dialog: it logs Review_Popup_Cross and dismisses the
 * dialog, and never calls markReviewDone, so the review state stays as it was.
 */
package app.listeners;

import app.purchase.Analytics;

public final class ReviewPopupCloseListener implements android.view.View.OnClickListener {
  public final com.app.recover.activities.MainActivity activity;

  public final android.app.Dialog dialog;

  public ReviewPopupCloseListener(com.app.recover.activities.MainActivity activity, 
                                  android.app.Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    Analytics.logEvent(activity, "Review_Popup_Cross");
    dialog.dismiss();
  }
}
