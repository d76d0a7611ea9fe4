/*
 * Lets a Kotlin two-argument function serve as a java.util.Comparator by calling it with both
 * items and reading the returned Number as an int. Kind 0 calls the function directly, and any
 * other kind first checks it for null. A function returning a non-Number fails with
 * ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    // Selects which of the compare variants below runs.
    public final int kind;
    public final Function2 function;

    public ComparatorAdapter(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    public ComparatorAdapter(Function2 function) {
        this(function, 0);
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(first, second)).intValue();
            default:
                Function2 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Number) function.invoke(first, second)).intValue();
        }
    }
}
