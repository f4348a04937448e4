/*
 * Plays a rendered effect file from the "videouri" extra with a play button and a seek bar that
 * follow each other through a 100 ms handler loop. Either save button calls saveVideo. saveVideo
 * hands the full render to ActivityEffect_Apply.instance.startEffect with preview "1" and an
 * output file in the "videofolder" path from PathStore. Going back deletes the preview file, asks
 * the media scanner to rescan its path, then closes the screen.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.SeekBar;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.io.File;

import unnamed.PathStore;
import android.media.MediaScannerConnection;
import android.media.MediaPlayer;
import android.view.View;

/**
 * Plays the effect preview ("videouri") and saves the full video with the effect chosen on
 * ActivityEffect_Apply, which stays open below this screen.
 */
public class ActivityEffect_Preview extends Activity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static ActivityEffect_Preview instance;
    /**
     * True until the first prepare; onDurationLoaded clears it.
     */
    boolean initialLoad = true;
    int duration;
    /**
     * The same string is played through Uri.parse and deleted as a File path in onBackPressed.
     */
    String videoPath;
    MvideoView videoView;
    Button playButton;
    SeekBar seekBar;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_preview);
        instance = this;
        videoPath = getIntent().getStringExtra("videouri");
        videoView = (MvideoView) findViewById(R.id.preview_videoview);
        playButton = (Button) findViewById(R.id.preview_play);
        seekBar = (SeekBar) findViewById(R.id.preview_seekbar);
        videoView.setOnPreparedListener(new ActivityEffect_Preview$5(this));
        videoView.setOnErrorListener(new ActivityEffect_Preview$6(this));
        videoView.setOnCompletionListener(new ActivityEffect_Preview$7(this));
        videoView.setVideoURI(Uri.parse(videoPath));
        playButton.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.preview_save_top).setOnClickListener(new ActivityEffect_Preview$8(this));
        findViewById(R.id.preview_save).setOnClickListener(new ActivityEffect_Preview$9(this));
        findViewById(R.id.preview_back).setOnClickListener(v -> onBackPressed());
    }

    /** Renders the whole original video with the effect into the video folder; FinalActivity follows it. */
    void saveVideo() {
        // The effect screen holds the video and the effect. When the system has destroyed it, going back recreates it.
        if (ActivityEffect_Apply.instance == null) {
            // Going back here also deletes the preview file, as every exit through onBackPressed
            // does.
            onBackPressed();
            return;
        }
        // Pauses through togglePlay so the button image matches.
        if (videoView.isPlaying()) togglePlay();
        // mkdirs creates the folder if needed; the name "VideoEffect<millis>.mp4" uses
        // System.currentTimeMillis, so saves made in different milliseconds get different files.
        File folder = new File(new PathStore(this).getString("videofolder"));
        folder.mkdirs();
        // Passes this screen as the context, while the range and the effect come from the effect
        // screen's fields.
        ActivityEffect_Apply.instance.startEffect(this, folder.getAbsolutePath() + "/VideoEffect" + System.currentTimeMillis() + ".mp4", "1");
    }

    void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(R.drawable.play_btn);
        } else {
            videoView.start();
            playButton.setBackgroundResource(R.drawable.pause_btn);
            updateSeekBar();
        }
    }

    void updateSeekBar() {
        seekBar.setProgress(videoView.getCurrentPosition());
        // Reschedules only while playing, so the loop ends after a pause or at the end of the
        // video.
        if (videoView.isPlaying()) handler.postDelayed(this::updateSeekBar, 100);
    }

    void onDurationLoaded(int durationMs) {
        seekBar.setMax(durationMs);
        initialLoad = false;
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Only drags by the user seek; updateSeekBar's own setProgress has fromUser false.
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar s) {
    }

    public void onStopTrackingTouch(SeekBar s) {
    }

    /** Leaving without saving drops the preview file and tells the media scanner. */
    @Override
    public void onBackPressed() {
        // The file is deleted before the scan, so the scan finds the path empty; called on the UI
        // thread, runOnUiThread runs the scan at once.
        new File(videoPath).delete();
        runOnUiThread(new ActivityEffect_Preview$2(this, videoPath));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending seek bar posts.
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    static final class ActivityEffect_Preview$2
      implements Runnable
    {
      final ActivityEffect_Preview activity;
      final String path;

      ActivityEffect_Preview$2(ActivityEffect_Preview activity, String path)
      {
        this.activity = activity;
        this.path = path;
      }

      @Override
      public final void run()
      {
        // The completion callback is empty; the scan only updates the media store's entry for the
        // path.
        MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[] { this.path }, null, new MediaScannerConnection.OnScanCompletedListener()
        {
          @Override
          public final void onScanCompleted(String scannedPath, Uri uri) {}
        });
      }
    }

    static final class ActivityEffect_Preview$5
      implements MediaPlayer.OnPreparedListener
    {
      final ActivityEffect_Preview activity;

      ActivityEffect_Preview$5(ActivityEffect_Preview activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onPrepared(MediaPlayer mediaPlayer)
      {
        MvideoView localMvideoView;
        int position;
        // First prepare reads the duration and ends seeked to 300 ms; later prepares reuse it and
        // seek to 0. Calling start and then pause leaves the player paused at that point.
        if (this.activity.initialLoad)
        {
          this.activity.duration = mediaPlayer.getDuration();
          this.activity.onDurationLoaded(this.activity.duration);
          this.activity.videoView.start();
          this.activity.videoView.pause();
          localMvideoView = this.activity.videoView;
          position = 300;
        }
        else
        {
          this.activity.onDurationLoaded(this.activity.duration);
          this.activity.videoView.start();
          this.activity.videoView.pause();
          localMvideoView = this.activity.videoView;
          position = 0;
        }
        localMvideoView.seekTo(position);
      }
    }

    static final class ActivityEffect_Preview$6
      implements MediaPlayer.OnErrorListener
    {
      final ActivityEffect_Preview activity;

      ActivityEffect_Preview$6(ActivityEffect_Preview activity)
      {
        this.activity = activity;
      }

      @Override
      public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
      {
        // Returning false lets MediaPlayer call the completion listener after the error.
        return false;
      }
    }

    static final class ActivityEffect_Preview$7
      implements MediaPlayer.OnCompletionListener
    {
      final ActivityEffect_Preview activity;

      ActivityEffect_Preview$7(ActivityEffect_Preview activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onCompletion(MediaPlayer mediaPlayer)
      {
        // Rewinds to 0 and resets the button, then copies the position to the bar; any exception
        // from that last step is ignored.
        this.activity.videoView.seekTo(0);
        this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
        try
        {
          this.activity.seekBar.setProgress(this.activity.videoView.getCurrentPosition());
          return;
        }
        catch (Exception e) {}
      }
    }

    /**
     * $8 and $9 are the top and bottom save buttons; both only call saveVideo.
     */
    static final class ActivityEffect_Preview$8
      implements View.OnClickListener
    {
      final ActivityEffect_Preview activity;

      ActivityEffect_Preview$8(ActivityEffect_Preview activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.saveVideo();
      }
    }

    static final class ActivityEffect_Preview$9
      implements View.OnClickListener
    {
      final ActivityEffect_Preview activity;

      ActivityEffect_Preview$9(ActivityEffect_Preview activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.saveVideo();
      }
    }
}
