package concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for firebase-common's DelegatingScheduledExecutorService (not served) as the tasks use
 * it: the executor it hands work on to.
 */
public final class SerialExecutor {

    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }
}
