package app.recover.files;

import com.bumptech.glide.manager.b_2;

import functions.Consumer;

import java.util.function.Predicate;

/**
 * Adapts a Consumer that returns Boolean to java.util.function.Predicate. A non-Boolean result
 * throws ClassCastException.
 */
public final class FunctionPredicate implements Predicate {
    public final Consumer function;

    public FunctionPredicate(Consumer function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        Consumer tmp0 = function;
        b_2.m(tmp0, "$tmp0");
        return ((Boolean) tmp0.invoke(obj)).booleanValue();
    }
}
