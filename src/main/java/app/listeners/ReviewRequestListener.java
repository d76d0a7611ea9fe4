/*
 * Handles the result of requesting review info. The review is marked done in preferences first,
 * whatever the outcome. On success it launches the in-app review flow and logs that flow's
 * completion. On failure it opens the store listing in a browser or store app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import app.purchase.AppPrefs;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import com.app.recover.activities.DeletedContainerActivity;

public final /* synthetic */ class ReviewRequestListener implements OnCompleteListener {
    public final /* synthetic */ DeletedContainerActivity activity;
    public final /* synthetic */ ReviewManager manager;

    public /* synthetic */ ReviewRequestListener(DeletedContainerActivity deletedContainerActivity, ReviewManager reviewManager) {
        this.activity = deletedContainerActivity;
        this.manager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        DeletedContainerActivity deletedContainerActivity = this.activity;
        ReviewManager reviewManager = this.manager;
        AppPrefs appPrefs = deletedContainerActivity.pref;
        // Written before the success check, so the review counts as done even when the request
        // fails.
        appPrefs.editor.putBoolean("isReviewDone", true);
        // commit() writes synchronously on this thread and returns only after the write finishes.
        appPrefs.editor.commit();
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Log.e(deletedContainerActivity.logTag, "reviewManager: '" + reviewInfo);
            Task flowTask = reviewManager.launchReviewFlow(deletedContainerActivity, reviewInfo);
            // The second listener only logs when the review flow ends.
            flowTask.addOnCompleteListener(new ReviewInfoListener(deletedContainerActivity));
            return;
        }
        // Fallback when review info could not be fetched: an ACTION_VIEW intent for the store
        // page.
        deletedContainerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages&hl=en_US&gl=US")));
        Log.e(deletedContainerActivity.logTag, "reviewManager: Error");
    }
}
