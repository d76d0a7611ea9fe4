package app.tasks;

import java.util.Objects;

/**
 * Name and write-ahead logging calls are forwarded to the delegate, but close goes to the
 * connection instead. Helper and connection hold only these members, so both are abstract.
 */
public abstract class DelegatingOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper, androidx.room.DelegatingOpenHelper {

    public androidx.sqlite.db.SupportSQLiteOpenHelper delegate;
    public ClosedConnection connection;
    @Override
    public final androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(connection);
        throw null;
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        // Returns the wrapped helper itself, so callers can reach it through Room's
        // DelegatingOpenHelper.
        return delegate;
    }

    @Override
    public final void close() {
        connection.close();
    }

    @Override
    public final String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
    public static abstract class ClosedConnection implements androidx.sqlite.db.SupportSQLiteDatabase {
        @Override
        public final void close() {
            throw null;
        }
    }
}
