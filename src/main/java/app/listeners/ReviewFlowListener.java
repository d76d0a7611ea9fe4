/*
 * Logs the finished in-app review flow at error level under MainActivity's tag and does nothing
 * else; success and failure are treated alike.
 */
package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ReviewFlowListener implements OnCompleteListener {

    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        MainActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The label given to this null check appears only in the exception message.
        Intrinsics.checkNotNullParameter(task, "like_");

        StringBuilder message = new StringBuilder();
        message.append("reviewManager: ");
        message.append(task + "'");

        Log.e(activity.TAG, message.toString());
    }
}
