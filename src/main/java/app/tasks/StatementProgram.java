package app.tasks;

/**
 * Statement holding the listener that DeferredAction kind 1 notifies. It holds none of the
 * statement's own members, so it is abstract.
 */
public abstract class StatementProgram implements androidx.sqlite.db.SupportSQLiteStatement {
    public androidx.room.RoomDatabase.QueryCallback queryCallback;
}
