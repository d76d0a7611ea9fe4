package oscheck;

/**
 * Stand-in for Crashlytics' StaticSessionData (firebase-crashlytics, not served) as
 * oscheck.OsData uses it: the OS part of a session's static data.
 */
public final class SystemData {

    public abstract static class OsInfo {

        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
