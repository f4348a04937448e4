/*
 * Rebuilds a PackageRecord from a Parcel laid out by PackageRecord.writeToParcel. It reads the
 * header to learn where this object's data ends, then reads one field header per pass until that
 * position is reached. Each pass sends the value to the local variable matching its id. Ids absent
 * from the parcel leave their variable at its default, and ids with no case are skipped. The
 * result is built through the constructor that stores values unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PackageRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // end marks where this record's data stops in the parcel and bounds the loop below.
        int end = ParcelReader.readHeader(in);

        // Defaults apply to ids absent from the parcel: timestamp starts at Integer.MIN_VALUE
        // widened to long, enabled and active start true, and the rest start at zero, false or
        // null; for example, a parcel without id 9 yields enabled true.
        long timestamp = Integer.MIN_VALUE;
        long startTime = 0L;
        long endTime = 0L;
        long sizeBytes = 0L;
        long durationMs = 0L;
        int count = 0;
        boolean enabled = true;
        boolean visible = false;
        boolean active = true;
        String packageName = null;
        String label = null;
        String url = null;
        String token = null;
        String category = null;
        String message = null;



        // Each pass consumes exactly one field, so the loop ends once the position reaches end.
        while (in.dataPosition() < end) {
            int header = in.readInt();

            // Only the low 16 bits choose the case, for example 65535 & 0x0008000B gives 11,
            // timestamp; the full header still goes to the reader.
            switch (65535 & header) {
                case 2:
                    packageName = ParcelReader.readString(in, header);
                    break;
                case 3:
                    label = ParcelReader.readString(in, header);
                    break;
                case 4:
                    url = ParcelReader.readString(in, header);
                    break;
                case 5:
                    token = ParcelReader.readString(in, header);
                    break;
                case 6:
                    startTime = ParcelReader.readLong(in, header);
                    break;
                case 7:
                    endTime = ParcelReader.readLong(in, header);
                    break;
                case 8:
                    category = ParcelReader.readString(in, header);
                    break;
                case 9:
                    enabled = ParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    visible = ParcelReader.readBoolean(in, header);
                    break;
                case 11:
                    timestamp = ParcelReader.readLong(in, header);
                    break;
                case 12:
                    message = ParcelReader.readString(in, header);
                    break;
                case 13:
                    sizeBytes = ParcelReader.readLong(in, header);
                    break;
                case 14:
                    durationMs = ParcelReader.readLong(in, header);
                    break;
                case 15:
                    count = ParcelReader.readInt(in, header);
                    break;
                case 16:
                    active = ParcelReader.readBoolean(in, header);
                    break;
                // Ids with no case, such as 1 or 17, are passed over rather than failing the read.
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        // Compares the position after the loop with end before the record is built.
        ParcelReader.checkEnd(in, end);
        // Goes through the raw constructor, so an empty label is kept as is and packageName is not
        // passed to ArgumentChecks.requireText.
        return new PackageRecord(packageName, label, url, token, startTime, endTime, category,
                enabled, visible, timestamp, message, sizeBytes, durationMs, count, active);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start null; the caller fills each slot with createFromParcel.
        return new PackageRecord[size];
    }
}
