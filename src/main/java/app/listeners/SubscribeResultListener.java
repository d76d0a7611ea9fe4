/*
 * Logs at debug level, under MainActivity's tag, whether a subscribe task succeeded, as Subscribed
 * or Subscribe failed; nothing else reacts to the outcome.
 */
package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SubscribeResultListener implements OnCompleteListener {

    public final MainActivity activity;

    public SubscribeResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        String message = !task.isSuccessful() ? "Subscribe failed" : "Subscribed";
        Log.d(activity.TAG, message);
    }
}
