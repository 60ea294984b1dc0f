// Stand-in for Google Sign-In's signed-in account: the sign-in callbacks read one from a transaction and drop it.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in account; the stand-in carries nothing, as the callers only read it past.
 */
public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, whereas the real account parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
