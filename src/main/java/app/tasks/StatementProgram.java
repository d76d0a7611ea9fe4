package app.tasks;

/**
 * Statement holding the listener that DeferredAction kind 1 notifies.
 */
public final class StatementProgram implements sqlite.Statement {
    public LocalDatabase.QueryListener database;
}
