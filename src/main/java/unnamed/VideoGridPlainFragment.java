/*
 * Lists video files from the media store whose path contains
 * ActivityOutputFragmentNew.videoSpeedFolder, newest by date taken first, as a grid or a
 * single-column list. onCreateView inflates the layout, saves the views in static fields and calls
 * loadMedia. loadMedia queries the store, builds a MediaItem from each row's path inside a try
 * whose finally closes the cursor, then replaces the grid's adapter. The static handler reruns
 * loadMedia on any message, using the views stored by the latest onCreateView.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.CursorLoader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import java.util.ArrayList;
import com.ralviria.videomusic.videoeditor.R;

public final class VideoGridPlainFragment extends Fragment {
    static AppTracker settings;
    static TextView titleView;
    /**
     * Set from the view mode in onCreateView; loadMedia uses the view mode and pageLimit for the
     * column count instead.
     */
    static int columnCount = 2;
    public static GridView gridView;
    public static VideoListAdapter2 listAdapter;
    public static VideoGridAdapter gridAdapter;
    RelativeLayout footerLayout;
    static RelativeLayout headerLayout;
    static LinearLayout emptyLayout;
    /**
     * Created on the thread that first initialises the class and bound to its looper; every
     * message reloads the list.
     */
    public static Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            VideoGridPlainFragment.loadMedia();
        }
    };
    /**
     * _data is the only column read per row; datetaken drives the sort.
     */
    static String[] projection = new String[] { "_id", "_data", "_display_name", "_size", "datetaken" };

    public static void loadMedia() {
        try {
            // Runs the query on the calling thread. It keeps rows whose path contains the folder
            // and whose size is over 0: under folder F, /x/F/s.mp4 at 0 bytes is dropped and at
            // 8192 bytes is listed.
            final Cursor cursor = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoGridPlainFragment.projection, "_data like ? AND _size > ?", new String[] { "%" + ActivityOutputFragmentNew.videoSpeedFolder + "%", "0" }, "datetaken DESC").loadInBackground();
            if (cursor != null && cursor.getCount() > 0) {
                final ArrayList<MediaItem> mediaList = new ArrayList<MediaItem>();
                try {
                    // Reads rows by index in query order. A null path throws; the finally still
                    // closes the cursor, then the outer catch prints the error.
                    for (int i = 0; i < cursor.getCount(); ++i) {
                        cursor.moveToPosition(i);
                        final MediaItem mediaItem = new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), false);
                        mediaList.add(mediaItem);
                    }
                } finally {
                    // Closes the cursor whether or not item building succeeds, and swallows any
                    // error from the close itself.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        }
                        catch (Exception ex) {}
                    }
                }
                // The view mode is read again on every load, so a changed
                // setting takes effect at the next reload.
                VideoGridPlainFragment.gridView.setVisibility(View.VISIBLE);
                VideoGridPlainFragment.emptyLayout.setVisibility(View.GONE);
                // View mode 1 shows a single-column list
                if (AppTracker.getInstance(ActivityOutputFragmentNew.instance).getViewMode() == 1) {
                    VideoGridPlainFragment.gridView.setNumColumns(1);
                    unnamed.VideoGridPlainFragment.listAdapter = new VideoListAdapter2(ActivityOutputFragmentNew.instance, mediaList);
                    VideoGridPlainFragment.gridView.setAdapter(VideoGridPlainFragment.listAdapter);
                    VideoGridPlainFragment.gridView.invalidateViews();
                }
                else {
                    // Grid mode uses pageLimit as the column count and passes it to the adapter.
                    VideoGridPlainFragment.gridView.setNumColumns(ActivityOutputFragmentNew.pageLimit);
                    VideoGridPlainFragment.gridAdapter = new VideoGridAdapter(ActivityOutputFragmentNew.instance, mediaList, ActivityOutputFragmentNew.pageLimit);
                    VideoGridPlainFragment.gridView.setAdapter(VideoGridPlainFragment.gridAdapter);
                    VideoGridPlainFragment.gridView.invalidateViews();
                }
            }
            else {
                // A null or empty result shows the empty layout instead of the
                // grid.
                VideoGridPlainFragment.gridView.setVisibility(View.GONE);
                VideoGridPlainFragment.emptyLayout.setVisibility(View.VISIBLE);
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        catch (Exception e) {
            try {
                // Errors, including null views when onCreateView has not run yet, are printed
                // only.
                e.printStackTrace();
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public final void actFinish(final View view) {
        this.getActivity().finish();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_output_speed,container,false);
        VideoGridPlainFragment.settings = AppTracker.getInstance(this.getActivity());
        this.footerLayout = (RelativeLayout)inflate.findViewById(R.id.footer_layout);
        VideoGridPlainFragment.headerLayout = (RelativeLayout)inflate.findViewById(R.id.header_layout);
        VideoGridPlainFragment.titleView = (TextView)inflate.findViewById(R.id.title_view);
        (VideoGridPlainFragment.emptyLayout = (LinearLayout)inflate.findViewById(R.id.empty_layout)).setVisibility(View.GONE);
        // Copies the stored view mode; loadMedia reads it again itself.
        VideoGridPlainFragment.columnCount = VideoGridPlainFragment.settings.getViewMode();
        VideoGridPlainFragment.gridView = (GridView)inflate.findViewById(R.id.grid_view);
        // Placed after the grid and empty layout are assigned, since loadMedia uses both.
        VideoGridPlainFragment.loadMedia();
        return inflate;
    }
}
