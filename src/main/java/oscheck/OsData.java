/*
 * Reads the OS release and codename from Build.VERSION once, at construction, and stores them with
 * a root flag given by the caller. The three values are served through the
 * StaticSessionData.OsData getters, and equals and hashCode are built from the same three values.
 */
package oscheck;

import android.os.Build;

/**
 * Immutable snapshot of the running OS release and codename plus a caller-supplied root flag;
 * equality is against any StaticSessionData.OsData, not just this class.
 */
public final class OsData extends StaticSessionData.OsData {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsData(boolean isRooted) {
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        // A null value from Build stops construction with a NullPointerException, so the getters,
        // equals and hashCode never see a null string.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public final boolean isRooted() {
        return isRooted;
    }

    @Override
    public final String osCodeName() {
        return osCodeName;
    }

    @Override
    public final String osRelease() {
        return osRelease;
    }

    @Override
    public final String toString() {
        return "OsData{"
            + "osRelease=" + osRelease + ", "
            + "osCodeName=" + osCodeName + ", "
            + "isRooted=" + isRooted
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the StaticSessionData.OsData getters, so another implementation with
        // equal values is equal to this one.
        if (o instanceof StaticSessionData.OsData) {
            StaticSessionData.OsData that = (StaticSessionData.OsData) o;
            return (this.osRelease.equals(that.osRelease()))
                && (this.osCodeName.equals(that.osCodeName()))
                && (this.isRooted == that.isRooted());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field, in the same order equals
        // compares them; the boolean adds 1231 for true or 1237 for false, as Boolean.hashCode
        // does.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= osRelease.hashCode();
        h$ *= 1000003;
        h$ ^= osCodeName.hashCode();
        h$ *= 1000003;
        h$ ^= isRooted ? 1231 : 1237;
        return h$;
    }
}
