/*
 * Rebuilds a ParcelableEvent from a Parcel by reading field headers up to the position returned by
 * ParcelReader.readHeader and dispatching each one on its field id. Fields may arrive in any
 * order, and ids it does not know are skipped. Any field absent from the parcel keeps its default
 * of zero, false or null.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ParcelableEventCreator implements Parcelable.Creator {
    @Override
    // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        boolean enabled = false;
        String origin = null;
        String name = null;
        String appInstanceId = null;
        Bundle params = null;
        String sessionId = null;
        // next marks where this object's data ends; the loop stops once dataPosition reaches it.
        int next = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < next) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readInt) {
                // For example, a header int of 0x00100005 casts to the char 5, so that field is
                // read as the name.
                case 1:
                    startTimeMillis = ParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    endTimeMillis = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    enabled = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    origin = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    name = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    appInstanceId = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    params = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 8:
                    sessionId = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // The end position is checked once all fields are consumed, before the event is built.
        ParcelReader.checkEnd(parcel, next);
        return new ParcelableEvent(startTimeMillis, endTimeMillis, enabled, origin, name, appInstanceId, params, sessionId);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableEvent[i];
    }
}
