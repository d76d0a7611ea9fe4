package app.inject;

/** Stand-in for Firebase components' internal provider type (see app.components.DeferredProvider). */
public interface ValueProvider {
    Object get();
}
