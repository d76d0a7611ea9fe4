package concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for a Firebase shared executor holder (not served): only the library branch of
 * app.listeners.MultiCallbackAdapter (then) reads it.
 */
public final class SharedExecutors {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}
