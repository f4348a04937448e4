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

/**
 * Plays the effect preview ("videouri") and saves the full video with the effect chosen on
 * ActivityEffect_Apply, which stays open below this screen.
 */
public class ActivityEffect_Preview extends Activity implements SeekBar.OnSeekBarChangeListener {

    public static ActivityEffect_Preview instance;
    boolean initialLoad = true;
    int duration;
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
        if (videoView.isPlaying()) togglePlay();
        File folder = new File(new PathStore(this).getString("videofolder"));
        folder.mkdirs();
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
        if (videoView.isPlaying()) handler.postDelayed(this::updateSeekBar, 100);
    }

    void onDurationLoaded(int durationMs) {
        seekBar.setMax(durationMs);
        initialLoad = false;
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar s) {
    }

    public void onStopTrackingTouch(SeekBar s) {
    }

    /** Leaving without saving drops the preview file and tells the media scanner. */
    @Override
    public void onBackPressed() {
        new File(videoPath).delete();
        runOnUiThread(new ActivityEffect_Preview$2(this, videoPath));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }
}
