package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;
import com.bumptech.glide.manager.b_2;

import tasks.Task;
import tasks.TaskListener;

/**
 * Logs the result once the in-app review flow ends.
 */
public final class ReviewFlowListener implements TaskListener {

    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task like_) {

        MainActivity activity = this.activity;

        int companionState = MainActivity.companionState;
        b_2.m(activity, "this$0");
        b_2.m(like_, "like_");

        StringBuilder sb = new StringBuilder();
        sb.append("reviewManager: ");
        // The task is logged through its toString, with a trailing quote.
        sb.append(like_ + "'");

        Log.e(activity.TAG, sb.toString());
    }
}
