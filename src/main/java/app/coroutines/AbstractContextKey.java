package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Key for the elements of a sub-interface, sharing the top-most key of its base key.
 */
public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> castFunction;

    public final CoroutineContext.Key<?> topKey;

    /// 参数1: 父类的key
    public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> castFunction) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.castFunction = (Function1<CoroutineContext.Element, E>) castFunction;
        // Derived keys collapse to the outermost base key. For example, if C is based on B and B
        // on A, both B and C get topKey A.
        this.topKey = (baseKey instanceof AbstractContextKey) ? ((AbstractContextKey<?, ?>) baseKey).topKey : baseKey;
    }
}
