package logging;

import android.util.Log;

/**
 * Stand-in for Crashlytics' Logger (firebase-crashlytics, not served), logging under its tag:
 * only the library branch of app.listeners.CrashlyticsCallbacks (then) reaches it.
 */
public class Logger {

    public static final Logger DEFAULT_LOGGER = new Logger();

    public void d(String text) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null);
        }
    }

    public void w(String text, Throwable throwable) {
        Log.w("FirebaseCrashlytics", text, throwable);
    }
}
