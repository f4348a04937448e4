package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The grid form of a video tab of the output browser: the cells are VideoListAdapter2 rows, which
 * the GridView lays out in the given number of columns.
 */
public final class VideoGridAdapter extends VideoListAdapter2 {

    public VideoGridAdapter(Context c, List<MediaItem> f, int columns) {
        super(c, f);
    }
}
