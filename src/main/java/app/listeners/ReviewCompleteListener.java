/*
 * Handles the result of a review-info request for MainActivity. It records that the review was
 * done, then launches the in-app review flow with the returned info and logs its outcome through
 * ReviewFlowListener. If the request failed, it opens the app's Play Store page instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.app.recover.activities.MainActivity;
import app.purchase.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ReviewCompleteListener implements OnCompleteListener {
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

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(task, "task");

        AppPrefs pref = activity.pref;

        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }

        // The flag is stored before the outcome is checked, so both branches below leave
        // isReviewDone true.
        pref.editor.putBoolean("isReviewDone", true);
        pref.editor.commit();

        if (task.isSuccessful()) {

            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

            StringBuilder message = new StringBuilder();

            message.append("reviewManager: '");
            message.append(reviewInfo);

            Log.e(activity.TAG, message.toString());
            Task reviewTask = manager.launchReviewFlow(activity, reviewInfo);

            Intrinsics.checkNotNullExpressionValue(reviewTask, "manager.launchReviewFlow\u2026MainActivity, reviewInfo)");
            reviewTask.addOnCompleteListener(new ReviewFlowListener(activity));
        }
        else {

            // On failure the store page is built from the running package name and opened with a
            // view intent.
            Intent rateIntent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName()

                            + "&hl=en_US&gl=US"));

            activity.startActivity(rateIntent);
            Log.e(activity.TAG, "reviewManager: Error");
        }
    }
}
