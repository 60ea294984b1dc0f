package signinresult;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A record of the user's consent, read by the sign-in callbacks; no caller reads a field of it.
 */
public final class ConsentRecord implements Parcelable {
    public static final Parcelable.Creator<ConsentRecord> CREATOR = new Parcelable.Creator<ConsentRecord>() {
        @Override
        public ConsentRecord createFromParcel(Parcel parcel) {
            // Reads nothing, matching writeToParcel, which writes nothing; any data the sender put
            // in the parcel is left unread.
            return new ConsentRecord();
        }

        @Override
        public ConsentRecord[] newArray(int size) {
            return new ConsentRecord[size];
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
