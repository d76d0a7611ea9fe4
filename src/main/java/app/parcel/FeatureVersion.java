package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import describe.Describer;

import parcelio.ParcelWriter;

import safeparcel.SafeParcelBase;

/**
 * A named feature with a version; the long version wins unless it is -1.
 */
public final class FeatureVersion extends SafeParcelBase {

    public static final Parcelable.Creator<FeatureVersion> CREATOR = new FeatureVersionCreator();
    public final String name;
    @Deprecated
    public final int legacyVersion;
    public final long version;

    public FeatureVersion(String name) {
        this.name = name;
        // The short form sets version 1 and marks the legacy field unused with -1.
        this.version = 1;
        this.legacyVersion = -1;
    }

    public FeatureVersion(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public final long getVersion() {
        long j = this.version;
        // A stored version of -1 means unset, so the legacy int is used; e.g. (name, 3, -1)
        // reports 3.
        return j == -1 ? this.legacyVersion : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureVersion) {
            FeatureVersion featureVersion = (FeatureVersion) obj;
            String str = this.name;
            // Names match when equal or both null; versions are compared through getVersion, so
            // (n, 3, -1) equals (n, -1, 3).
            if ((str != null && str.equals(featureVersion.name)) || (this.name == null && featureVersion.name == null)) {
                if (getVersion() == featureVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses getVersion so equal objects hash the same.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        Describer.Builder builder = new Describer.Builder(this);
        builder.add("name", this.name);
        builder.add("version", Long.valueOf(getVersion()));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int n = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        ParcelWriter.writeInt(dest, 2, this.legacyVersion);
        // Writes the resolved version, so an unset long is replaced by the legacy value on the
        // other side.
        ParcelWriter.writeLong(dest, 3, getVersion());
        ParcelWriter.finishHeader(dest, n);
    }
}
