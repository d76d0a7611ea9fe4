package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.app.recover.activities.MainActivity;
import app.purchase.AppPrefs;

import com.bumptech.glide.manager.b_2;

import review.ReviewInfo;
import review.ReviewManager;
import tasks.Task;
import tasks.TaskListener;

/**
 * Runs when the review info request completes. It launches the review flow or falls back to the
 * store page.
 */
public final class ReviewCompleteListener implements TaskListener {
    public final MainActivity activity;
    public final ReviewManager reviewManager ;

    public ReviewCompleteListener(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {

        MainActivity activity = this.activity;
        ReviewManager manager = this.reviewManager;

        int companionState = MainActivity.companionState;
        b_2.m(activity, "this$0");
        b_2.m(manager, "$manager");
        b_2.m(task, "task");

        AppPrefs pref = activity.pref;

        if (pref == null) {
            b_2.r("pref");
            throw null;
        }

        // The review is marked done before the result is known, so failure also counts as done.
        // commit writes synchronously.
        pref.editor.putBoolean("isReviewDone", true);
        pref.editor.commit();

        if (task.isSuccessful()) {

            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

            StringBuilder sb = new StringBuilder();

            sb.append("reviewManager: '");
            sb.append(reviewInfo);

            Log.e(activity.TAG, sb.toString());
            Task reviewTask = manager.launchReviewFlow(activity, reviewInfo);

            b_2.l(reviewTask, "manager.launchReviewFlow\u2026MainActivity, reviewInfo)");
            reviewTask.addOnCompleteListener(new ReviewFlowListener(activity));
        }
        else {

            // When the request fails, the store listing is opened in a VIEW intent instead.
            Intent rateIntent = new Intent(
                    "android.intent.action.VIEW", Uri.parse(
                    "https://play.google.com/store/apps/details?id=YOUR_APP_ID"

                            + "&hl=en_US&gl=US"));

            activity.startActivity(rateIntent);
            Log.e(activity.TAG, "reviewManager: Error");
        }
    }
}
