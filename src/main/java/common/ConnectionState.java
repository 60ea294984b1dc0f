/*
 * Carries a connection's status code and message across a Parcel. writeToParcel writes the int and
 * then the string, and CREATOR reads them back in that order, so the two must change together.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of a connection to a service: a status code and a message.
 */
public final class ConnectionState implements Parcelable {
    public static final Parcelable.Creator<ConnectionState> CREATOR = new Parcelable.Creator<ConnectionState>() {
        @Override
        public ConnectionState createFromParcel(Parcel parcel) {
            // The int must be read before the string, as writeToParcel wrote them; swapping the
            // reads would misread both fields.
            return new ConnectionState(parcel.readInt(), parcel.readString());
        }

        @Override
        public ConnectionState[] newArray(int size) {
            return new ConnectionState[size];
        }
    };

    public final int statusCode;
    public final String message;

    public ConnectionState(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.message);
    }
}
