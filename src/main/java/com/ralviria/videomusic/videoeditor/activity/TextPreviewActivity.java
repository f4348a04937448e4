package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.facebook.ads.NativeAd;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import unnamed.AdIds;

/**
 * Text on video, first screen: plays the chosen video ("videouri"); "Add text" opens
 * AddMultyTextActivity on it.
 */
public class TextPreviewActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

    public static TextPreviewActivity instance;
    static long savedDuration;
    NativeAd nativeAd;
    boolean firstLoad = true;
    int durationMs;
    String videoUri;
    MvideoView videoView;
    Button playButton;
    SeekBar seekBar;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_preview);
        instance = this;
        nativeAd = new NativeAd(this, AdIds.nativeAdId);
        nativeAd.setAdListener(new TextPreviewActivity$1(this, this, (LinearLayout) findViewById(R.id.textpreview_ad)));
        nativeAd.loadAd();

        videoUri = getIntent().getStringExtra("videouri");
        videoView = (MvideoView) findViewById(R.id.textpreview_videoview);
        playButton = (Button) findViewById(R.id.textpreview_play);
        seekBar = (SeekBar) findViewById(R.id.textpreview_seekbar);
        videoView.setOnPreparedListener(new TextPreviewActivity$10(this));
        videoView.setOnErrorListener(new TextPreviewActivity$11(this));
        videoView.setOnCompletionListener(new TextPreviewActivity$2(this));
        videoView.setVideoURI(Uri.parse(videoUri));
        playButton.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.textpreview_back).setOnClickListener(v -> finish());
        findViewById(R.id.textpreview_add).setOnClickListener(v -> {
            if (videoView.isPlaying()) togglePlay();
            startActivity(new Intent(this, AddMultyTextActivity.class).putExtra("videouri", videoUri));
        });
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

    void setSeekMax(int max) {
        seekBar.setMax(max);
        firstLoad = false;
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar s) {
    }

    public void onStopTrackingTouch(SeekBar s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }
}
