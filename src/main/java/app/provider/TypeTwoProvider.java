package app.provider;

import di.Provider;

/**
 * Gives a fresh TypeTwo on every get; only the provider itself is a singleton.
 */
public final class TypeTwoProvider implements Provider {

    @Override
    public final Object get() {
        return new TypeTwo();
    }

    public static final class SingletonHolder {
        public static final TypeTwoProvider INSTANCE = new TypeTwoProvider();
    }
}
