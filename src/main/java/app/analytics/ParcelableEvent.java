/*
 * Immutable event record holding timing, an enabled flag, origin, name, app instance id, a
 * parameter Bundle and a session id, written to a Parcel as numbered fields.
 * ParcelableEventCreator reads the same ids back, so each field's id must stay in step across both
 * files.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.lifecycle.e0_2;
import parcel.BaseParcelable;

public final class ParcelableEvent extends BaseParcelable {

    public static final Parcelable.Creator<ParcelableEvent> CREATOR = new ParcelableEventCreator();
    public final long endTimeMillis;
    public final boolean enabled;
    public final String appInstanceId;
    public final String name;
    public final String origin;
    public final Bundle params;
    public final String sessionId;
    public final long startTimeMillis;

    public ParcelableEvent(long startTimeMillis, long endTimeMillis, boolean enabled, String origin, String name, String appInstanceId, Bundle params, String sessionId) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.enabled = enabled;
        this.origin = origin;
        this.name = name;
        this.appInstanceId = appInstanceId;
        this.params = params;
        this.sessionId = sessionId;
    }

    @Override // parcel.BaseParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // blockStart is kept and handed to the final call after all eight fields are written.
        int blockStart = e0_2.s(parcel, 20293);
        // Field ids 1 to 8 here match the case labels in ParcelableEventCreator; reusing or
        // renumbering one breaks reading.
        e0_2.l(parcel, 1, startTimeMillis);
        e0_2.l(parcel, 2, endTimeMillis);
        e0_2.g(parcel, 3, enabled);
        e0_2.n(parcel, 4, origin);
        e0_2.n(parcel, 5, name);
        e0_2.n(parcel, 6, appInstanceId);
        e0_2.h(parcel, 7, params);
        e0_2.n(parcel, 8, sessionId);
        e0_2.A(parcel, blockStart);
    }
}
