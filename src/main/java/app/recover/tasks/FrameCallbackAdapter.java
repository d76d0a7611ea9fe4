package app.recover.tasks;

import android.view.Choreographer;

/**
 * A {@link Choreographer.FrameCallback} that forwards to a {@link Runnable}.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(final Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Ignores the frame time and runs the wrapped runnable once for each frame it is posted for.
     */
    @Override
    public final void doFrame(final long frameTimeNanos) {
        runnable.run();
    }
}
