/*
 * Fold step used when contexts are joined: each incoming element replaces any element with the
 * same key, and a continuation interceptor, if present, is kept outermost.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.BiFunction;

import kotlin.jvm.internal.Lambda;

public final class PlusAccumulator extends Lambda implements BiFunction<CoroutineContext, CoroutineContext.Element, CoroutineContext> {

    public static final PlusAccumulator INSTANCE = new PlusAccumulator();

    public PlusAccumulator() {
        super(2);
    }


    @Override
    public final CoroutineContext apply(CoroutineContext acc, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Dropping the same key first makes the new element replace the old one rather than sit
        // beside it.
        CoroutineContext left = acc.minusKey(element.getKey());
        if (left != EmptyCoroutineContext.INSTANCE) {
            ContinuationInterceptor interceptor = left.get(ContinuationInterceptor.Key.INSTANCE);
            if (interceptor == null) return new CombinedContext(left, element);


            // the interceptor is kept as the last element
            CoroutineContext newLeft = left.minusKey(ContinuationInterceptor.Key.INSTANCE);
            return (newLeft == EmptyCoroutineContext.INSTANCE) ? new CombinedContext(element, interceptor) :
                    new CombinedContext(new CombinedContext(newLeft, element), interceptor);

        } else {
            return element;

        }
    }
}
