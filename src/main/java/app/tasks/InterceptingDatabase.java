package app.tasks;

/**
 * Database whose listener's onQuery is called by several task kinds. It holds none of the
 * database's own members, so it is abstract.
 */
public abstract class InterceptingDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {
    public androidx.room.RoomDatabase.QueryCallback queryCallback;
}
