package com.ralviria.videomusic.videoeditor.gallery;

import android.app.Activity;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BucketItem;
import unnamed.BucketListAdapter;
import unnamed.ClipListAdapter;
import unnamed.FileHelper;
import unnamed.FolderSpinnerAdapter;
import unnamed.GalleryItemAdapter;
import unnamed.MediaClip;

/**
 * Video picker opened from the home screen with the tool in the "flag" extra. It shows the video
 * folders of MediaStore, then the videos of the folder tapped; GalleryItemAdapter opens the tool
 * with the tapped video. For "Mergevideo" the tapped videos go to a clip strip instead, Next plays
 * them one after the other, and Merge hands them to MergeVideoService through
 * FFmpegBroadCastReciever.
 */
public class GalleryActivity extends Activity {
    public static GalleryActivity instance;
    /** 1 while the folder grid is shown, 2 while the videos of a folder are. */
    public static int galleryMode;
    public static List<MediaClip> selectedClips = new ArrayList<MediaClip>();
    /** The paths of selectedClips, in order, as the merge reads them. */
    public static ArrayList<String> selectedPaths = new ArrayList<String>();

    public GridView gridView;
    public int columnCount;
    public long totalDuration;
    public String featureType;
    public String mode;
    public ClipListAdapter clipAdapter;
    public GridView clipListView;
    public TextView clipCountText;
    public int currentClipIndex;
    public View galleryLayout;
    public View previewLayout;
    public View previewControls;
    public VideoView videoView;
    public Spinner folderSpinner;
    public FolderSpinnerAdapter folderAdapter;
    public TextView titleText;
    public GalleryItemAdapter galleryItemAdapter;
    public Cursor mediaCursor;
    private ArrayList<BucketItem> buckets = new ArrayList<BucketItem>();
    private BucketListAdapter bucketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        instance = this;
        featureType = mode = getIntent().getStringExtra("flag");
        columnCount = getResources().getInteger(R.integer.grid_columns1);
        selectedClips.clear();
        totalDuration = 0;
        gridView = (GridView) findViewById(R.id.gallery_grid);
        clipListView = (GridView) findViewById(R.id.gallery_clip_list);
        clipCountText = (TextView) findViewById(R.id.gallery_clip_count);
        galleryLayout = findViewById(R.id.gallery_layout);
        previewLayout = findViewById(R.id.gallery_preview_layout);
        previewControls = findViewById(R.id.gallery_preview_controls);
        videoView = (VideoView) findViewById(R.id.gallery_preview_video);
        folderSpinner = (Spinner) findViewById(R.id.gallery_folder_spinner);
        titleText = (TextView) findViewById(R.id.gallery_title);

        // One folder per bucket, newest video first, so each folder's cover is its newest video.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        List<String> folderNames = new ArrayList<String>();
        List<Integer> seen = new ArrayList<Integer>();
        while (cursor != null && cursor.moveToNext()) {
            if (!seen.contains(cursor.getInt(0))) {
                seen.add(cursor.getInt(0));
                buckets.add(new BucketItem(cursor.getString(1), cursor.getInt(0), cursor.getString(2)));
                folderNames.add(cursor.getString(1));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The last entry stands for the folder grid itself.
        folderNames.add(getString(R.string.gallery_all_folders));
        folderAdapter = new FolderSpinnerAdapter(this, folderNames);
        folderSpinner.setAdapter(folderAdapter);
        folderSpinner.setSelection(folderAdapter.getCount() - 1);
        folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == folderAdapter.getCount() - 1) {
                    showFolders();
                } else {
                    // Same as tapping that folder in the grid.
                    View row = bucketAdapter.getView(position, null, gridView);
                    ((View) row.findViewById(R.id.bucket_thumb).getParent()).performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        boolean merge = "Mergevideo".equals(mode);
        clipListView.setNumColumns(columnCount + 1);
        clipListView.setVisibility(merge ? View.VISIBLE : View.GONE);
        clipCountText.setVisibility(merge ? View.VISIBLE : View.GONE);
        findViewById(R.id.gallery_next).setVisibility(merge ? View.VISIBLE : View.GONE);
        findViewById(R.id.gallery_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedClips.size() < 2) {
                    Toast.makeText(GalleryActivity.this, R.string.merge_select_two, Toast.LENGTH_SHORT).show();
                    return;
                }
                galleryLayout.setVisibility(View.GONE);
                clipCountText.setVisibility(View.GONE);
                folderSpinner.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
                previewControls.setVisibility(View.VISIBLE);
                playPreview(selectedClips.get(0).path, 0);
            }
        });
        findViewById(R.id.gallery_merge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                selectedPaths.clear();
                for (MediaClip clip : selectedClips) {
                    selectedPaths.add(clip.path);
                }
                // The merged video's length, against which the result screen shows ffmpeg's progress.
                FileHelper.putLong(GalleryActivity.this, FileHelper.KEY_DURATION, totalDuration);
                new FFmpegBroadCastReciever().startAction(new String[0], "Mergevideo", GalleryActivity.this);
            }
        });
        // The preview plays the selected clips one after the other, then stops on the first.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (currentClipIndex + 1 < selectedClips.size()) {
                    playPreview(selectedClips.get(currentClipIndex + 1).path, currentClipIndex + 1);
                } else {
                    resetPreview();
                }
            }
        });
        showFolders();
    }

    /** The folder grid, with the title of the tool. */
    private void showFolders() {
        bucketAdapter = new BucketListAdapter(this, buckets);
        gridView.setAdapter(bucketAdapter);
        folderSpinner.setVisibility(View.VISIBLE);
        titleText.setText(getString("Mergevideo".equals(mode) ? R.string.title_merge_video : R.string.title_select_video));
    }

    public void playPreview(String path, int index) {
        currentClipIndex = index;
        videoView.setVideoPath(path);
        videoView.start();
    }

    public void resetPreview() {
        currentClipIndex = 0;
    }

    /** Back leaves the preview, then the videos of a folder, then the gallery. */
    @Override
    public void onBackPressed() {
        if (previewLayout.isShown()) {
            videoView.stopPlayback();
            resetPreview();
            previewLayout.setVisibility(View.GONE);
            previewControls.setVisibility(View.GONE);
            galleryLayout.setVisibility(View.VISIBLE);
            clipCountText.setVisibility(View.VISIBLE);
            if (galleryMode == 1) {
                folderSpinner.setVisibility(View.VISIBLE);
            }
        } else if (galleryMode == 2) {
            folderSpinner.setSelection(folderAdapter.getCount() - 1);
            showFolders();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
