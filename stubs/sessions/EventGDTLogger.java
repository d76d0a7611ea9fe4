package sessions;

/**
 * Stand-in for firebase-sessions' EventGDTLogger (not served): only the library branch of
 * app.listeners.MultiCallbackAdapter (apply) reaches it.
 */
public class EventGDTLogger {
}
