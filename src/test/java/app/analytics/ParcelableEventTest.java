/*
 * Round-trip tests of ParcelableEvent's Parcel format: a written event read back through CREATOR,
 * a parcel built by hand with a field id the reader does not know, and a written parcel whose
 * block size is made smaller than its contents.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import androidx.lifecycle.e0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableEventTest {
    /**
     * Reads a freshly written parcel. The rewind to position 0 is needed because writeToParcel
     * leaves the position at the end of the data.
     */
    private static Parcel written(ParcelableEvent event) {
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void writtenEventReadsBackThroughCreator() {
        Bundle params = new Bundle();
        params.putString("frame", "cake");
        ParcelableEvent read = ParcelableEvent.CREATOR.createFromParcel(
                written(new ParcelableEvent(10L, 20L, true, "app", "share", "instance", params, "session")));
        assertEquals(10L, read.startTimeMillis);
        assertEquals(20L, read.endTimeMillis);
        assertTrue(read.enabled);
        assertEquals("app", read.origin);
        assertEquals("share", read.name);
        assertEquals("instance", read.appInstanceId);
        assertEquals("cake", read.params.getString("frame"));
        assertEquals("session", read.sessionId);
    }

    @Test
    public void unknownFieldIsSkippedAndShortBlockThrows() {
        Parcel parcel = Parcel.obtain();
        // The block holds field 99, which ParcelableEvent does not read, and then field 1 with 7L;
        // it is closed with the start position this call returns.
        int start = e0_2.s(parcel, 20293);
        e0_2.n(parcel, 99, "from a newer writer");
        e0_2.l(parcel, 1, 7L);
        e0_2.A(parcel, start);
        parcel.setDataPosition(0);
        ParcelableEvent read = ParcelableEvent.CREATOR.createFromParcel(parcel);
        // The unknown field is passed over without stopping the read: field 1 still sets
        // startTimeMillis to 7, and fields that were never written, such as name, stay null.
        assertEquals(7L, read.startTimeMillis);
        assertNull(read.name);

        Parcel shortBlock = written(new ParcelableEvent(1L, 2L, false, "app", "save", null, null, "session"));
        // The test reads the int at offset 4 as the block's size and writes it back 4 smaller, so
        // the block ends before its last written bytes and createFromParcel is expected to throw.
        shortBlock.setDataPosition(4);
        int size = shortBlock.readInt();
        shortBlock.setDataPosition(4);
        shortBlock.writeInt(size - 4);
        shortBlock.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> ParcelableEvent.CREATOR.createFromParcel(shortBlock));
    }
}
