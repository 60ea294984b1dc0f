// Stand-in for the Google Mobile Ads SDK's batch of events: holds what it was made with.
package events;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.k4_2;

/**
 * A state with the events it goes with.
 */
public final class EventBatch {
    public final k4_2 state;
    public final SparseArray<?> events;

    public EventBatch(k4_2 state, SparseArray<?> events) {
        this.state = state;
        this.events = events;
    }
}
