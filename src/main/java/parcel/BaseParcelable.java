package parcel;

import android.os.Parcelable;

/**
 * Base of the records written in the field-id encoding; they hold no file descriptors.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override // android.os.Parcelable
    public int describeContents() {
        // No content flags, as these records hold no file descriptors.
        return 0;
    }
}
