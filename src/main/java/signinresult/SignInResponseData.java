/*
 * Carries the sign-in service's response, a single ConnectionState that may be null, through a
 * Parcel. writeTypedObject writes a presence flag before the object, and CREATOR reads that layout
 * back through ParcelHelper.readTypedObject, which turns a cleared flag into null.
 */
package signinresult;

import android.os.Parcel;
import android.os.Parcelable;

import common.ConnectionState;

import signin.ParcelHelper;

/**
 * The sign-in service's response: the state of the connection it made.
 */
public final class SignInResponseData implements Parcelable {
    public static final Parcelable.Creator<SignInResponseData> CREATOR = new Parcelable.Creator<SignInResponseData>() {
        @Override
        public SignInResponseData createFromParcel(Parcel parcel) {
            // A response written with a null state reads back as null here, not as an empty state.
            return new SignInResponseData(ParcelHelper.readTypedObject(parcel, ConnectionState.CREATOR));
        }

        @Override
        public SignInResponseData[] newArray(int size) {
            return new SignInResponseData[size];
        }
    };

    public final ConnectionState connectionState;

    public SignInResponseData(ConnectionState connectionState) {
        this.connectionState = connectionState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedObject(this.connectionState, flags);
    }
}
