/*
 * Builds one combined list of media paths and shows it in a GridView as a list or a grid. Videos
 * whose path contains the text VideoEditors come first, followed by audio files whose path
 * contains ActivityOutputFragmentNew.rootFolder. onCreateView stores the inflated views in static
 * fields and makes the first load. A message sent to the static handler runs loadMedia again to
 * refresh. The views and adapters are static, so a refresh touches only the view created last, and
 * loadMedia needs gridView and emptyLayout set before it runs.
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

public final class MediaListFragment
  extends Fragment
{
  static int columnCount = 2;
  public static GridView gridView;
  public static MediaGridAdapter gridAdapter;
  public static MusicListAdapter listAdapter;
  static TextView titleView;
  static AppTracker settings;
  static LinearLayout emptyLayout;
  static RelativeLayout headerLayout;
  public static Handler handler = new Handler()
  {
    @Override
    public final void handleMessage(Message message)
    {
      MediaListFragment.loadMedia();
    }
  };
  RelativeLayout footerLayout;
  /**
   * Video rows are sorted by datetaken and audio rows by date_added, which is why the two
   * projections differ in their last column; only _data is read from either.
   */
  static String[] videoProjection = { "_id", "_data", "_display_name", "_size", "datetaken" };
  static String[] audioProjection = { "_id", "_data", "_display_name", "_size", "date_added" };
  
  // Collects the matching videos first, then the audio files, and shows them together.
  public static void loadMedia()
  {
    // Shared by both queries. Videos are appended first and audio after them, so the list is not
    // sorted across the two kinds. For example, 2 videos and 3 audio files give positions 0 to 1
    // for the videos, newest first, and 2 to 4 for the audio, newest first.
    ArrayList<MediaItem> items = new ArrayList<MediaItem>();
    Cursor cursor;
    try
    {
      // The video pattern is fixed text rather than a folder field. The "0" argument drops
      // zero-byte entries, and the query runs at once on the calling thread.
      cursor = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, "_data like ? AND _size > ?", new String[] { "%VideoEditors%", "0" }, "datetaken DESC").loadInBackground();
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        for (int i = 0; i < cursor.getCount(); i++)
        {
          cursor.moveToPosition(i);
          // false marks items that came from the video query; the audio loop below passes true for
          // its items.
          items.add(new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), false));
        }
      }
    }
    catch (Exception e)
    {
      // A failure in the video stage returns at once, so the audio query is skipped and the views
      // stay as they were.
      e.printStackTrace();
      return;
    }
    // Closes the video cursor before the same variable is reused for the audio cursor.
    if (cursor != null)
    {
      try
      {
        cursor.close();
      }
      catch (Exception e) {}
    }
    CursorLoader loader;
    try
    {
      // Only builds the loader; the audio query itself runs later in loadInBackground, inside its
      // own try.
      loader = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioProjection, "_data like ? AND _size > ?", new String[] { "%" + ActivityOutputFragmentNew.rootFolder + "%", "0" }, "date_added DESC");
    }
    catch (Exception e)
    {
      try
      {
        e.printStackTrace();
        return;
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
        return;
      }
    }
    try
    {
      cursor = loader.loadInBackground();
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        for (int i = 0; i < cursor.getCount(); i++)
        {
          cursor.moveToPosition(i);
          items.add(new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), true));
        }
      }
      if (cursor != null)
      {
        try
        {
          cursor.close();
        }
        catch (Exception e) {}
      }
      // The empty layout is shown only when both queries together produced no item.
      if (items.size() > 0)
      {
        gridView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Layout mode 1 gives a single column backed by VideoListAdapter2 for videos and audio
        // alike. Any other mode uses MediaGridAdapter, with pageLimit as the column count.
        if (AppTracker.getInstance(ActivityOutputFragmentNew.instance).getLayoutMode() == 1)
        {
          gridView.setNumColumns(1);
          listAdapter = new VideoListAdapter2(ActivityOutputFragmentNew.instance, items);
          gridView.setAdapter(listAdapter);
          gridView.invalidateViews();
          return;
        }
        gridView.setNumColumns(ActivityOutputFragmentNew.pageLimit);
        gridAdapter = new MediaGridAdapter(ActivityOutputFragmentNew.instance, items, ActivityOutputFragmentNew.pageLimit);
        gridView.setAdapter(gridAdapter);
        gridView.invalidateViews();
        return;
      }
      gridView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    catch (Exception e)
    {
      try
      {
        // Errors in the audio stage are only printed; the video items gathered earlier are then
        // not shown either.
        e.printStackTrace();
        return;
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }
    }
  }
  
  /**
   * Closes the hosting activity; the View parameter matches a click callback signature.
   */
  public final void actFinish(View view)
  {
    getActivity().finish();
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_output_all, container, false);
    super.onCreate(savedInstanceState);
    settings = AppTracker.getInstance(getActivity());
    footerLayout = ((RelativeLayout)view.findViewById(R.id.footer_layout));
    headerLayout = (RelativeLayout)view.findViewById(R.id.header_layout);
    titleView = (TextView)view.findViewById(R.id.title_view);
    emptyLayout = (LinearLayout)view.findViewById(R.id.empty_layout);
    // Start hidden; loadMedia shows it only when nothing is found.
    emptyLayout.setVisibility(View.GONE);
    columnCount = settings.getLayoutMode();
    gridView = (GridView)view.findViewById(R.id.grid_view);
    loadMedia();
    return view;
  }
}
