package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.FileHelper;
import unnamed.FilterItem;
import unnamed.PathStore;

/**
 * Overlay on video ("videouri"): one of the animated frame overlays (or none) is played over the
 * video; "Stickers" goes on to AddMultyStickerActivity with it, "Save" starts the filter job with
 * the overlay alone. The frames ship in the app's assets/<name>/ and are copied to FILES_DIR/<name>/,
 * where the buttons, the preview and ApplyGifService read them.
 */
public class BgOverlayActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

    public static BgOverlayActivity instance;
    static final String FILES_DIR = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/";
    static int savedDuration;
    String videoUri;
    boolean canSelect = true, restorePosition = true;
    MvideoView videoView;
    ImageView overlayView;
    String overlayName = "none", framePath;
    int frameCount, frameRate = 10, duration;
    AnimationDrawable animation;
    BitmapDrawable frame;
    ProgressDialog progressDialog;
    View playButton;
    SeekBar progressBar;
    ViewGroup overlayButtons;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_overlay);
        instance = this;
        videoUri = getIntent().getStringExtra("videouri");
        videoView = (MvideoView) findViewById(R.id.overlay_videoview);
        overlayView = (ImageView) findViewById(R.id.overlay_image);
        playButton = findViewById(R.id.overlay_play);
        progressBar = (SeekBar) findViewById(R.id.overlay_seekbar);
        overlayButtons = (ViewGroup) findViewById(R.id.overlay_buttons);
        videoView.setOnPreparedListener(new BgOverlayActivity$28(this));
        videoView.setOnErrorListener(new BgOverlayActivity$2(this));
        videoView.setOnCompletionListener(new BgOverlayActivity$3(this));
        videoView.setVideoURI(Uri.parse(videoUri));
        progressBar.setOnSeekBarChangeListener(this);
        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pausePlayback(this);
            } else {
                videoView.start();
                if (animation != null) animation.start();
                playButton.setBackgroundResource(R.drawable.pause_btn);
                refreshSeekBar();
            }
        });
        findViewById(R.id.overlay_none).setOnClickListener(new BgOverlayActivity$5(this));
        findViewById(R.id.overlay_old_movie).setOnClickListener(new BgOverlayActivity$6(this));
        findViewById(R.id.overlay_snow_fall).setOnClickListener(new BgOverlayActivity$7(this));
        findViewById(R.id.overlay_star_brust).setOnClickListener(new BgOverlayActivity$8(this));
        findViewById(R.id.overlay_rainfall).setOnClickListener(new BgOverlayActivity$9(this));
        findViewById(R.id.overlay_bubbles).setOnClickListener(new BgOverlayActivity$10(this));
        findViewById(R.id.overlay_flyingbubbles).setOnClickListener(new BgOverlayActivity$11(this));
        findViewById(R.id.overlay_wind).setOnClickListener(new BgOverlayActivity$13(this));
        findViewById(R.id.overlay_falling_stars).setOnClickListener(new BgOverlayActivity$14(this));
        findViewById(R.id.overlay_heart_wind).setOnClickListener(new BgOverlayActivity$15(this));
        findViewById(R.id.overlay_back).setOnClickListener(v -> finish());
        findViewById(R.id.overlay_stickers).setOnClickListener(v -> {
            if (videoView.isPlaying()) pausePlayback(this);
            startActivity(new Intent(this, AddMultyStickerActivity.class).putExtra("videouri", videoUri)
                    .putExtra("overlayName", overlayName).putExtra("frameRate", frameRate));
        });
        findViewById(R.id.overlay_save).setOnClickListener(v -> {
            if (videoView.isPlaying()) pausePlayback(this);
            FilterItem.items.clear();
            startFilter(this, videoUri, duration, overlayName, frameRate);
        });
        refreshControls();
    }

    /** Starts the filter job: the overlay (or "none") and the stickers in FilterItem.items on the whole video. */
    static void startFilter(Context context, String videoUri, int durationMs, String overlayName, int frameRate) {
        File folder = new File(new PathStore(context).getString("videofolder"));
        folder.mkdirs();
        FFmpegBroadCastReciever.totalTime = durationMs;
        FileHelper.putLong(context, FileHelper.KEY_DURATION, durationMs);
        new FFmpegBroadCastReciever().startAction(new String[]{videoUri, "0", "" + durationMs,
                folder.getAbsolutePath() + "/OverlayVideo" + System.currentTimeMillis() + ".mp4", overlayName, "none",
                String.valueOf(frameRate)}, "filter", context);
    }

    /** Copies the frames shipped in assets/<name>/ to FILES_DIR/<name>/. */
    static void copyFrames(Context context, String name) {
        File dir = new File(FILES_DIR + name);
        dir.mkdirs();
        try {
            for (String file : context.getAssets().list(name)) {
                try (InputStream in = context.getAssets().open(name + "/" + file);
                     OutputStream out = new FileOutputStream(new File(dir, file))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void pausePlayback(BgOverlayActivity activity) {
        activity.videoView.pause();
        if (activity.animation != null) activity.animation.stop();
        activity.playButton.setBackgroundResource(R.drawable.play_btn);
    }

    /** Frames already on disk: builds the animation; $17 dismisses the loading dialog, so it is opened here. */
    void playOverlay(String name, int frameCount) {
        progressDialog = ProgressDialog.show(this, null, "loading");
        new Thread(new BgOverlayActivity$17(this, frameCount, name)).start();
    }

    void loadOverlay(String name, int frameCount) {
        new Thread(new BgOverlayActivity$18(this, name, frameCount)).start();
    }

    void loadOverlayFiles(String folder) {
        copyFrames(this, folder);
        MediaScannerConnection.scanFile(this, new String[]{FILES_DIR + folder}, null, new BgOverlayActivity$19(this));
    }

    /** Marks the chosen overlay's button. */
    void refreshControls() {
        for (int i = 0; i < overlayButtons.getChildCount(); i++) {
            View button = overlayButtons.getChildAt(i);
            button.setSelected(overlayName.equals(button.getTag()));
        }
    }

    void setSeekBarMax(int max) {
        progressBar.setMax(max);
        restorePosition = false;
    }

    void refreshSeekBar() {
        progressBar.setProgress(videoView.getCurrentPosition());
        handler.removeCallbacksAndMessages(null);
        if (videoView.isPlaying()) handler.postDelayed(this::refreshSeekBar, 100);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }
}
