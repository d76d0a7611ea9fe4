package reports;

import java.io.File;

/**
 * Stand-in for Crashlytics' CrashlyticsReportWithSessionId (firebase-crashlytics, not served):
 * only the library branch of app.listeners.CrashlyticsCallbacks (then) reaches it.
 */
public interface CrashlyticsReportWithSessionId {

    String getSessionId();

    File getReportFile();
}
