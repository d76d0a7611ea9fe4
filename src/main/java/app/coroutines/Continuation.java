package app.coroutines;

/**
 * Interface representing a continuation after a suspension point that returns a value of type `T`.
 * 续体
 */
public interface Continuation<T> {

    // 获取当前的上下文
    CoroutineContext getContext();

    // 唤醒操作
    void resumeWith(Object result);
}
