/*
 * Closes the StatusSaverActivity given at construction each time it is called and returns null,
 * throwing first if that activity reference is null.
 */
package app.listeners;

import android.app.Activity;

import com.app.recover.activities.StatusSaverActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class FinishActivityCallable implements Callable {
    public final StatusSaverActivity activity;
    public FinishActivityCallable(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        return null;
    }
}
