/*
 * Parcelable record of one listed file, with name, absolute path, modification time, a video flag
 * and a selection flag, so lists of them can pass between Android components; writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package app.recover.deleted;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedFile implements Parcelable {
    /**
     * Android finds the factory through this exact static name when it rebuilds objects from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator();
    public String name;
    public String path;
    public long lastModified;
    public boolean isVideo;
    public boolean isSelected;

    public DeletedFile(String name, String path, long lastModified, boolean isVideo, boolean isSelected) {
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
        this.isVideo = isVideo;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeLong(this.lastModified);
        // Each boolean travels as one byte, 1 or 0; reading treats any non-zero byte as true.
        parcel.writeByte((byte) (this.isVideo ? 1 : 0));
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public static final class Creator implements Parcelable.Creator<DeletedFile> {
        @Override
        public DeletedFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, matching the write order; a null path comes
            // back as the string "null" through String.valueOf, while a null name stays null.
            return new DeletedFile(parcel.readString(), String.valueOf(parcel.readString()), parcel.readLong(), parcel.readByte() != 0, parcel.readByte() != 0);
        }

        @Override
        public DeletedFile[] newArray(int size) {
            return new DeletedFile[size];
        }
    }
}
