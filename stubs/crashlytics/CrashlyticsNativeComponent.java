package crashlytics;

/**
 * Stand-in for Crashlytics' CrashlyticsNativeComponent (firebase-crashlytics, not served): only
 * the library branch of app.listeners.TaskCallbackDispatcher (handle) reaches it.
 */
public interface CrashlyticsNativeComponent {
}
