package concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-common's DelegatingScheduledFuture completer (not served): a listener that
 * is completed with a result or failed with an exception, through a play-services-tasks
 * TaskCompletionSource.
 */
public final class CallableTask {

    public interface Listener {
    }

    public interface Holder {
    }

    public static final class Completer implements Listener, Holder {

        public final TaskCompletionSource<Object> outer = new TaskCompletionSource<>();

        public void fail(Exception exception) {
            outer.setException(exception);
        }

        public void setException(Exception exception) {
            outer.setException(exception);
        }
    }
}
