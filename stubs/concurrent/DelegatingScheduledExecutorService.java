package concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for firebase-common's DelegatingScheduledExecutorService, which is package-private in
 * com.google.firebase.concurrent, as the library branches of app.tasks.QueryExecutorTask and
 * TransactionTask (default) use it: the executor it hands work on to.
 */
public final class DelegatingScheduledExecutorService {

    public final Executor delegate;

    public DelegatingScheduledExecutorService(Executor delegate) {
        this.delegate = delegate;
    }
}
