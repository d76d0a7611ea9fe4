package concurrent;

/**
 * Stand-in for the runnable that firebase-common's DelegatingScheduledExecutorService schedules
 * (a lambda there): it runs a task and sets its completer, null on success, the Exception on
 * failure.
 */
public final class ResultRunnable implements Runnable {

    private final Runnable runnable;
    private final DelegatingScheduledFuture.Completer completer;

    public ResultRunnable(Runnable runnable, DelegatingScheduledFuture.Completer completer) {
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
