/*
 * A one-argument function object whose invoke casts its argument to String and returns a boxed
 * Boolean telling whether it equals the target fixed at construction.
 */
package app.recover.files;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EqualsStringFunction extends Lambda implements Function1 {
    public final String target;

    public EqualsStringFunction(String target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        String value = (String) arg;
        return Boolean.valueOf(this.target.equals(value));
    }
}
