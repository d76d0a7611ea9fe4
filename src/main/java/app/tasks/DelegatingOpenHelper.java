package app.tasks;

import java.util.Objects;

/**
 * Name and write-ahead logging calls are forwarded to the delegate, but close goes to the
 * connection instead.
 */
public final class DelegatingOpenHelper implements sqlite.OpenHelper, OpenHelperProvider {

    public sqlite.OpenHelper delegate;
    public ClosedConnection connection;
    @Override
    public final sqlite.SqlDatabase getWritableDatabase() {
        Objects.requireNonNull(connection);
        throw null;
    }

    @Override
    public final sqlite.OpenHelper getOpenHelper() {
        // Returns the wrapped helper itself, so callers can reach it through OpenHelperProvider.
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
    public final void setWriteAheadLoggingEnabled(boolean z) {
        this.delegate.setWriteAheadLoggingEnabled(z);
    }
    public static final class ClosedConnection implements sqlite.SqlDatabase {
        @Override
        public final void close() {
            throw null;
        }
    }
}
