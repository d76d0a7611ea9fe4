package app.coroutines;

/**
 * Coroutine context element that intercepts coroutine continuations.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {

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
