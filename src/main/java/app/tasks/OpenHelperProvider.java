package app.tasks;

/**
 * Implemented by wrappers that expose the helper they hold.
 */
public interface OpenHelperProvider {
    sqlite.OpenHelper getOpenHelper();
}
