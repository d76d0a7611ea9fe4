package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics, not
 * served): only the library branch of app.listeners.TaskCallbackDispatcher (handle) reaches it.
 */
public class NativeComponentProxy {

    public final AtomicReference<NativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
