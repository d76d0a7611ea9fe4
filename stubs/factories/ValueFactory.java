package factories;

/**
 * Stand-in for an unidentified Firebase components factory (not served): only the library branch
 * of app.listeners.ActivityResultCallback (get) reaches it.
 */
public interface ValueFactory {

    Object create();
}
