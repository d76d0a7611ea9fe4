package app.inject;

/** Stand-in for Firebase components' internal deferred value (see app.components.DeferredProvider). */
public interface DeferredValue {
    interface Handler {
        void handle(ValueProvider provider);
    }
}
