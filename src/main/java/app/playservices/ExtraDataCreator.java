package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

/**
 * Reads a SignInStatus from a parcel written as tagged fields.
 */
public final class ExtraDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String firstString = null;
        String secondString = null;
        long firstLong = 0L;
        long secondLong = 0L;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        // fifthInt defaults to -1, unlike the others, when field 9 is absent.
        int fifthInt = -1;

        // The header gives the end position; fields are read until it, in any order.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int carry the field id; '\b' and '\t' are ids 8 and 9.
            switch ((char) readInt) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\b':
                    fourthInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case '\t':
                    fifthInt = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    firstLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 5:
                    secondLong = ParcelReader.readLong(parcel, readInt);
                    break;
                case 6:
                    firstString = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    secondString = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped, so newer writers stay readable.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, validateObjectHeader);
        return new SignInStatus(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInStatus[size];
    }
}
