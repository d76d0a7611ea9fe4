package transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Stand-in for datatransport's SQLiteEventStore as its R8-merged cursor lambdas use it (its
 * Function interface is not public): only the library branches of
 * app.fragments.CallbackWrapper, app.listeners.CrashlyticsCallbacks and LoadingCallback (apply)
 * reach it. No event store runs here, so a dropped event is recorded nowhere.
 */
public class SQLiteEventStore {

    public Clock wallClock;

    public void recordLogEventDropped(long eventId, LogEventDropped.Reason reason, String logSource) {
    }

    public interface Function {
        Object apply(Object input);
    }
}
