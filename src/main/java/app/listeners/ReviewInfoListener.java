/*
 * Completion callback for the in-app review flow that only logs the finished task under the
 * container activity's tag; success and failure are treated the same.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import com.app.recover.activities.DeletedContainerActivity;

public final /* synthetic */ class ReviewInfoListener implements OnCompleteListener {
    public final /* synthetic */ DeletedContainerActivity activity;

    public /* synthetic */ ReviewInfoListener(DeletedContainerActivity deletedContainerActivity) {
        this.activity = deletedContainerActivity;
    }

    @Override
    public final void onComplete(Task task) {
        DeletedContainerActivity deletedContainerActivity = this.activity;
        // Logs the Task object's string form, not its result or error.
        Log.e(deletedContainerActivity.logTag, "reviewManager: " + task + "'");
    }
}
