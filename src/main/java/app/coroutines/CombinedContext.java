package app.coroutines;

import java.io.Serializable;
import java.util.function.BiFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: the left part and the element added last.
 */
public final class CombinedContext implements CoroutineContext, Serializable {

    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Walks from the newest element toward the oldest in a loop, so long chains do not deepen
        // the stack.
        CombinedContext cur = this;
        while (true) {
            E found = cur.element.get(key);
            if (found != null) return found;
            CoroutineContext next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
            } else {
                // The leftmost part is not combined and answers the lookup itself.
                return next.get(key);
            }
        }
    }

    @Override
    public final <R> R fold(R initial, BiFunction<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The left part folds first, so elements are visited oldest to newest.
        return operation.apply(left.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this same instance.
        return context == EmptyCoroutineContext.INSTANCE ? this : context.fold(this, PlusAccumulator.INSTANCE);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A match returns left without searching it, so only the newest element with this key is
        // removed.
        if (element.get(key) != null) return left;
        CoroutineContext newLeft = left.minusKey(key);
        // An unchanged left keeps this instance; an emptied left collapses to the bare element.
        if (newLeft == left) return this;
        if (newLeft == EmptyCoroutineContext.INSTANCE) return element;
        return new CombinedContext(newLeft, element);
    }
}
