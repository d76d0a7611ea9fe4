package app.components;

import app.inject.ValueProvider;

/** Stand-in for Firebase components' internal empty provider (see DeferredProvider). */
public final class EmptyProviders {
    public static final ValueProvider EMPTY = () -> null;

    private EmptyProviders() {
    }
}
