package concurrent;

/**
 * Stand-in for firebase-common's runnable that runs a task and completes its listener (not
 * served): null on success, the Exception on failure.
 */
public final class ResultRunnable implements Runnable {

    private final Runnable runnable;
    private final CallableTask.Listener listener;

    public ResultRunnable(Runnable runnable, CallableTask.Listener listener) {
        this.runnable = runnable;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            ((CallableTask.Completer) listener).outer.setResult(null);
        } catch (Exception e) {
            ((CallableTask.Completer) listener).fail(e);
        }
    }
}
