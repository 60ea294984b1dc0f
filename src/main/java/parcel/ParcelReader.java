package parcel;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads the field-id encoding: each field stands behind an int header holding its id in the low 16
 * bits and its size in the high 16, or 0xFFFF there and the size in the next int.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * Reads the header of an object block and returns the position where the block ends.
     */
    public static int readHeader(Parcel parcel) {
        int size = fieldSize(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        // Also rejects a negative size read from the extended size int.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Block of " + size + " bytes runs past the parcel at " + start);
        }
        // Callers read fields up to this position, then call checkEnd.
        return end;
    }

    public static long readLong(Parcel parcel, int header) {
        // The size is read only so an extended size int is stepped past; the value itself takes
        // eight bytes.
        fieldSize(parcel, header);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        fieldSize(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        // The end is taken after the size is read, so it counts from the field's first byte;
        // jumping there steps over any padding the value left.
        int end = fieldSize(parcel, header) + parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int end = fieldSize(parcel, header) + parcel.dataPosition();
        Bundle value = parcel.readBundle(ParcelReader.class.getClassLoader());
        parcel.setDataPosition(end);
        return value;
    }

    /**
     * Steps over a field whose id the reader does not know.
     */
    public static void skipField(Parcel parcel, int header) {
        // Works for any field type, since only the size is needed.
        parcel.setDataPosition(fieldSize(parcel, header) + parcel.dataPosition());
    }

    /**
     * Throws unless reading stopped exactly at the block's end.
     */
    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Block should end at " + end + " but reading stopped at " + parcel.dataPosition());
        }
    }

    private static int fieldSize(Parcel parcel, int header) {
        // The unsigned shift keeps the top 16 bits as 0..65535. E.g. header 0x00080003 is field 3
        // with 8 bytes; 0xFFFF means the size follows in the next int.
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }
}
