package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields by id until the header's end, so order does not matter; missing fields keep
        // their defaults.
        int end = ParcelReader.readHeader(parcel);
        String label = null;
        boolean enabled = false;
        int mode = 0;
        int level = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id.
            switch ((char) header) {
                case 1:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    level = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so newer writers with extra fields still parse.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Fails if reading overran the declared end.
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableStatus(enabled, label, mode, level);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStatus[size];
    }
}
