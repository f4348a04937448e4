package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The grid form of the "All" tab of the output browser: the cells are VideoListAdapter2 rows, which
 * the GridView lays out in the given number of columns.
 */
public final class MediaGridAdapter extends VideoListAdapter2 {

    public MediaGridAdapter(Context c, List<MediaItem> f, int columns) {
        super(c, f);
    }
}
