/*
 * A base coroutine context element that acts as a one-element context holding its own key. Lookup
 * and removal compare the requested key with the stored key, and joining another context folds
 * that context's elements onto this one through the shared helper.
 */
package app.coroutines;

import java.util.function.BiFunction;

public abstract class AbstractContextElement implements CoroutineContext.Element {

    public final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.addContext(this, context);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.getElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.removeKey(this, key);
    }

    @Override
    public final <R> R fold(R initial, BiFunction<? super R, ? super Element, ? extends R> operation) {
        return operation.apply(initial, this);
    }
}
