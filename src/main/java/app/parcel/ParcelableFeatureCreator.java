package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

/**
 * Builds a ParcelableFeature from fields 1 to 4: name, binder, then two flags.
 */
public final class ParcelableFeatureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        boolean firstFlag = false;
        String name = null;
        IBinder binder = null;
        boolean secondFlag = false;
        // Reads until the header's end in any order; absent fields stay null or false.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    binder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped so extra fields don't break reading.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Fails if reading went past the declared end.
        ParcelReader.checkEnd(parcel, end);
        return new ParcelableFeature(name, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFeature[size];
    }
}
