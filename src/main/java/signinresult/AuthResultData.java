package signinresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of an account authentication, read by the sign-in callbacks; no caller reads a field of it.
 */
public final class AuthResultData implements Parcelable {
    public static final Parcelable.Creator<AuthResultData> CREATOR = new Parcelable.Creator<AuthResultData>() {
        @Override
        public AuthResultData createFromParcel(Parcel parcel) {
            // Reads nothing, as writeToParcel writes nothing; the two stay in step, and any data
            // the sender put there is left unread.
            return new AuthResultData();
        }

        @Override
        public AuthResultData[] newArray(int size) {
            return new AuthResultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
