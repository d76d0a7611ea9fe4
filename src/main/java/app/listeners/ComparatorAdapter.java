package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

/**
 * Comparator built from a two-argument function whose result must be a Number; its intValue is the
 * order.
 */
public final class ComparatorAdapter implements Comparator {

    // Selects which of the compare variants below runs.
    public final int getter_type;
    public final Function2 context;

    public ComparatorAdapter(Function2 function, int i) {
        this.getter_type = i;
        this.context = function;
    }

    public ComparatorAdapter(Function2 function) {
        this(function, 0);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both cases return the same value; the default one also checks the function first.
        switch (this.getter_type) {
            case 0:
                return ((Number) this.context.invoke(obj, obj2)).intValue();
            default:
                Function2 function = this.context;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
        }
    }
}
