package app.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase components' OptionalProvider, which is package-private in
 * com.google.firebase.components: a provider set once, with a handler waiting for it. Only a
 * library branch of app.listeners.LoadingRunnable reaches it.
 */
public class OptionalProvider {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Provider<Object> delegate = EMPTY_PROVIDER;
    public Deferred.DeferredHandler<Object> handler;
}
