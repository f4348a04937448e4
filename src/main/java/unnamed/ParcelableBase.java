package unnamed;

import android.os.Parcelable;

/** Base of the records that write themselves as a header followed by numbered fields. */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
