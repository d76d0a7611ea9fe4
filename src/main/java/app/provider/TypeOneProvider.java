package app.provider;

import di.Provider;

/**
 * Gives a fresh TypeOne on every get; only the provider itself is a singleton.
 */
public final class TypeOneProvider implements Provider {

    @Override
    public final Object get() {
        return new TypeOne();
    }

    public static final class SingletonHolder {
        public static final TypeOneProvider INSTANCE = new TypeOneProvider();
    }
}
