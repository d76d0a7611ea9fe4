package app.measurement;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task on the calling thread, whatever kind it was built with.
 */
public final class ImmediateExecutor implements Executor {


    /**
     * Shared instance with kind 1, which takes the default branch.
     */
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor(1);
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

    public ImmediateExecutor(int kind) {
        this.kind = kind;
    }
}
