package app.tasks;

/**
 * Program with no members of its own (so abstract); tasks only cast it and pass it on.
 */
public abstract class BindableQuery implements androidx.sqlite.db.SupportSQLiteProgram {
}
