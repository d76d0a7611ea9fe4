package app.playservices;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcelio.ParcelWriter;

import parcels.ParcelableBase;

/**
 * Parcelable sign-in request; field ids 1 to 4 must match the reader.
 */
public final class SignInRequest extends ParcelableBase {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    public final Account account;
    public final GoogleSignInAccount signInAccount;
    public final int sessionType;
    public final int version;

    /**
     * New requests always carry version 2.
     */
    public SignInRequest(Account account, int sessionType, GoogleSignInAccount signInAccount) {
        this.version = 2;
        this.account = account;
        this.sessionType = sessionType;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // 20293 is the object header marker passed to the writer; the returned position is needed
        // to close the header.
        int writeHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeInt(parcel, 3, this.sessionType);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(parcel, writeHeader);
    }

    /**
     * Used when restoring from a parcel, keeping the stored version.
     */
    public SignInRequest(int version, Account account, int sessionType, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionType = sessionType;
        this.signInAccount = signInAccount;
    }
}
