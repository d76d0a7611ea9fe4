package app.tasks;

/**
 * Implemented by wrappers that expose the helper they hold.
 */
public interface OpenHelperProvider {
    androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper();
}
