package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.BiFunction;

/**
 * Persistent set of context elements that define the environment for a coroutine.
 * 持久上下文, 用于定义 coroutine的执行环境
 */
public interface CoroutineContext {

    /**
     * Typed key: an element looked up with a Key<E> is returned as an E.
     */
    interface Key<E extends Element> {

    }


    /**
     * A single element is also a context that holds only itself.
     */
    interface Element extends CoroutineContext {

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class DefaultImpls {

            public static <E extends Element> E getElement(Element self,Key<E> key){
                Intrinsics.checkNotNullParameter(key,"key");
                // Matching is by key equality and the cast is unchecked, so a Key<E> must only
                // ever belong to elements of type E.
                E element= !Intrinsics.areEqual(self.getKey(),key) ? null :(E)self;
                return element;
            }

            /**
             * Removes an element with a given [key] from this context and returns resulting context.
             */
            public static CoroutineContext removeKey(Element self, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the element's own key leaves the empty context. Any other key leaves
                // the element unchanged.
                return Intrinsics.areEqual(self.getKey(), key) ? EmptyCoroutineContext.INSTANCE : self;
            }

            /**
             * Adds context of an element to another context.
             */
            public static CoroutineContext addContext(Element self, CoroutineContext context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Folds the other context onto this element with PlusAccumulator, so on a key
                // clash the element from the argument replaces this one.
                return context == EmptyCoroutineContext.INSTANCE ? self : context.fold(self, PlusAccumulator.INSTANCE);
            }
        }

    }




    CoroutineContext plus(CoroutineContext context);

    <E extends Element> E get(Key<E>  key);

    CoroutineContext minusKey(Key<?> key);

    <R> R fold(R initial, BiFunction<? super R,? super Element,?extends R> operation);
}
