package retry;

/**
 * Stand-in for an unidentified library view that retries on a click (not served): only the
 * library branch of app.listeners.MultiScreenClickListener (default) reaches it.
 */
public interface RetryHost {

    void onRetry();
}
