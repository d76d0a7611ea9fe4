package app.listeners;

import android.util.Log;

import app.playtasks.Task;
import app.playtasks.TaskListener;

import com.app.recover.activities.DeletedContainerActivity;

public final /* synthetic */ class ReviewInfoListener implements TaskListener {
    public final /* synthetic */ DeletedContainerActivity activity;

    public /* synthetic */ ReviewInfoListener(DeletedContainerActivity deletedContainerActivity) {
        this.activity = deletedContainerActivity;
    }

    @Override // app.playtasks.TaskListener
    public final void onComplete(Task task) {
        DeletedContainerActivity deletedContainerActivity = this.activity;
        DeletedContainerActivity.Companion companion = DeletedContainerActivity.Companion;
        Log.e(deletedContainerActivity.logTag, "reviewManager: " + task + "'");
    }
}
