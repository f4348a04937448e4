/*
 * Shows the device's video folders ("buckets") as a two-column grid of square cover thumbnails,
 * with each row's folder name and the cover's parent directory. Tapping a row queries MediaStore
 * for the videos in that folder, newest first, and swaps the activity's grid adapter for a
 * GalleryItemAdapter built from those paths. The adapter reads and writes shared state on the
 * GalleryActivity it is given: gridView, mediaCursor, galleryItemAdapter, titleText and
 * folderSpinner. Rows whose BucketItem carries a custom view are returned as-is and skip all
 * binding.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.ralviria.videomusic.videoeditor.R;

/**
 * Backed by the caller's BucketItem list, which is also handed to ArrayAdapter, so getCount and
 * getItem read the same list.
 */
public final  class BucketListAdapter extends ArrayAdapter {
    private ArrayList<BucketItem> buckets;
    private boolean ascending;
    private GalleryActivity activity;
    /**
     * Starts at 0 and is set to the tapped bucket's id in the row click handler.
     */
    int selectedBucketId = 0;
    LayoutInflater inflater;
    private int mWidth;
    public static BucketListAdapter instance;
    List<Object> items = new ArrayList<>();


    public static int randomCount = 2;
    int offset = 0;

    /**
     * Construction switches the activity's grid to two columns and sets the static
     * GalleryActivity.galleryMode to 1, so building this adapter changes activity state as well as
     * providing rows.
     */
    public BucketListAdapter( GalleryActivity a,  ArrayList<BucketItem> f) {
        super(a, 0, f);
        GalleryActivity.galleryMode = 1;
        this.buckets=f;
        this.activity=a;
        ascending=true;
        inflater = LayoutInflater.from(this.activity);
        a.gridView.setNumColumns(2);
        // pickRandomCount retries until it draws a value no larger than the list size, so it is
        // only called for a non-empty list.
        if (this.buckets.size() > 0) {
            randomCount = pickRandomCount();
        }
    }

    /**
     * Turns the query result into UrlItems and installs them as the grid's new adapter. With an
     * empty cursor nothing changes and the bucket grid stays on screen.
     */
    private void loadClips(Cursor mMediaCursor,String BucketName,int BucketId) {
        int i;
        if (mMediaCursor.getCount() > 0) {
            final ArrayList<UrlItem> mVideoItem = new ArrayList<UrlItem>();
            for (i = 0; i < mMediaCursor.getCount(); i++) {
                mMediaCursor.moveToPosition(i);
                int column_index = mMediaCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // Paths ending in ".flv" are left out of the clip list.
                if(!mMediaCursor.getString(column_index).toString().endsWith(".flv")) {
                    mVideoItem.add(new UrlItem(mMediaCursor.getString(column_index).toString()));
                }
            }
            if (activity instanceof GalleryActivity) {
               // The new adapter gets a reference back to this bucket adapter plus the bucket name
               // and id, so it knows which folder it lists.
               activity.galleryItemAdapter = new GalleryItemAdapter(activity, mVideoItem, this,BucketName,BucketId);
                 activity.gridView.setAdapter(activity.galleryItemAdapter);
            }
        }
    }


    /**
     * Draws 1 to 3 and keeps the draw only if the list holds at least that many buckets. For
     * example, with 2 buckets a draw of 3 is rejected and drawn again, and 1 or 2 is returned.
     */
    private int pickRandomCount() {
        while (true) {
            int r = new Random().nextInt(3) + 1;
            if (this.buckets.size() >= r) {
                return r;
            }
        }
    }

    public int getCount() {
        return this.buckets.size();
    }

    public Object getItem(int id) {
        return this.buckets.get(id);
    }

