package app.recover.monitor;

/**
 * Callbacks for the lifecycle of an operation: start, progress, completion and cancellation.
 */
public interface StatusListener {
    void onCancelled();
    void onCompleted();
    void onProgress(int count);
    void onStarted();
}
