package app.listeners;

import android.util.Log;

import com.app.recover.activities.MainActivity;

public final class SubscribeResultListener implements y7.d_2 {

    public final MainActivity activity;

    public SubscribeResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(y7.i_2 task) {
        String s = !task.p() ? "Subscribe failed" : "Subscribed";
        Log.d(activity.tag, s);
    }
}
