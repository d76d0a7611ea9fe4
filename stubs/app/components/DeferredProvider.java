package app.components;

import app.inject.DeferredValue;
import app.inject.ValueProvider;

/**
 * Stand-in for Firebase components' internal optional provider, reached only by a library branch
 * of app.listeners.LoadingRunnable: a provider set once, with a handler waiting for it.
 */
public class DeferredProvider {
    public ValueProvider delegate = EmptyProviders.EMPTY;
    public DeferredValue.Handler pendingHandler;
}
