package jobs;

/**
 * Stand-in for an unidentified datatransport job holder whose work runs inside a critical
 * section: only the library branch of app.listeners.ForwardingCallback (execute) reaches it.
 */
public class JobHost {

    public Runnable worker;
}
