/*
 * Lists video files from the media store whose path contains
 * ActivityOutputFragmentNew.videoMergeFolder, most recently taken first, in a grid or a
 * single-column list. onCreateView inflates the layout, stores the views in static fields and
 * calls loadMedia. loadMedia queries the store, makes one MediaItem per file path and installs a
 * new adapter. Any message sent to the static handler repeats that reload on the views saved by
 * the latest onCreateView. The cursor is declared before the try so a finally block can close it
 * however loadMedia ends.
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

public final class VideoGridFragment2 extends Fragment {
    static AppTracker settings;
    static TextView titleView;
    /**
     * Overwritten with the stored view mode in onCreateView; loadMedia picks its columns from the
     * view mode and pageLimit.
     */
    static int columnCount = 2;
    public static GridView gridView;
    public static VideoListAdapter2 listAdapter;
    public static VideoGridAdapter gridAdapter;
    RelativeLayout footerLayout;
    static RelativeLayout headerLayout;
    static LinearLayout emptyLayout;
    /**
     * Tied to the looper of the thread that first initialises the class; any message triggers
     * loadMedia.
     */
    public static Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            VideoGridFragment2.loadMedia();
        }
    };
    /**
     * Only _data is read per row; datetaken sets the order.
     */
    static String[] projection = new String[] { "_id", "_data", "_display_name", "_size", "datetaken" };

    public static void loadMedia() {
        // Kept outside the try so the finally block can close it whether the query succeeds, is
        // empty or throws.
        Cursor cursor = null;
        try {
            // Queries synchronously for rows whose path contains the folder and whose size is
            // above 0: under folder F, a 0-byte /x/F/m.mp4 is left out and a 1024-byte one is
            // included.
            cursor = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoGridFragment2.projection, "_data like ? AND _size > ?", new String[] { "%" + ActivityOutputFragmentNew.videoMergeFolder + "%", "0" }, "datetaken DESC").loadInBackground();
            if (cursor != null && cursor.getCount() > 0) {
                final ArrayList<MediaItem> mediaList = new ArrayList<MediaItem>();
                // Visits rows by index in query order, giving one item per row; a null path throws
                // and is handled by the catch.
                for (int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);
                    final MediaItem mediaItem = new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), false);
                    mediaList.add(mediaItem);
                }
                // Frees the cursor as soon as the paths are copied, before the adapters are built.
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Exception ex) {}
                }
                // The view mode is read again on every load, so a changed
                // setting takes effect at the next reload.
                VideoGridFragment2.gridView.setVisibility(View.VISIBLE);
                VideoGridFragment2.emptyLayout.setVisibility(View.GONE);
                // View mode 1 shows a single-column list
                if (AppTracker.getInstance(ActivityOutputFragmentNew.instance).getViewMode() == 1) {
                    VideoGridFragment2.gridView.setNumColumns(1);
                    unnamed.VideoGridFragment2.listAdapter = new VideoListAdapter2(ActivityOutputFragmentNew.instance, mediaList);
                    VideoGridFragment2.gridView.setAdapter(VideoGridFragment2.listAdapter);
                    VideoGridFragment2.gridView.invalidateViews();
                }
                else {
                    // Outside mode 1, pageLimit gives the column count and is passed to the
                    // adapter as well.
                    VideoGridFragment2.gridView.setNumColumns(ActivityOutputFragmentNew.pageLimit);
                    VideoGridFragment2.gridAdapter = new VideoGridAdapter(ActivityOutputFragmentNew.instance, mediaList, ActivityOutputFragmentNew.pageLimit);
                    VideoGridFragment2.gridView.setAdapter(VideoGridFragment2.gridAdapter);
                    VideoGridFragment2.gridView.invalidateViews();
                }
            }
            else {
                // A null or empty result shows the empty layout instead of the
                // grid.
                VideoGridFragment2.gridView.setVisibility(View.GONE);
                VideoGridFragment2.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            try {
                // Failures, such as null views before onCreateView has run, are printed and the
                // views stay unchanged.
                e.printStackTrace();
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        finally {
            // Reached after the success, empty and failure paths alike; a failing close is
            // swallowed here.
            if (cursor != null) {
                try {
                    cursor.close();
                }
                catch (Exception ex) {}
            }
        }
    }

    public final void actFinish(final View view) {
        this.getActivity().finish();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_output_merge,container,false);
        VideoGridFragment2.settings = AppTracker.getInstance(this.getActivity());
        this.footerLayout = (RelativeLayout)inflate.findViewById(R.id.footer_layout);
        VideoGridFragment2.headerLayout = (RelativeLayout)inflate.findViewById(R.id.header_layout);
        VideoGridFragment2.titleView = (TextView)inflate.findViewById(R.id.title_view);
        (VideoGridFragment2.emptyLayout = (LinearLayout)inflate.findViewById(R.id.empty_layout)).setVisibility(View.GONE);
        // Holds the view mode; loadMedia reads the mode again.
        VideoGridFragment2.columnCount = VideoGridFragment2.settings.getViewMode();
        VideoGridFragment2.gridView = (GridView)inflate.findViewById(R.id.grid_view);
        // Comes after the grid and empty layout are stored, because loadMedia updates both.
        VideoGridFragment2.loadMedia();
        return inflate;
    }
}
