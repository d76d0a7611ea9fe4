package app.coroutines;

/**
 * Coroutine context element that intercepts coroutine continuations.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {

    /**
     * PlusAccumulator reads this. The interceptor itself is found through Key.INSTANCE and is kept
     * as the last element of a combined context.
     */
    int KEY_MARKER = 0;

    /**
     * Wraps the given continuation.
     */
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);



    /**
     * Releases the given continuation.
     */
    void releaseContinuation( Continuation<?> continuation) ;



    /**
     * Key for [ContinuationInterceptor] instance in the coroutine context.
     */
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {

        /**
         * Key for [ContinuationInterceptor] instance in the coroutine context.
         */
        public static final Key INSTANCE = new Key();
    }
}
