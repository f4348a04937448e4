/*
 * Lists audio files from the media store whose path contains
 * ActivityOutputFragmentNew.videoToMp3Folder, newest first, as a grid or a single-column list.
 * onCreateView inflates the layout, keeps the header, title, empty layout and grid in static
 * fields, then calls loadMedia. loadMedia queries the store, turns each row's file path into a
 * MediaItem and installs a new adapter. Because loadMedia and the views are static, any message
 * posted to the static handler reloads whichever views the latest onCreateView stored. Each
 * instance also owns a MediaPlayer, released in onDestroy, and a runnable that moves a seek bar to
 * the playback position.
 */
package unnamed;

import android.database.Cursor;
import android.media.MediaPlayer;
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import java.util.ArrayList;
import com.ralviria.videomusic.videoeditor.R;

public final class AudioListFragment extends Fragment {
    /**
     * Shared by every instance and replaced on each onCreateView with the instance for the current
     * activity.
     */
    static AppTracker settings;
    static TextView titleView;
    /**
     * Starts at 2 and is overwritten with the stored view mode in onCreateView; loadMedia takes
     * its column count from the view mode and pageLimit, not from this field.
     */
    static int columnCount = 2;
    public static GridView gridView;
    public static MusicListAdapter listAdapter;
    public static AudioGridAdapter gridAdapter;
    RelativeLayout footerLayout;
    static RelativeLayout headerLayout;
    static LinearLayout emptyLayout;
    MediaPlayer player;
    SeekBar seekBar;
    Handler progressHandler;
    Runnable progressUpdater;
    /**
     * Built when the class is first initialised, so it is bound to that thread's looper; any
     * message it receives, whatever its content, triggers a full reload.
     */
    public static Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            AudioListFragment.loadMedia();
        }
    };
    /**
     * Of these columns, only _data is read when building items; date_added is used for the sort
     * order.
     */
    static String[] projection = new String[] { "_id", "_data", "_display_name", "_size", "date_added" };
    
    public AudioListFragment() {
        this.player = new MediaPlayer();
        // Polls the player every 500 ms and moves the seek bar to the current position. It stops
        // rescheduling itself once the player is null, as after onDestroy, or once the position
        // passes the duration.
        this.progressUpdater = new Runnable() {
            @Override
            public final void run() {
                if (AudioListFragment.this.player != null && AudioListFragment.this.player.getCurrentPosition() <= AudioListFragment.this.player.getDuration()) {
                    AudioListFragment.this.seekBar.setProgress(AudioListFragment.this.player.getCurrentPosition());
                    AudioListFragment.this.progressHandler.postDelayed(AudioListFragment.this.progressUpdater, 500L);
                }
            }
        };
        this.progressHandler = new Handler();
    }
    
    public static void loadMedia() {
        try {
            // The query runs synchronously on the calling thread. It keeps rows whose path
            // contains the folder anywhere and whose size is above 0, sorted newest first. For
            // example, with folder F, a path /x/F/a.mp3 of size 0 is skipped, and the same path
            // with size 2048 matches.
            final Cursor cursor = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AudioListFragment.projection, "_data like ? AND _size > ?", new String[] { "%" + ActivityOutputFragmentNew.videoToMp3Folder + "%", "0" }, "date_added DESC").loadInBackground();
            if (cursor != null && cursor.getCount() > 0) {
                final ArrayList<MediaItem> mediaList = new ArrayList<MediaItem>();
                try {
                    // Rows are read by index, so the list keeps the query order: three rows give
                    // items 0, 1 and 2 from newest to oldest. A row with a null path throws, and
                    // the outer catch leaves the views as they were.
                    for (int i = 0; i < cursor.getCount(); ++i) {
                        cursor.moveToPosition(i);
                        final MediaItem mediaItem = new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), true);
                        mediaList.add(mediaItem);
                    }
                }
                finally {
                    // Closes the cursor even when building an item throws, before the outer catch
                    // prints the error.
                    cursor.close();
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    }
                    catch (Exception ex) {}
                }
                // The view mode is read again on every load, so a changed
                // setting takes effect at the next reload.
                AudioListFragment.gridView.setVisibility(View.VISIBLE);
                AudioListFragment.emptyLayout.setVisibility(View.GONE);
                // View mode 1 shows a single-column list
                if (AppTracker.getInstance(ActivityOutputFragmentNew.instance).getViewMode() == 1) {
                    AudioListFragment.gridView.setNumColumns(1);
                    unnamed.AudioListFragment.listAdapter = new MusicListAdapter(ActivityOutputFragmentNew.instance, mediaList);
                    AudioListFragment.gridView.setAdapter(AudioListFragment.listAdapter);
                    AudioListFragment.gridView.invalidateViews();
                }
                else {
                    // Any view mode other than 1 uses pageLimit both as the grid's column count
                    // and as an adapter argument.
                    AudioListFragment.gridView.setNumColumns(ActivityOutputFragmentNew.pageLimit);
                    AudioListFragment.gridAdapter = new AudioGridAdapter(ActivityOutputFragmentNew.instance, mediaList, ActivityOutputFragmentNew.pageLimit);
                    AudioListFragment.gridView.setAdapter(AudioListFragment.gridAdapter);
                    AudioListFragment.gridView.invalidateViews();
                }
            }
            else {
                // A null or empty result shows the empty layout instead of the
                // grid.
                if (cursor != null) {
                    cursor.close();
                }
                AudioListFragment.gridView.setVisibility(View.GONE);
                AudioListFragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            // Failures are only printed and the screen keeps its previous state. This includes a
            // call made before onCreateView has stored gridView and emptyLayout.
            try {
                e.printStackTrace();
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Ignores its View argument and finishes the hosting activity.
     */
    public final void actFinish(final View view) {
        this.getActivity().finish();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_output_mp3, container,false);
        AudioListFragment.settings = AppTracker.getInstance(this.getActivity());
        this.footerLayout = (RelativeLayout)inflate.findViewById(R.id.footer_layout);
        AudioListFragment.headerLayout = (RelativeLayout)inflate.findViewById(R.id.header_layout);
        AudioListFragment.titleView = (TextView)inflate.findViewById(R.id.title_view);
        (AudioListFragment.emptyLayout = (LinearLayout)inflate.findViewById(R.id.empty_layout)).setVisibility(View.GONE);
        // Stores the view mode in columnCount; loadMedia reads the mode again on its own.
        AudioListFragment.columnCount = AudioListFragment.settings.getViewMode();
        AudioListFragment.gridView = (GridView)inflate.findViewById(R.id.grid_view);
        // Runs last, once gridView and emptyLayout are assigned, because loadMedia writes to both.
        AudioListFragment.loadMedia();
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling the player after release also ends the progress runnable, whose null check stops
        // it from rescheduling.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }
}
