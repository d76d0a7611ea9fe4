package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import levels.LevelCodes;

import modes.ModeCodes;

import parcelio.ParcelWriter;

import safeparcel.SafeParcelBase;

/**
 * Parcel form of a status with enabled flag, label, mode and level.
 */
public final class ParcelableStatus extends SafeParcelBase {

    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new ParcelableStatusCreator();
    public final boolean enabled;
    public final String label;
    public final int mode;
    public final int level;

    public ParcelableStatus(boolean enabled, String label, int modeValue, int level) {
        this.enabled = enabled;
        this.label = label;
        // Stores the index minus one, not the raw code. The creator passes the stored number back
        // in, so a round trip re-maps it.
        this.mode = ModeCodes.toIndex(modeValue) - 1;
        this.level = LevelCodes.toIndex(level) - 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 4 here must match the cases in ParcelableStatusCreator.
        int n = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBoolean(dest, 1, this.enabled);
        ParcelWriter.writeString(dest, 2, this.label);
        ParcelWriter.writeInt(dest, 3, this.mode);
        ParcelWriter.writeInt(dest, 4, this.level);
        ParcelWriter.finishHeader(dest, n);
    }
}
