/*
 * Reads back the records that ParcelWriter writes. readHeader checks the record header and returns
 * where its fields end; the caller then reads each field's header int and passes it to readString,
 * readInt, readLong, readBoolean or skipField, and finally passes that end to checkEnd. Fixed-size
 * fields throw BadParcelableException when their declared size does not match.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Reads the fields that ParcelWriter writes; each read takes the field's header int. */
final class ParcelReader {

    private ParcelReader() {
    }

    // The size in the header's high 16 bits, or, when they are 0xFFFF, the int that follows.
    private static int size(Parcel p, int header) {
        // For example, header 0x00040005 gives 4 bytes for field 5. For 0xFFFF0003 the size is
        // read from the next int, which moves the parcel position, so callers take the data start
        // only after this call.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    private static void expect(Parcel p, int header, int size) {
        int actual = size(p, header);
        if (actual != size) {
            throw new BadParcelableException("field " + (header & 0xFFFF) + " has " + actual + " bytes, expected " + size);
        }
    }

    /** Reads the record's header and returns the position where its fields end. */
    static int readHeader(Parcel p) {
        int header = p.readInt();
        // The low 16 bits of a record header must be exactly 20293; anything else is not one of
        // these records.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("bad record header 0x" + Integer.toHexString(header));
        }
        int size = size(p, header);
        int start = p.dataPosition();
        int end = start + size;
        // A negative extended size, or one that runs past the parcel's data, means the record is
        // cut short or corrupt.
        if (size < 0 || end > p.dataSize()) {
            throw new BadParcelableException("record size " + size + " past the parcel's end");
        }
        return end;
    }

    static String readString(Parcel p, int header) {
        int size = size(p, header);
        int start = p.dataPosition();
        // A zero-size string field reads as null and consumes nothing.
        if (size == 0) {
            return null;
        }
        String value = p.readString();
        // Jump to the declared end, whatever readString consumed, so the next header int is read
        // from the right place.
        p.setDataPosition(start + size);
        return value;
    }

    static long readLong(Parcel p, int header) {
        // A long field must declare exactly 8 bytes.
        expect(p, header, 8);
        return p.readLong();
    }

    static int readInt(Parcel p, int header) {
        expect(p, header, 4);
        return p.readInt();
    }

    static boolean readBoolean(Parcel p, int header) {
        // Any nonzero int reads as true; ParcelWriter writes 1 or 0.
        return readInt(p, header) != 0;
    }

    /**
     * Used for field ids the caller does not know: it moves past the data without reading it.
     */
    static void skipField(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    static void checkEnd(Parcel p, int end) {
        // Every field must have been consumed exactly up to the end that readHeader returned.
        if (p.dataPosition() != end) {
            throw new BadParcelableException("record read to " + p.dataPosition() + ", its end is " + end);
        }
    }
}
