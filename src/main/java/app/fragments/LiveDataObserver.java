/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each changed value
 * straight to it. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 consumer;

    public LiveDataObserver(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.consumer;
    }

    @Override
    public final boolean equals(Object other) {
        // Null, or any object that is not both an Observer and a function adapter, is unequal.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.consumer, ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.consumer.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.consumer.invoke(value);
    }
}
