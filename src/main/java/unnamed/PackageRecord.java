/*
 * Holds one immutable set of package details and writes it into an Android Parcel as tagged
 * fields, each value paired with its field id. PackageRecordCreator, reached through CREATOR,
 * reads those tagged fields back and rebuilds the record. There are two constructors, and their
 * parameter lists differ only in where timestamp sits. The first stores its arguments unchanged
 * and is the one the creator calls. The second checks packageName with ArgumentChecks.requireText
 * and turns an empty label into null before storing.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class PackageRecord extends ParcelableBase {
    /**
     * Android looks up this static field to rebuild records from a Parcel; the static block below
     * sets it to a PackageRecordCreator.
     */
    public static final Parcelable.Creator<PackageRecord> CREATOR;
    public final String packageName;    // 2
    public final String label;          // 3
    public final String url;            // 4
    public final long timestamp;        // 11
    public final String token;          // 5
    public final long startTime;        // 6
    public final long endTime;          // 7
    public final String category;       // 8
    public final boolean enabled;       // 9
    public final boolean visible;       // 10
    public final String message;        // 12
    public final long sizeBytes;        // 13
    public final long durationMs;       // 14
    public final int count;             // 15
    public final boolean active;        // 16

    /**
     * Here timestamp comes after visible, in the order the creator passes it, and no value is
     * checked or normalized, so whatever was parcelled is kept.
     */
    PackageRecord(final String packageName, final String label, final String url,
            final String token, final long startTime, final long endTime,
            final String category, final boolean enabled, final boolean visible,
            final long timestamp, final String message, final long sizeBytes,
            final long durationMs, final int count, final boolean active) {
        this.packageName = packageName;
        this.label = label;
        this.url = url;
        this.timestamp = timestamp;
        this.token = token;
        this.startTime = startTime;
        this.endTime = endTime;
        this.category = category;
        this.enabled = enabled;
        this.visible = visible;
        this.message = message;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
        this.count = count;
        this.active = active;
    }

    PackageRecord(final String packageName, final String label, final String url,
            final long timestamp, final String token, final long startTime, final long endTime,
            final String category, final boolean enabled, final boolean visible,
            final String message, final long sizeBytes, final long durationMs, final int count,
            final boolean active) {
        // Only this constructor checks packageName; records rebuilt from a parcel skip the check.
        ArgumentChecks.requireText(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and "", so either one is stored as null.
        this.label = (TextUtils.isEmpty(label)) ? null : label;
        this.url = url;
        this.timestamp = timestamp;
        this.token = token;
        this.startTime = startTime;
        this.endTime = endTime;
        this.category = category;
        this.enabled = enabled;
        this.visible = visible;
        this.message = message;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
        this.count = count;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is passed to finishHeader once every field is written, so all
        // field writes must stay between these two calls.
        int start = ParcelWriter.beginHeader(out, 20293);
        // Each value goes out with its id, and the creator matches on that id rather than on
        // position; that is why timestamp, declared fourth, is written as id 11 after visible.
        ParcelWriter.writeString(out, 2, this.packageName);
        ParcelWriter.writeString(out, 3, this.label);
        ParcelWriter.writeString(out, 4, this.url);
        ParcelWriter.writeString(out, 5, this.token);
        ParcelWriter.writeLong(out, 6, this.startTime);
        ParcelWriter.writeLong(out, 7, this.endTime);
        ParcelWriter.writeString(out, 8, this.category);
        ParcelWriter.writeBoolean(out, 9, this.enabled);
        ParcelWriter.writeBoolean(out, 10, this.visible);
        ParcelWriter.writeLong(out, 11, this.timestamp);
        ParcelWriter.writeString(out, 12, this.message);
        ParcelWriter.writeLong(out, 13, this.sizeBytes);
        ParcelWriter.writeLong(out, 14, this.durationMs);
        ParcelWriter.writeInt(out, 15, this.count);
        ParcelWriter.writeBoolean(out, 16, this.active);
        ParcelWriter.finishHeader(out, start);
    }

    static {
        // Runs once when the class loads, so CREATOR is set before any parcel is read.
        CREATOR = new PackageRecordCreator();
    }
}
