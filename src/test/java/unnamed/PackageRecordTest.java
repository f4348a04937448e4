/*
 * Checks that a PackageRecord written to a Parcel reads back unchanged, and that the reader works
 * by field numbers under a header: it skips numbers it does not know and leaves any field it is
 * not given at its default.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(host.HostRunner.class)
public class PackageRecordTest {

    private static Object[] fields(PackageRecord r) {
        return new Object[] {r.packageName, r.label, r.url, r.timestamp, r.token, r.startTime, r.endTime,
                r.category, r.enabled, r.visible, r.message, r.sizeBytes, r.durationMs, r.count, r.active};
    }

    @Test
    public void roundTripKeepsEveryField() {
        // The values avoid any easy match with defaults: a negative startTime, an endTime beyond
        // the int range (1L << 40), and booleans the other way round from the defaults the second
        // test expects.
        PackageRecord in = new PackageRecord("com.example.app", "Label", "http://x/y", 1234567890123L, "tok",
                -5L, 1L << 40, "cat", false, true, "msg", 77L, 9000L, 42, false);
        Parcel p = Parcel.obtain();
        in.writeToParcel(p, 0);
        p.setDataPosition(0);
        PackageRecord out = PackageRecord.CREATOR.createFromParcel(p);
        assertArrayEquals(fields(in), fields(out));
        // The reader must stop exactly at the end of the data, so no field is left unread and none
        // is read twice.
        assertEquals(p.dataSize(), p.dataPosition());
    }

    @Test
    public void unknownFieldIsSkippedAndAbsentFieldsKeepDefaults() {
        Parcel p = Parcel.obtain();
        // Hand-builds a parcel with the low-level writer. Field numbers 40 and 41 are ones
        // PackageRecord does not read, placed between known fields so that skipping them has to
        // land on field 15.
        int start = ParcelWriter.beginHeader(p, 20293);
        ParcelWriter.writeString(p, 2, "com.example.app");
        ParcelWriter.writeString(p, 40, "from a newer writer");
        ParcelWriter.writeLong(p, 41, 5L);
        ParcelWriter.writeInt(p, 15, 3);
        ParcelWriter.finishHeader(p, start);
        p.setDataPosition(0);
        PackageRecord r = PackageRecord.CREATOR.createFromParcel(p);
        assertEquals("com.example.app", r.packageName);
        assertEquals(3, r.count);
        assertNull(r.label);
        assertEquals(Integer.MIN_VALUE, r.timestamp);
        assertEquals(true, r.enabled);
    }
}
