package sessions;

/**
 * Stand-in for firebase-sessions' SessionEvent (not served): only the library branch of
 * app.listeners.MultiCallbackAdapter (apply) reaches it.
 */
public class SessionEvent {
}
