package oscheck;

/**
 * Stand-in for Crashlytics' StaticSessionData (firebase-crashlytics, not served) as
 * oscheck.OsData uses it: the OS part of a session's static data.
 */
public final class StaticSessionData {

    public abstract static class OsData {

        public abstract String osRelease();

        public abstract String osCodeName();

        public abstract boolean isRooted();
    }
}
