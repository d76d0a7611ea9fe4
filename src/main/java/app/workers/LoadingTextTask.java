package app.workers;

import com.app.recover.activities.LoadingActivity;

import app.listeners.LoadingRunnable;

import kotlin.jvm.internal.Ref;

/**
 * Thread body of the loading screen: raises the percentage step by step and posts each value to
 * the screen (LoadingRunnable kind 0), which moves on once it reads 100.
 */
public final class LoadingTextTask implements Runnable {
    public final Ref.IntRef percent;
    public final LoadingActivity activity;
    public final int kind;

    public LoadingTextTask(Ref.IntRef percent, LoadingActivity activity, int kind) {
        this.percent = percent;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // At 30 ms per step, counting from 0 to 100 takes about 3 seconds.
        while (percent.element < 100) {
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                // An interrupt stops the count where it is, so 100 is then never posted.
                return;
            }
            percent.element++;
            // Each post gets its own value, so only the last one reads 100.
            Ref.IntRef step = new Ref.IntRef();
            step.element = percent.element;
            activity.loadingRunnable = new LoadingRunnable(step, activity, 0);
            activity.loadingHandler.post(activity.loadingRunnable);
        }
    }
}
