// Stand-in for Google Play services' call status: the sign-in callbacks read one from a transaction and drop it.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A call's status; the stand-in carries nothing, as the callers only read it past.
 */
public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the real Status.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
