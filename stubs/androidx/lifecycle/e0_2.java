// Stand-in for the field-id parcel writer that the files name only by its obfuscated name; parcel.ParcelReader reads what it writes.
package androidx.lifecycle;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Writes each field behind an int header: its id in the low 16 bits and its size in the high 16,
 * or 0xFFFF there and the size in the next int. Null strings and bundles are left out.
 */
public final class e0_2 {
    private e0_2() {
    }

    /** Opens a block under the id and returns its start, for A. */
    public static int s(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the block opened at start, writing its size before it. */
    public static void A(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A long field. */
    public static void l(Parcel parcel, int id, long value) {
        parcel.writeInt(8 << 16 | id);
        parcel.writeLong(value);
    }

    /** A boolean field, as an int. */
    public static void g(Parcel parcel, int id, boolean value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value ? 1 : 0);
    }

    /** A String field. */
    public static void n(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = s(parcel, id);
            parcel.writeString(value);
            A(parcel, start);
        }
    }

    /** A Bundle field. */
    public static void h(Parcel parcel, int id, Bundle value) {
        if (value != null) {
            int start = s(parcel, id);
            parcel.writeBundle(value);
            A(parcel, start);
        }
    }
}
