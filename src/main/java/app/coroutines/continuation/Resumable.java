/*
 * Contract for attempting a one-time resume with a result, and resetting.
 */
package app.coroutines.continuation;

/**
 * 唤醒操作
 */
public interface Resumable<R> {
    boolean tryResume(Object result, Object idempotent);

    void reset();
}
