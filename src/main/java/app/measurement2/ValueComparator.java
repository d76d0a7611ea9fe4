package app.measurement2;

import java.util.Arrays;
import java.util.Comparator;

public final class ValueComparator implements Comparator {
    public final BaseActivity function;
    public final androidx.fragment.app.p0_2 context;

    public ValueComparator(BaseActivity function, androidx.fragment.app.p0_2 context) {
        this.function = function;
        this.context = context;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Value value = (Value) first;
        Value value2 = (Value) second;
        BaseActivity function = this.function;
        androidx.fragment.app.p0_2 scope = this.context;
        // Undefined values sort after all others.
        if (value instanceof UndefinedValue) {
            return value2 instanceof UndefinedValue ? 0 : 1;
        }
        if (value2 instanceof UndefinedValue) {
            return -1;
        }
        if (function == null) {
            return value.stringValue().compareTo(value2.stringValue());
        }
        return (int) EvalUtils.toInteger(function.call(scope, Arrays.asList(value, value2)).numberValue().doubleValue());
    }
}
