/*
 * Renders the clips the user has picked as a reorderable strip of square thumbnails, each with a
 * remove button. Removing a clip updates several things shared through GalleryActivity: the static
 * selectedClips list, the running totalDuration, the clip count label and currentClipIndex. It
 * then rebuilds this adapter on the activity's clip list view. When the last clip goes while the
 * preview is shown, the activity is put back into gallery-browsing mode.
 */
package unnamed;

import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.util.List;
import com.ralviria.videomusic.videoeditor.R;

public final class ClipListAdapter extends ReorderableArrayAdapter {
    /**
     * Static, so each new ClipListAdapter overwrites it. getView reads thumbnails from whichever
     * list was passed in most recently.
     */
    public static List<MediaClip> clips;
    private ImageView image;
    GalleryActivity activity;
    int columnCount =2;
    public ClipListAdapter(GalleryActivity a, List<MediaClip> items,int mColumnCount) {

        super(a, items,mColumnCount);
        clips=items;
        activity=a;
        columnCount=mColumnCount;
    }
    /**
     * Every call inflates a new row, ignoring convertView, so no view state carries over between
     * positions.
     */
    public View getView(int position, View convertView, ViewGroup viewgroup)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.row_clip, null);
        view.findViewById(R.id.clip_background).setBackgroundColor(Color.parseColor("#cccccc"));
        image = (ImageView) view.findViewById(R.id.clip_thumb);

        int mWidth = activity.getResources().getDisplayMetrics().widthPixels;

        //to set listview item height & width as per screen
        LinearLayout.LayoutParams containerlayoutparam = (LinearLayout.LayoutParams) image.getLayoutParams();
        // Dividing by columnCount + 1 leaves slack beside the columns. For example, a width of
        // 1080 px with 2 columns gives 1080 / 3 = 360 px squares.
        containerlayoutparam.width = (int) (mWidth / (columnCount+1));
        containerlayoutparam.height = (int) (mWidth / (columnCount+1));

        image.setLayoutParams(containerlayoutparam);


        ImageView img1 = (ImageView) view.findViewById(R.id.clip_remove);
        // The tag stores the position as a string; the click handler uses the captured position
        // instead.
        img1.setTag(String.valueOf(position));
        img1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                final int pos=position;
                //remove the selcted imaurl
                MediaClip c=GalleryActivity.selectedClips.remove(pos);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(c.path);
                    // The clip's length is read from the file's metadata and subtracted from the
                    // running total. If the file cannot be read or has no duration, the total is
                    // left unchanged, and the retriever is released either way.
                    activity.totalDuration = activity.totalDuration - Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                }catch(Exception e){
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                activity.clipAdapter=null;
                // A new adapter is built and attached rather than just notifying this one, so
                // every row is re-bound with positions matching the shortened list.
                activity.clipAdapter = new ClipListAdapter(activity, GalleryActivity.selectedClips, activity.getResources().getInteger(R.integer.grid_columns1));
                activity.clipListView.setAdapter(activity.clipAdapter);
                activity.clipCountText.setText(" "+GalleryActivity.selectedClips.size() + " Clip");
                activity.clipAdapter.notifyDataSetChanged();

                //to change preview
                if(activity.currentClipIndex <=GalleryActivity.selectedClips.size() ) {
                    if (pos < activity.currentClipIndex) {
                        activity.currentClipIndex = activity.currentClipIndex - 1;
                    } else if (pos == activity.currentClipIndex && pos > GalleryActivity.selectedClips.size()) {
                        activity.currentClipIndex = 0;
                    }
                    if (activity.currentClipIndex <=0) {
                        activity.currentClipIndex = 0;
                    }
                }else{
                    activity.currentClipIndex = 0;
                }
                // After the adjustments, an index equal to the size is reset to 0. For example,
                // removing the current clip 3 from a list that now holds 3 lands here.
                if (activity.currentClipIndex >=GalleryActivity.selectedClips.size()) {
                    activity.currentClipIndex =0;
                }
                // The preview is only restarted when the gallery is hidden, meaning the user is in
                // preview mode, and only when a clip remains at the index.
                if (!activity.galleryLayout.isShown()) {
                    if ( activity.currentClipIndex < GalleryActivity.selectedClips.size()) {
                        activity.playPreview(GalleryActivity.selectedClips.get(activity.currentClipIndex).path,activity.currentClipIndex);
                    }
                }
                if ( GalleryActivity.selectedClips.size() > 0) {

                } else {
                    // With no clips left, an active preview is stopped and the gallery, count
                    // label, grid and folder spinner are shown again. The spinner is moved to its
                    // last entry and the title is reset according to the activity's mode.
                    if (activity.previewLayout.isShown()) {
                        if (activity.videoView != null) {
                            activity.videoView.stopPlayback();
                        }
                        activity.previewLayout.setVisibility(View.GONE);
                        activity.galleryLayout.setVisibility(View.VISIBLE);
                        activity.clipCountText.setVisibility(View.VISIBLE);
                        activity.gridView.setVisibility(View.VISIBLE);
                        activity.previewControls.setVisibility(View.GONE);
                        activity.resetPreview();

                        activity.folderSpinner.setVisibility(View.VISIBLE);
                        activity.folderSpinner.setSelection(activity.folderAdapter.getCount() - 1);
                        if (activity.mode.equals("Mergevideo")) {
                            activity.titleText.setText(activity.getResources().getString(R.string.title_merge_video));
                        } else {
                            activity.titleText.setText(activity.getResources().getString(R.string.title_select_video));
                        }
                    }
                }


            }

        });




        // Thumbnails load asynchronously from the clip's file path, using the "nomedia" drawable
        // while loading and on error.
        ImageLoader.with(mContext).load(clips.get(position).path).placeholder(R.drawable.nomedia).error(R.drawable.nomedia).into(image);

        return view;
    }

}