    /**
     * The row id is simply the position.
     */
    public long getItemId(int id) {
        return (long) id;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A custom view bypasses inflation, thumbnail sizing and the click listener entirely.
        if (this.buckets.get(position).hasCustomView) {
            return (View) this.buckets.get(position).customView;
        }
        final ViewHolder holder;
        View v;
        LinearLayout container;
        // A fresh row is inflated when there is nothing to recycle, when the recycled view is not
        // a LinearLayout, or when it has no ViewHolder tag. Only a tagged LinearLayout is reused.
        if (convertView == null || !(convertView instanceof LinearLayout)) {
            DisplayMetrics d = this.activity.getResources().getDisplayMetrics();
            // The screen width is stored only when a row is inflated. Recycled rows size their
            // thumbnails from the last stored value.
            this.mWidth = d.widthPixels;
            v = inflater.inflate(R.layout.row_bucket, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) v.findViewById(R.id.bucket_thumb);
            holder.titleText = (TextView) v.findViewById(R.id.bucket_name);
            holder.subtitleText = (TextView)v.findViewById(R.id.bucket_path);
            container = (LinearLayout) holder.thumbnail.getParent();
            v.setTag(holder);
        } else if (convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
            container = (LinearLayout) holder.thumbnail.getParent();
        } else {
            DisplayMetrics d = this.activity.getResources().getDisplayMetrics();
            this.mWidth = d.widthPixels;
            v = inflater.inflate(R.layout.row_bucket, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) v.findViewById(R.id.bucket_thumb);
            holder.titleText = (TextView) v.findViewById(R.id.bucket_name);
            holder.subtitleText = (TextView)v.findViewById(R.id.bucket_path);
            container = (LinearLayout) holder.thumbnail.getParent();
            v.setTag(holder);
        }
        try {
            LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) holder.thumbnail.getLayoutParams();
            // Half the screen width gives square thumbnails that fill the two grid columns; a 1080
            // px wide screen gives 540 x 540.
            viewParams.width = this.mWidth / 2;
            viewParams.height = this.mWidth / 2;
            holder.thumbnail.setLayoutParams(viewParams);
            ImageLoader.with(this.activity).load(buckets.get(position).coverPath.toString()).placeholder(R.drawable.nomedia).error(R.drawable.nomedia).into(holder.thumbnail);

        }catch(Exception e){

        }
        // The listener is set again on every bind, so a recycled row always responds for its
        // current position rather than the one it was first built for.
        container.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The folder name comes from the title shown in the clicked row, and the id from
                // the bucket at this position. Both go into the query.
                TextView selectedTitle = (TextView) view.findViewById(R.id.bucket_name);
                String bucketName = selectedTitle.getText().toString();
                int bucketId = buckets.get(position).bucketId;
                try {
                    // the bucket name is passed as a selection argument
                    String selectConditions =MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME + " = ?" + " And " +MediaStore.Video.VideoColumns.BUCKET_ID   + " = " + bucketId  ;
                    Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = new String[] {
                             MediaStore.Video.Media.DATA,MediaStore.Video.Media._ID};
                    // The activity holds a single media cursor, so the previous one is closed
                    // before it is replaced.
                    if (activity.mediaCursor != null && !activity.mediaCursor.isClosed()) {
                        activity.mediaCursor.close();
                    }
                    // Only the file path and _ID columns are fetched, sorted by DATE_TAKEN
                    // descending. Any exception from the query or from loadClips is printed, and
                    // the title and spinner updates below still run.
                    activity.mediaCursor= activity.getContentResolver().query(images, projection,selectConditions, new String[] {bucketName}, MediaStore.Video.Media.DATE_TAKEN+" DESC");
                    loadClips(activity.mediaCursor,bucketName,bucketId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(activity instanceof GalleryActivity) {
                    activity.titleText.setText(selectedTitle.getText().toString());
                }
                activity.folderSpinner.setVisibility(View.GONE);
                // Recorded after the grid has been switched, so it names the bucket whose clips
                // are now showing.
                selectedBucketId = buckets.get(position).bucketId;
            }
        });
        holder.titleText.setText(this.buckets.get(position).bucketName);
        try {
            // The subtitle is the directory containing the cover file. If coverPath is null the
            // exception is swallowed and the subtitle keeps its previous text.
            holder.subtitleText.setText(new File(this.buckets.get(position).coverPath).getParent());
        }catch (Exception e){}
        return v;
    }



    final class ViewHolder {
        ImageView thumbnail;
        TextView titleText;
        TextView subtitleText;
    }



}
