package app.recover.files;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

/**
 * Adapts a Function1 that returns Boolean to java.util.function.Predicate. A non-Boolean result
 * throws ClassCastException.
 */
public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Function1 fn = this.function;
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        return ((Boolean) fn.invoke(value)).booleanValue();
    }
}
