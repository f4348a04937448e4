/*
 * Plays the video from "videouri" under an ImageView that shows an AnimationDrawable of PNG frames
 * for the chosen overlay. Each overlay button sets overlayName, frameCount and frameRate, then
 * builds the animation from FILES_DIR/<name>/ (playOverlay) or first copies the frames from assets
 * (loadOverlay). Both run on a background thread, which posts the finished animation to the UI
 * thread and dismisses a loading dialog. The play button starts the video and the animation, and
 * pausePlayback stops both. "Save" and "Stickers" pass overlayName and frameRate on.
 */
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
import android.media.MediaPlayer;
import android.widget.RelativeLayout;
import android.content.DialogInterface;

/**
 * Overlay on video ("videouri"): one of the animated frame overlays (or none) is played over the
 * video; "Stickers" goes on to AddMultyStickerActivity with it, "Save" starts the filter job with
 * the overlay alone. The frames ship in the app's assets/<name>/ and are copied to FILES_DIR/<name>/,
 * where the buttons, the preview and ApplyGifService read them.
 */
public class BgOverlayActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static BgOverlayActivity instance;
    /**
     * Base folder for the copied frames; the click handlers and frame loaders write out the same
     * path as a literal, so both must change together.
     */
    static final String FILES_DIR = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/";
    /**
     * Duration (ms) from the first prepare, kept in a static field.
     */
    static int savedDuration;
    String videoUri;
    /**
     * canSelect is false while a loadOverlay dialog is up, which blocks every overlay button but
     * "none"; restorePosition is true until the first prepare.
     */
    boolean canSelect = true, restorePosition = true;
    MvideoView videoView;
    ImageView overlayView;
    /**
     * overlayName "none" means no overlay; framePath holds the path of the frame being loaded and
     * is written by the loader thread.
     */
    String overlayName = "none", framePath;
    /**
     * frameRate is in frames per second, and each frame lasts 1000 / frameRate ms with integer
     * division, so 24 gives 41 ms; duration is the video length in ms from the first prepare.
     */
    int frameCount, frameRate = 10, duration;
    /**
     * Replaced by the loader threads and nulled by the "none" button; play and pausePlayback start
     * and stop it only when it is not null.
     */
    AnimationDrawable animation;
    BitmapDrawable frame;
    /**
     * Created by playOverlay or $18$1 and dismissed by the UI-thread step that shows the finished
     * animation.
     */
    ProgressDialog progressDialog;
    View playButton;
    SeekBar progressBar;
    ViewGroup overlayButtons;
    /**
     * Handler on the UI thread for the seek bar loop; onDestroy drops its pending posts.
     */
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
        // Play starts the video together with the overlay animation, when one is loaded; pause
        // goes through pausePlayback to stop both.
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
        // Each listener sets one overlay's name, frame count and frame rate; "none" clears the
        // overlay.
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
        // Pauses first, then passes the video, overlay name and frame rate; with no overlay these
        // are "none" and 10.
        findViewById(R.id.overlay_stickers).setOnClickListener(v -> {
            if (videoView.isPlaying()) pausePlayback(this);
            startActivity(new Intent(this, AddMultyStickerActivity.class).putExtra("videouri", videoUri)
                    .putExtra("overlayName", overlayName).putExtra("frameRate", frameRate));
        });
        // Clearing FilterItem.items leaves no stickers, so the job gets only the overlay; duration
        // is the value read on the first prepare.
        findViewById(R.id.overlay_save).setOnClickListener(v -> {
            if (videoView.isPlaying()) pausePlayback(this);
            FilterItem.items.clear();
            startFilter(this, videoUri, duration, overlayName, frameRate);
        });
        refreshControls();
    }

    /** Starts the filter job: the overlay (or "none") and the stickers in FilterItem.items on the whole video. */
    static void startFilter(Context context, String videoUri, int durationMs, String overlayName, int frameRate) {
        // mkdirs creates the "videofolder" from PathStore if needed; the output is
        // OverlayVideo<millis>.mp4 inside it.
        File folder = new File(new PathStore(context).getString("videofolder"));
        folder.mkdirs();
        FFmpegBroadCastReciever.totalTime = durationMs;
        FileHelper.putLong(context, FileHelper.KEY_DURATION, durationMs);
        // Argument order: input URI, start "0", end durationMs, output path, overlay name, "none",
        // frame rate as text. totalTime and KEY_DURATION above get the same durationMs.
        new FFmpegBroadCastReciever().startAction(new String[]{videoUri, "0", "" + durationMs,
                folder.getAbsolutePath() + "/OverlayVideo" + System.currentTimeMillis() + ".mp4", overlayName, "none",
                String.valueOf(frameRate)}, "filter", context);
    }

    /** Copies the frames shipped in assets/<name>/ to FILES_DIR/<name>/. */
    static void copyFrames(Context context, String name) {
        // mkdirs runs first so the FileOutputStreams below have a folder; each asset is written
        // under its own name, replacing an existing copy.
        File dir = new File(FILES_DIR + name);
        dir.mkdirs();
        try {
            for (String file : context.getAssets().list(name)) {
                // try-with-resources closes both streams after each file, also when a copy fails.
                try (InputStream in = context.getAssets().open(name + "/" + file);
                     OutputStream out = new FileOutputStream(new File(dir, file))) {
                    byte[] buffer = new byte[8192];
                    // Copies up to 8192 bytes per read until read returns -1 at the end of the
                    // asset.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // An IOException on any file ends the whole copy, since the inner try has no catch.
            // Files already copied stay, and the file count in the click handlers decides whether
            // the next click copies again.
            e.printStackTrace();
        }
    }

    /**
     * Static and takes the activity so the listener classes can call it; the null check covers
     * "none" and the time before the first animation is built.
     */
    static void pausePlayback(BgOverlayActivity activity) {
        activity.videoView.pause();
        if (activity.animation != null) activity.animation.stop();
        activity.playButton.setBackgroundResource(R.drawable.play_btn);
    }

    /** Frames already on disk: builds the animation; $17 dismisses the loading dialog, so it is opened here. */
    void playOverlay(String name, int frameCount) {
        // The dialog opens here on the UI thread before the thread starts, so $17's UI step always
        // has a dialog to dismiss.
        progressDialog = ProgressDialog.show(this, null, "loading");
        // Frames are decoded off the UI thread; $17 posts the result back with runOnUiThread.
        new Thread(new BgOverlayActivity$17(this, frameCount, name)).start();
    }

    void loadOverlay(String name, int frameCount) {
        // $18 opens its own dialog and sets canSelect to false, copies the frames, then builds the
        // animation the same way as $17.
        new Thread(new BgOverlayActivity$18(this, name, frameCount)).start();
    }

    void loadOverlayFiles(String folder) {
        copyFrames(this, folder);
        // Scans the frame folder after the copy; the completion listener $19 does nothing.
        MediaScannerConnection.scanFile(this, new String[]{FILES_DIR + folder}, null, new BgOverlayActivity$19(this));
    }

    /** Marks the chosen overlay's button. */
    void refreshControls() {
        for (int i = 0; i < overlayButtons.getChildCount(); i++) {
            View button = overlayButtons.getChildAt(i);
            // A button without a tag is never selected, since equals(null) is false.
            button.setSelected(overlayName.equals(button.getTag()));
        }
    }

    void setSeekBarMax(int max) {
        progressBar.setMax(max);
        // After the first prepare, restorePosition stays false, so later prepares keep the stored
        // duration.
        restorePosition = false;
    }

    void refreshSeekBar() {
        progressBar.setProgress(videoView.getCurrentPosition());
        // Removes every pending post first, so at most one refresh is queued however often this is
        // called.
        handler.removeCallbacksAndMessages(null);
        if (videoView.isPlaying()) handler.postDelayed(this::refreshSeekBar, 100);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; setProgress from refreshSeekBar has fromUser false.
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending seek bar post.
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    static final class BgOverlayActivity$2 implements MediaPlayer.OnErrorListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$2(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
            // Returning false lets MediaPlayer go on to the completion listener.
            return false;
        }
    }

    static final class BgOverlayActivity$3 implements MediaPlayer.OnCompletionListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$3(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCompletion(final MediaPlayer mediaPlayer) {
            // Rewinds and resets the icon; refreshSeekBar then syncs the bar once and doesn't
            // reschedule, because the video is not playing. The overlay animation is not touched
            // here.
            this.activity.videoView.seekTo(0);
            this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
            this.activity.progressBar.setProgress(this.activity.videoView.getCurrentPosition());
            this.activity.refreshSeekBar();
        }
    }

    static final class BgOverlayActivity$5 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$5(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            // The isPlaying check is wrapped so an exception there doesn't stop the reset below.
            try {
                if (this.activity.videoView.isPlaying()) {
                    BgOverlayActivity.pausePlayback(this.activity);
                }
            }
            catch (Exception ex) {}
            // "none" ignores canSelect, resets frameRate to 10 and frameCount to 0 and drops the
            // animation; these are the values "Stickers" and "Save" then pass on.
            this.activity.overlayName = "none";
            this.activity.frameRate = 10;
            this.activity.frameCount = 0;
            this.activity.animation = null;
            this.activity.overlayView.setImageDrawable(null);
            this.activity.refreshControls();
        }
    }

    static final class BgOverlayActivity$6 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$6(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            // Ignored while a loadOverlay dialog has set canSelect to false, so no other overlay
            // can be picked mid-load.
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_old_movie";
                // 7 frames at 24 fps: each frame lasts 41 ms (1000 / 24 with integer division), so
                // one cycle takes 287 ms.
                this.activity.frameCount = 7;
                this.activity.frameRate = 24;
                // Frames count as ready only when the folder holds more files than frameCount,
                // here 8 or more; a missing folder gives null and goes to loadOverlay.
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                // Runs right after the loader thread starts, so the button is marked before the
                // frames appear.
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$7 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$7(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_snow_fall";
                // 19 frames at 10 fps: 100 ms each, 1900 ms a cycle.
                this.activity.frameCount = 19;
                this.activity.frameRate = 10;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$8 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$8(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_star_brust";
                // 21 frames at 17 fps: 1000 / 17 = 58 ms each, 1218 ms a cycle.
                this.activity.frameCount = 21;
                this.activity.frameRate = 17;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$9 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$9(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_rainfall";
                // 9 frames at 10 fps: 100 ms each, 900 ms a cycle.
                this.activity.frameCount = 9;
                this.activity.frameRate = 10;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$10 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$10(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_bubbles";
                // 17 frames at 12 fps: 1000 / 12 = 83 ms each, 1411 ms a cycle.
                this.activity.frameCount = 17;
                this.activity.frameRate = 12;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$11 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$11(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_flyingbubbles";
                // 19 frames at 10 fps: 100 ms each, 1900 ms a cycle.
                this.activity.frameCount = 19;
                this.activity.frameRate = 10;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$13 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$13(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_wind";
                // 29 frames at 10 fps: 100 ms each, 2900 ms a cycle.
                this.activity.frameCount = 29;
                this.activity.frameRate = 10;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$14 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$14(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_falling_stars";
                // 19 frames at 9 fps: 1000 / 9 = 111 ms each, 2109 ms a cycle.
                this.activity.frameCount = 19;
                this.activity.frameRate = 9;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$15 implements View.OnClickListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$15(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(final View view) {
            if (this.activity.canSelect) {
                try {
                    if (this.activity.videoView.isPlaying()) {
                        BgOverlayActivity.pausePlayback(this.activity);
                    }
                }
                catch (Exception ex) {}
                this.activity.overlayName = "overlay_heart_wind";
                // 29 frames at 10 fps: 100 ms each, 2900 ms a cycle.
                this.activity.frameCount = 29;
                this.activity.frameRate = 10;
                final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
                if (files != null && files.length > this.activity.frameCount) {
                    this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                else {
                    this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
                }
                this.activity.refreshControls();
            }
        }
    }

    static final class BgOverlayActivity$17 implements Runnable
    {
        final BgOverlayActivity activity;
        final int frameCount;
        final String folderName;

        BgOverlayActivity$17(final BgOverlayActivity activity, final int frameCount, final String folderName) {
            this.activity = activity;
            this.frameCount = frameCount;
            this.folderName = folderName;
        }

        @Override
        public final void run() {
            // The old animation reference is dropped and a collection requested before the new
            // frames are decoded.
            this.activity.animation = null;
            System.gc();
            this.activity.animation = new AnimationDrawable();
            // Frames 0 to frameCount - 1 are read; old movie reads img0000.png to img0006.png, and
            // i = 15 gives img0015.png.
            for (int i = 0; i < this.frameCount; ++i) {
                // frame files are numbered with four digits: img0000.png, img0001.png, ...
                if (i < 10) {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img000" + i + ".png";
                }
                else if (i < 100) {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img00" + i + ".png";
                }
                else {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img0" + i + ".png";
                }
                this.activity.frame = new BitmapDrawable(this.activity.getResources(), this.activity.framePath);
                // The frame duration comes from the frameRate field as it stands during the loop,
                // e.g. 10 gives 100 ms.
                this.activity.animation.addFrame(this.activity.frame, 1 * (1000 / this.activity.frameRate) / 1);
            }
            // setOneShot(false) makes the animation loop; it stays stopped until the play button
            // calls start.
            this.activity.animation.setOneShot(false);
            this.activity.animation.stop();
            // Views may only be touched on the UI thread, so showing the animation is posted
            // there.
            this.activity.runOnUiThread(new BgOverlayActivity$17$1(this));
        }
    }

    static final class BgOverlayActivity$17$1 implements Runnable
    {
        final BgOverlayActivity$17 task;

        BgOverlayActivity$17$1(final BgOverlayActivity$17 task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // Shows the animation, closes the dialog that playOverlay opened, and sizes the
            // overlay to the video view's current width and height.
            this.task.activity.overlayView.setImageDrawable(this.task.activity.animation);
            this.task.activity.progressDialog.dismiss();
            // The cast requires overlayView's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.task.activity.overlayView.getLayoutParams();
            layoutParams.height = this.task.activity.videoView.getHeight();
            layoutParams.width = this.task.activity.videoView.getWidth();
            this.task.activity.overlayView.setLayoutParams(layoutParams);
            this.task.activity.overlayView.setVisibility(View.VISIBLE);
            // Left stopped, so the overlay shows but doesn't move until play is pressed.
            this.task.activity.animation.stop();
        }
    }

    static final class BgOverlayActivity$18 implements Runnable
    {
        final int frameCount;
        final BgOverlayActivity activity;
        final String folderName;

        BgOverlayActivity$18(final BgOverlayActivity activity, final String folderName, final int frameCount) {
            this.activity = activity;
            this.folderName = folderName;
            this.frameCount = frameCount;
        }

        @Override
        public final void run() {
            // The dialog is posted and the copy starts at once without waiting; runOnUiThread
            // posts from this thread run in order, so this dialog exists before $18$2 dismisses
            // it.
            this.activity.runOnUiThread(new BgOverlayActivity$18$1(this));
            // The copy finishes on this thread before any frame is decoded, so the frames are on
            // disk when the loop reads them.
            this.activity.loadOverlayFiles(this.folderName);
            this.activity.animation = null;
            System.gc();
            this.activity.animation = new AnimationDrawable();
            for (int i = 0; i < this.frameCount; ++i) {
                // frame files are numbered with four digits: img0000.png, img0001.png, ...
                if (i < 10) {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img000" + i + ".png";
                }
                else if (i < 100) {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img00" + i + ".png";
                }
                else {
                    this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img0" + i + ".png";
                }
                this.activity.frame = new BitmapDrawable(this.activity.getResources(), this.activity.framePath);
                this.activity.animation.addFrame(this.activity.frame, 1 * (1000 / this.activity.frameRate) / 1);
            }
            this.activity.animation.setOneShot(false);
            this.activity.animation.stop();
            this.activity.runOnUiThread(new BgOverlayActivity$18$2(this));
        }
    }

    static final class BgOverlayActivity$18$1 implements Runnable
    {
        final BgOverlayActivity$18 loader;

        BgOverlayActivity$18$1(final BgOverlayActivity$18 loader) {
            this.loader = loader;
        }

        @Override
        public final void run() {
            (this.loader.activity.progressDialog = new ProgressDialog(this.loader.activity)).setMessage("loading");
            this.loader.activity.progressDialog.show();
            this.loader.activity.progressDialog.setCanceledOnTouchOutside(false);
            this.loader.activity.progressDialog.setCancelable(false);
            // canSelect stays false until this dialog is dismissed; the overlay click handlers
            // check it, but "none" does not.
            this.loader.activity.canSelect = false;
            this.loader.activity.progressDialog.setOnDismissListener(new BgOverlayActivity$18$1$1(this));
        }
    }

    static final class BgOverlayActivity$18$1$1 implements DialogInterface.OnDismissListener
    {
        final BgOverlayActivity$18$1 dialogTask;

        BgOverlayActivity$18$1$1(final BgOverlayActivity$18$1 dialogTask) {
            this.dialogTask = dialogTask;
        }

        @Override
        public final void onDismiss(final DialogInterface dialogInterface) {
            // Re-enables the overlay buttons once the load's dialog closes.
            this.dialogTask.loader.activity.canSelect = true;
        }
    }

    static final class BgOverlayActivity$18$2 implements Runnable
    {
        final BgOverlayActivity$18 loader;

        BgOverlayActivity$18$2(final BgOverlayActivity$18 loader) {
            this.loader = loader;
        }

        @Override
        public final void run() {
            // Same UI step as $17$1: shows the animation, closes the dialog (which re-enables the
            // buttons), sizes the overlay to the video view and leaves the animation stopped.
            this.loader.activity.overlayView.setImageDrawable(this.loader.activity.animation);
            this.loader.activity.progressDialog.dismiss();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.loader.activity.overlayView.getLayoutParams();
            layoutParams.height = this.loader.activity.videoView.getHeight();
            layoutParams.width = this.loader.activity.videoView.getWidth();
            this.loader.activity.overlayView.setLayoutParams(layoutParams);
            this.loader.activity.overlayView.setVisibility(View.VISIBLE);
            this.loader.activity.animation.stop();
        }
    }

    static final class BgOverlayActivity$19 implements MediaScannerConnection.OnScanCompletedListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$19(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onScanCompleted(final String s, final Uri uri) {
        }
    }

    static final class BgOverlayActivity$28 implements MediaPlayer.OnPreparedListener
    {
        final BgOverlayActivity activity;

        BgOverlayActivity$28(final BgOverlayActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPrepared(final MediaPlayer mediaPlayer) {
            // First prepare reads the duration into both fields and ends seeked to 300 ms; later
            // prepares reuse the stored duration and seek to 0. Calling start and then pause
            // leaves the player paused.
            if (this.activity.restorePosition) {
                this.activity.duration = mediaPlayer.getDuration();
                BgOverlayActivity.savedDuration = this.activity.duration;
                this.activity.setSeekBarMax(this.activity.duration);
                this.activity.videoView.start();
                this.activity.videoView.pause();
                this.activity.videoView.seekTo(300);
            }
            else {
                this.activity.setSeekBarMax(this.activity.duration);
                this.activity.videoView.start();
                this.activity.videoView.pause();
                this.activity.videoView.seekTo(0);
            }
            // Syncs the bar to the new position; the loop does not continue, since the video is
            // paused.
            this.activity.refreshSeekBar();
        }
    }
}
