package unnamed;

import android.os.Parcel;

/**
 * Writes numbered fields to a Parcel. Each field starts with an int whose low 16 bits are its id
 * and whose high 16 bits are its size in bytes; 0xFFFF in the high bits means the size follows
 * as the next int (used for the header and for strings, whose size is known only after writing).
 */
final class ParcelWriter {

    private ParcelWriter() {
    }

    // Writes the extended header of a field and returns the position its data starts at.
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    static int beginHeader(Parcel p, int id) {
        return begin(p, id);
    }

    static void finishHeader(Parcel p, int start) {
        end(p, start);
    }

    // A null string is left out, so the reader keeps its default.
    static void writeString(Parcel p, int id, String value) {
        if (value == null) {
            return;
        }
        int start = begin(p, id);
        p.writeString(value);
        end(p, start);
    }

    static void writeLong(Parcel p, int id, long value) {
        p.writeInt(8 << 16 | id);
        p.writeLong(value);
    }

    static void writeInt(Parcel p, int id, int value) {
        p.writeInt(4 << 16 | id);
        p.writeInt(value);
    }

    static void writeBoolean(Parcel p, int id, boolean value) {
        writeInt(p, id, value ? 1 : 0);
    }
}
