package signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the values a binder transaction carries, in the layout that Parcel.writeTypedObject writes.
 */
public final class ParcelHelper {

    /**
     * Reads an int flag, then the object when the flag is set; a cleared flag stands for null.
     */
    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        // Matches writeTypedObject, which writes 0 for null and 1 before a present object.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
