package app.tasks;

/**
 * SqlDatabase whose listener's onQuery is called by several task kinds.
 */
public final class InterceptingDatabase implements sqlite.SqlDatabase {
    public LocalDatabase.QueryListener database;
}
