package crashlytics;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics, not
 * served): only the library branch of app.listeners.TaskCallbackDispatcher (handle) reaches it.
 */
public class CrashlyticsNativeComponentDeferredProxy {

    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
