package reports;

/**
 * Stand-in for Crashlytics' SessionReportingCoordinator (firebase-crashlytics, not served): only
 * the library branch of app.listeners.CrashlyticsCallbacks (then) reaches it.
 */
public class SessionReportingCoordinator {
}
