/*
 * Queries the media store for videos whose path contains the folder name in
 * ActivityOutputFragmentNew.effectsVideoFolder and shows them, newest first, in a GridView as a
 * one-column list or a grid. onCreateView stores the inflated views in static fields and makes the
 * first load. A message sent to the static handler reloads the list. With static views and
 * adapters, only the view created last is refreshed, and loadVideos needs gridView and emptyLayout
 * set first.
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

public final class VideoGridFragment
  extends Fragment
{
  static int columnCount = 2;
  public static GridView gridView;
  public static VideoGridAdapter gridAdapter;
  public static VideoListAdapter2 listAdapter;
  static TextView titleView;
  static AppTracker settings;
  static LinearLayout emptyLayout;
  static RelativeLayout headerLayout;
  public static Handler handler = new Handler()
  {
    @Override
    public final void handleMessage(Message message)
    {
      VideoGridFragment.loadVideos();
    }
  };
  RelativeLayout footerLayout;
  /**
   * Columns asked of MediaStore; only the _data path is read.
   */
  static String[] projection = { "_id", "_data", "_display_name", "_size", "datetaken" };
  
  // Lists the videos of the output folder, newest first, as a list or a grid.
  public static void loadVideos()
  {
    // Declared before the try so the finally block can close it.
    Cursor cursor = null;
    try
    {
      // Runs the query synchronously. The folder name F becomes the pattern "%F%", matching any
      // path that contains F, while "0" removes zero-byte entries; rows are ordered newest first
      // by datetaken.
      cursor = new CursorLoader(ActivityOutputFragmentNew.instance, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like ? AND _size > ?", new String[] { "%" + ActivityOutputFragmentNew.effectsVideoFolder + "%", "0" }, "datetaken DESC").loadInBackground();
      if ((cursor != null) && (cursor.getCount() > 0))
      {
        ArrayList<MediaItem> items = new ArrayList<MediaItem>();
        // A failing row aborts the load; the catch prints the error and the finally closes the
        // cursor.
        for (int i = 0; i < cursor.getCount(); i++)
        {
          cursor.moveToPosition(i);
          items.add(new MediaItem(cursor.getString(cursor.getColumnIndex("_data")).toString(), false));
        }
        if (cursor != null)
        {
          try
          {
            // Closed early because items already holds all the paths the adapters need.
            cursor.close();
          }
          catch (Exception e) {}
        }
        gridView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Mode 1 gives a one-column list via VideoListAdapter2; otherwise the grid below is built.
        if (AppTracker.getInstance(ActivityOutputFragmentNew.instance).getLayoutMode() == 1)
        {
          gridView.setNumColumns(1);
          listAdapter = new VideoListAdapter2(ActivityOutputFragmentNew.instance, items);
          gridView.setAdapter(listAdapter);
          gridView.invalidateViews();
          return;
        }
        // pageLimit serves as the column count and as the adapter argument, so a value of 2 gives
        // two columns.
        gridView.setNumColumns(ActivityOutputFragmentNew.pageLimit);
        gridAdapter = new VideoGridAdapter(ActivityOutputFragmentNew.instance, items, ActivityOutputFragmentNew.pageLimit);
        gridView.setAdapter(gridAdapter);
        gridView.invalidateViews();
        return;
      }
      // On an empty or null result the empty layout replaces the grid; an empty cursor is closed
      // in the finally block.
      gridView.setVisibility(View.GONE);
      emptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    catch (Exception e)
    {
      try
      {
        // The error is only printed, so the views keep their earlier state.
        e.printStackTrace();
        return;
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }
    }
    finally
    {
      // Runs on every exit, including the empty-result branch, which has no close of its own.
      if (cursor != null)
      {
        cursor.close();
      }
    }
  }
  
  /**
   * Closes the hosting activity; the View argument fits a click callback.
   */
  public final void actFinish(View view)
  {
    getActivity().finish();
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_output_effects, container, false);
    settings = AppTracker.getInstance(getActivity());
    footerLayout = ((RelativeLayout)view.findViewById(R.id.footer_layout));
    headerLayout = (RelativeLayout)view.findViewById(R.id.header_layout);
    titleView = (TextView)view.findViewById(R.id.title_view);
    emptyLayout = (LinearLayout)view.findViewById(R.id.empty_layout);
    // loadVideos hides this layout again once it finds videos.
    emptyLayout.setVisibility(View.GONE);
    columnCount = settings.getLayoutMode();
    gridView = (GridView)view.findViewById(R.id.grid_view);
    loadVideos();
    return view;
  }
}
