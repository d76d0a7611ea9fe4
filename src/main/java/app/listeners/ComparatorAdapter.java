package app.listeners;

import com.bumptech.glide.manager.b_2;
import functions.TwoArgFunction;

import java.util.Comparator;

/**
 * Comparator built from a two-argument function whose result must be a Number; its intValue is the
 * order.
 */
public final class ComparatorAdapter implements Comparator {

    // Selects which of the compare variants below runs.
    public final int getter_type;
    public final TwoArgFunction context;

    public ComparatorAdapter(TwoArgFunction function, int i) {
        this.getter_type = i;
        this.context = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both cases return the same value; the default one also checks the function first.
        switch (this.getter_type) {
            case 0:
                return ((Number) this.context.invoke(obj, obj2)).intValue();
            default:
                TwoArgFunction function = this.context;
                b_2.m(function, "$tmp0");
                return ((Number) function.invoke(obj, obj2)).intValue();
        }
    }
}
