/*
 * Shows the video passed as "videouri" in an MvideoView, with a play/pause button, a SeekBar
 * measured in milliseconds, and a native ad loaded into the textpreview_ad layout. togglePlay
 * starts and pauses playback and keeps the button icon in step. When it starts playback, it also
 * starts the updateSeekBar polling loop on the shared Handler, and that loop ends by itself once
 * the video stops. The nested listener classes hold the activity and change its fields directly:
 * the prepared listener sizes the seek bar and leaves the video paused, and the completion
 * listener rewinds it. The static instance holds the live activity from onCreate until onDestroy.
 */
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
import android.content.Context;
import android.view.View;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdView;
import android.media.MediaPlayer;

/**
 * Text on video, first screen: plays the chosen video ("videouri"); "Add text" opens
 * AddMultyTextActivity on it.
 */
public class TextPreviewActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreate and set back to null in onDestroy.
     */
    public static TextPreviewActivity instance;
    /**
     * Static copy of the duration in ms, written only on the first prepare, so it outlives this
     * activity.
     */
    static long savedDuration;
    NativeAd nativeAd;
    /**
     * Starts true and is cleared by setSeekMax, so only the first prepare reads the duration from
     * the player.
     */
    boolean firstLoad = true;
    /**
     * Video length in ms, which is also the seek bar maximum.
     */
    int durationMs;
    String videoUri;
    MvideoView videoView;
    Button playButton;
    SeekBar seekBar;
    /**
     * Runs the updateSeekBar loop on the main thread; onDestroy empties its queue.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_preview);
        instance = this;
        nativeAd = new NativeAd(this, AdIds.nativeAdId);
        // The listener gets the activity, from which it reads nativeAd, and the layout that
        // receives the rendered ad.
        nativeAd.setAdListener(new TextPreviewActivity$1(this, this, (LinearLayout) findViewById(R.id.textpreview_ad)));
        nativeAd.loadAd();

        videoUri = getIntent().getStringExtra("videouri");
        videoView = (MvideoView) findViewById(R.id.textpreview_videoview);
        playButton = (Button) findViewById(R.id.textpreview_play);
        seekBar = (SeekBar) findViewById(R.id.textpreview_seekbar);
        videoView.setOnPreparedListener(new TextPreviewActivity$10(this));
        videoView.setOnErrorListener(new TextPreviewActivity$11(this));
        videoView.setOnCompletionListener(new TextPreviewActivity$2(this));
        // Setting the URI starts preparation, and the prepared listener above fires once the video
        // is ready.
        videoView.setVideoURI(Uri.parse(videoUri));
        playButton.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.textpreview_back).setOnClickListener(v -> finish());
        findViewById(R.id.textpreview_add).setOnClickListener(v -> {
            // Pausing goes through togglePlay so the button icon also changes before the text
            // editor opens on the same URI.
            if (videoView.isPlaying()) togglePlay();
            startActivity(new Intent(this, AddMultyTextActivity.class).putExtra("videouri", videoUri));
        });
    }

    /**
     * Only the start branch restarts seek bar polling; the pause branch lets the running loop end
     * on its next check.
     */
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

    /**
     * Copies the playback position in ms to the seek bar and reposts itself every 100 ms while
     * playing; once the video pauses or ends, the next run does not repost, so the chain stops.
     */
    void updateSeekBar() {
        seekBar.setProgress(videoView.getCurrentPosition());
        if (videoView.isPlaying()) handler.postDelayed(this::updateSeekBar, 100);
    }

    /**
     * Called by the prepared listener with the duration; for example, 90000 for a 90 s clip gives
     * a 0..90000 bar.
     */
    void setSeekMax(int max) {
        seekBar.setMax(max);
        firstLoad = false;
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Only user drags seek; progress set by updateSeekBar or the completion listener arrives
        // with fromUser false and is ignored here.
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar s) {
    }

    public void onStopTrackingTouch(SeekBar s) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending updateSeekBar run so it cannot touch the views after destruction.
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    /**
     * Ad listener for TextPreviewActivity: when the native ad loads, it renders it at the 100 height
     * type into the given layout. Any rendering failure is swallowed and leaves the layout empty.
     */
    static final class TextPreviewActivity$1 implements AdListener {

    	final TextPreviewActivity activity;
    	final Context context;
    	final LinearLayout layout;

    	TextPreviewActivity$1(TextPreviewActivity activity, Context context, LinearLayout layout) {
    		this.activity = activity;
    		this.context = context;
    		this.layout = layout;
    	}

    	@Override
    	public void onAdLoaded(Ad ad) {
    		try {
    			// Builds the ad view from the activity's loaded nativeAd; the activity field is
    			// read here, not a copy taken at construction.
    			View adView = NativeAdView.render(this.context, this.activity.nativeAd, NativeAdView.Type.HEIGHT_100);
    			this.layout.addView(adView);
    		} catch (Exception e) {
    		}

    	}

    	@Override
    	public void onError(Ad ad, AdError adError) {
    	}

    	@Override
    	public void onAdClicked(Ad ad) {
    	}

    	@Override
    	public void onLoggingImpression(Ad ad) {
    	}
    }

    static final class TextPreviewActivity$2 implements MediaPlayer.OnCompletionListener {

    	final TextPreviewActivity activity;

    	TextPreviewActivity$2(TextPreviewActivity activity) {
    		this.activity = activity;
    	}

    	@Override
    	public void onCompletion(MediaPlayer mp) {
    		// Rewinds to the start and resets the button, then syncs the seek bar to the position
    		// after the rewind.
    		this.activity.videoView.seekTo(0);
    		this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
    		this.activity.seekBar.setProgress(this.activity.videoView.getCurrentPosition());
    	}
    }

    /**
     * On each prepare, sets the seek bar maximum to durationMs and leaves the video paused at a
     * fixed position: 300 ms on the first prepare and 0 on later ones.
     */
    static final class TextPreviewActivity$10 implements MediaPlayer.OnPreparedListener {

    	final TextPreviewActivity activity;

    	TextPreviewActivity$10(TextPreviewActivity activity) {
    		this.activity = activity;
    	}

    	@Override
    	public void onPrepared(MediaPlayer mp) {
    		// Only the first load reads the duration into the field and the static copy. Later loads
    		// reuse the stored durationMs as the seek bar maximum.
    		if (this.activity.firstLoad) {
    			this.activity.durationMs = mp.getDuration();
    			TextPreviewActivity.savedDuration = (long) this.activity.durationMs;
    			this.activity.setSeekMax(this.activity.durationMs);
    			this.activity.videoView.start();
    			this.activity.videoView.pause();
    			this.activity.videoView.seekTo(300);
    		} else {
    			this.activity.setSeekMax(this.activity.durationMs);
    			this.activity.videoView.start();
    			this.activity.videoView.pause();
    			this.activity.videoView.seekTo(0);
    		}

    	}
    }

    static final class TextPreviewActivity$11 implements MediaPlayer.OnErrorListener {

    	final TextPreviewActivity activity;

    	TextPreviewActivity$11(TextPreviewActivity activity) {
    		this.activity = activity;
    	}

    	@Override
    	public boolean onError(MediaPlayer mp, int what, int extra) {
    		// False means the error is unhandled, so the completion listener runs as well.
    		return false;
    	}
    }
}
