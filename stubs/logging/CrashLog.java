package logging;

import android.util.Log;

/**
 * Stand-in for Crashlytics' Logger (firebase-crashlytics, not served), logging under its tag:
 * only the library branch of app.listeners.CrashlyticsCallbacks (then) reaches it.
 */
public class CrashLog {

    public static final CrashLog DEFAULT = new CrashLog();

    public void debug(String text) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null);
        }
    }

    public void warn(String text, Throwable throwable) {
        Log.w("FirebaseCrashlytics", text, throwable);
    }
}
