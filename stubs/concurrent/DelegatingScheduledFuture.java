package concurrent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-common's DelegatingScheduledFuture, which is package-private in
 * com.google.firebase.concurrent: its Completer, which is set with a result or an exception,
 * here through a play-services-tasks TaskCompletionSource. Only the library branches of
 * app.tasks.QueryTask, QueryExecutorTask, TransactionTask and app.recover.tasks.DispatchTask
 * (default) reach it.
 */
public final class DelegatingScheduledFuture {

    public static final class Completer {

        private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

        public void set(Object value) {
            source.setResult(value);
        }

        public void setException(Exception exception) {
            source.setException(exception);
        }
    }
}
