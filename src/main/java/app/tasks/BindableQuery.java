package app.tasks;

/**
 * Program with no members of its own; tasks only cast it and pass it on.
 */
public final class BindableQuery implements sqlite.Program {
}
