package app.measurement;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task directly on the thread that calls execute, so callbacks finish
 * before execute returns.
 */
public final class DirectExecutor implements Executor {

    /**
     * Shared instances; DIRECT is the one passed to MeasurementManager calls in MeasurementApi.
     */
    public static final DirectExecutor DIRECT = new DirectExecutor(0);
    public static final DirectExecutor DIRECT_ALT = new DirectExecutor(1);
    /**
     * Selects a switch branch, but both branches behave the same.
     */
    public final int kind;

    @Override
    public void execute(Runnable runnable) {
        // Every kind runs the task on the calling thread
        switch (kind) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }

    public DirectExecutor(int kind) {
        this.kind = kind;
    }
}
