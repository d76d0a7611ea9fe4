/*
 * The context with no elements, shared as one instance: lookups find nothing, and removing a key
 * or adding a context leaves the other side as it is.
 */
package app.coroutines;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.BiFunction;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {

    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();


    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding to empty yields the added context itself, so empty plus X is X.
        return context;
    }


    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final <R> R fold(R initial, BiFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // With no elements to visit, the operation never runs and the initial value comes back
        // unchanged.
        return initial;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
