/*
 * Wraps PermissionsActivity.openNextScreen in a Callable so it can be passed wherever a Callable
 * is expected; the call returns null.
 */
package app.listeners;

import com.app.recover.activities.PermissionsActivity;

import java.util.concurrent.Callable;

public final class PermissionsLoadTask implements Callable {

    public final PermissionsActivity activity;

    public PermissionsLoadTask(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        activity.openNextScreen();
        return null;
    }
}
