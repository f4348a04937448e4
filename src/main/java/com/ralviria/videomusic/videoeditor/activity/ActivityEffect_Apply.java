/*
 * Shows the video from the "videouri" extra in a VideoView with a seek bar and a row of effect
 * buttons built at runtime from EFFECTS, each wired to a listener that stores its effect in
 * selectedEffect. Picking any effect but "none" pauses playback and calls startEffect with preview
 * "0". startEffect hands FFmpegBroadCastReciever the video, the range 0..endPosition, the output
 * path and the effect name. The prepared listener fills in the duration and clamps endPosition.
 * The static instance lets ActivityEffect_Preview call startEffect on this screen's state;
 * onCreate sets it and onDestroy clears it.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;

import java.io.File;

import unnamed.FileHelper;
import android.media.MediaPlayer;

/**
 * Plays the chosen video and offers the colour effects. Choosing one renders a small preview
 * through ApplyEffectService; ActivityEffect_Preview later renders the full video with the same
 * effect through startEffect.
 */
public class ActivityEffect_Apply extends Activity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set in onCreate and nulled in onDestroy; ActivityEffect_Preview checks it for null before
     * using this screen's video and effect.
     */
    public static ActivityEffect_Apply instance;
    /**
     * Copy of the duration (ms) read on the first prepare, kept in a static field so it outlives
     * this instance.
     */
    static int totalDuration;
    /** The effect names ApplyEffectService knows, in the order of the buttons. */
    static final String[] EFFECTS = {"none", "Sepia", "invert_color", "gray_scale", "lighter", "Hue", "sharpen", "blur",
            "emboss", "ColorNegative", "CrossProcess", "darker", "increase_contrast", "linear_contrast", "medium_contrast",
            "strong_contrast", "Vintage", "Brightness", "Vignette"};
    /**
     * Fixed output path for the effect preview: every preview job writes to this same path, and
     * applySelectedEffect creates its parent folder before each job.
     */
    static final String PREVIEW_PATH = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/effectpreview.mp4";

    String videoUri;
    /**
     * Starts as "none", the first entry of EFFECTS, so onCreate's call to onEffectChanged marks
     * the first button.
     */
    String selectedEffect = "none";
    /**
     * True until the first prepare; onDurationLoaded clears it, so later prepares skip reading the
     * size and duration again.
     */
    boolean initialLoad = true;
    /**
     * Filled on the first prepare from the MediaPlayer; duration is in ms.
     */
    int videoWidth, videoHeight, duration;
    /** End of the part that is rendered (ms); the first prepare clamps it to the video's length. */
    int endPosition = Integer.MAX_VALUE;
    VideoView videoView;
    SeekBar seekBar;
    Button playButton;
    /**
     * One button per EFFECTS entry, at the same index, so onEffectChanged can match buttons to
     * names by index.
     */
    Button[] effectButtons = new Button[EFFECTS.length];
    /**
     * Handler on the UI thread that creates the activity, used for the 100 ms seek bar loop;
     * onDestroy drops its pending posts.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_apply);
        instance = this;
        videoUri = getIntent().getStringExtra("videouri");
        videoView = (VideoView) findViewById(R.id.effect_videoview);
        seekBar = (SeekBar) findViewById(R.id.effect_seekbar);
        playButton = (Button) findViewById(R.id.effect_play);

        // Listener i selects EFFECTS[i], so this array must keep the order of EFFECTS and hold at
        // least as many entries, or the loop below throws ArrayIndexOutOfBoundsException. For
        // example, index 11 is $13, which selects "darker", and EFFECTS[11] is "darker".
        View.OnClickListener[] listeners = {new ActivityEffect_Apply$27(this), new ActivityEffect_Apply$2(this),
                new ActivityEffect_Apply$3(this), new ActivityEffect_Apply$4(this), new ActivityEffect_Apply$5(this),
                new ActivityEffect_Apply$6(this), new ActivityEffect_Apply$7(this), new ActivityEffect_Apply$8(this),
                new ActivityEffect_Apply$9(this), new ActivityEffect_Apply$10(this), new ActivityEffect_Apply$11(this),
                new ActivityEffect_Apply$13(this), new ActivityEffect_Apply$14(this), new ActivityEffect_Apply$15(this),
                new ActivityEffect_Apply$16(this), new ActivityEffect_Apply$17(this), new ActivityEffect_Apply$18(this),
                new ActivityEffect_Apply$19(this), new ActivityEffect_Apply$20(this)};
        LinearLayout bar = (LinearLayout) findViewById(R.id.effect_bar);
        for (int i = 0; i < EFFECTS.length; i++) {
            effectButtons[i] = new Button(this);
            // Underscores become spaces only on the label: "gray_scale" shows as "gray scale",
            // while selectedEffect keeps the raw name that the job receives.
            effectButtons[i].setText(EFFECTS[i].replace('_', ' '));
            effectButtons[i].setOnClickListener(listeners[i]);
            bar.addView(effectButtons[i]);
        }
        // Must run after the loop, since it reads every effectButtons entry, and each is null
        // until the loop creates it.
        onEffectChanged();

        // The listeners are registered before setVideoURI, so the first prepare reaches $23.
        videoView.setOnPreparedListener(new ActivityEffect_Apply$23(this));
        videoView.setOnErrorListener(new ActivityEffect_Apply$24(this));
        videoView.setOnCompletionListener(new ActivityEffect_Apply$25(this));
        videoView.setVideoURI(Uri.parse(videoUri));
        // togglePlay switches between playing and paused and swaps the button image to match.
        playButton.setOnClickListener(v -> togglePlay());
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.effect_back).setOnClickListener(v -> finish());
    }

    /**
     * Uses isPlaying as the only state; starting playback also starts the seek bar loop.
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

    // Follows the playing video every 100 ms.
    void updateSeekBar() {
        // Progress is in ms because onDurationLoaded set the bar's max to the duration in ms.
        seekBar.setProgress(videoView.getCurrentPosition());
        // Reschedules only while playing, so the loop ends on its own after a pause or at the end
        // of the video; each start from togglePlay posts a fresh loop.
        if (videoView.isPlaying()) handler.postDelayed(this::updateSeekBar, 100);
    }

    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
        // Only drags by the user seek the video; the progress set by updateSeekBar has fromUser
        // false, so it doesn't feed back into seekTo.
        if (fromUser) videoView.seekTo(progress);
    }

    public void onStartTrackingTouch(SeekBar s) {
    }

    public void onStopTrackingTouch(SeekBar s) {
    }

    /**
     * Called on every prepare; after the first one, initialLoad stays false.
     */
    void onDurationLoaded(int durationMs) {
        seekBar.setMax(durationMs);
        initialLoad = false;
    }

    /** Marks the button of the selected effect. */
    void onEffectChanged() {
        for (int i = 0; i < EFFECTS.length; i++) {
            // The selected effect's button gets the first colour and every other button the
            // second; no button is marked if selectedEffect is not in EFFECTS.
            effectButtons[i].setTextColor(EFFECTS[i].equals(selectedEffect) ? 0xff4fa2f2 : 0xff000000);
        }
    }

    /** Renders the preview of the selected effect; ActivityEffect_PreviewProgress then opens it. */
    void applySelectedEffect() {
        // Pauses through togglePlay so the play button image is reset as well.
        if (videoView.isPlaying()) togglePlay();
        // mkdirs leaves existing folders alone and ensures the job's output folder exists.
        new File(PREVIEW_PATH).getParentFile().mkdirs();
        // Preview flag "0"; the full-video render calls startEffect with "1" from
        // ActivityEffect_Preview.
        startEffect(this, PREVIEW_PATH, "0");
    }

    /** Starts the effect job on this screen's video (preview "0": small preview, "1": the full video). */
    void startEffect(Context context, String outputPath, String preview) {
        // FFmpegBroadCastReciever.totalTime and the stored KEY_DURATION get endPosition, the same
        // value passed as the range end below; for a 12000 ms video, all three hold 12000 after
        // the first prepare.
        FFmpegBroadCastReciever.totalTime = endPosition;
        FileHelper.putLong(context, FileHelper.KEY_DURATION, endPosition);
        // Argument order: input URI, start "0", end endPosition, output path, effect name, preview
        // flag. The "effect" string selects the job type, and context is whichever screen calls,
        // such as ActivityEffect_Preview for the full render.
        new FFmpegBroadCastReciever().startAction(new String[]{videoUri, "0", "" + endPosition, outputPath, selectedEffect, preview},
                "effect", context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending updateSeekBar post so it cannot run after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        // With instance cleared, ActivityEffect_Preview.saveVideo goes back instead of using a
        // destroyed screen.
        instance = null;
    }

    /**
     * Each listener from $2 to $20 sets one effect name, marks its button and renders the preview
     * at once; only $27 ("none") stops after marking.
     */
    static final class ActivityEffect_Apply$2
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$2(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        // The name must match its EFFECTS entry exactly, since onEffectChanged compares with
        // equals and the job receives this string.
        this.activity.selectedEffect = "Sepia";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$3
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$3(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "invert_color";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$4
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$4(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "gray_scale";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$5
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$5(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "lighter";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$6
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$6(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "Hue";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$7
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$7(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "sharpen";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$8
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$8(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "blur";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$9
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$9(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "emboss";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$10
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$10(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "ColorNegative";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$11
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$11(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "CrossProcess";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$13
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$13(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "darker";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$14
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$14(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "increase_contrast";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$15
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$15(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "linear_contrast";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$16
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$16(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "medium_contrast";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$17
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$17(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "strong_contrast";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$18
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$18(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "Vintage";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$19
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$19(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "Brightness";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$20
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$20(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        this.activity.selectedEffect = "Vignette";
        this.activity.onEffectChanged();
        this.activity.applySelectedEffect();
      }
    }

    static final class ActivityEffect_Apply$23
      implements MediaPlayer.OnPreparedListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$23(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onPrepared(MediaPlayer mediaPlayer)
      {
        VideoView localVideoView;
        int position;
        // First prepare: reads the size and duration and clamps endPosition (for a 12000 ms video,
        // from Integer.MAX_VALUE to 12000), then ends seeked to 300 ms. Later prepares reuse the
        // stored duration and seek to 0.
        if (this.activity.initialLoad)
        {
          this.activity.videoWidth = mediaPlayer.getVideoWidth();
          this.activity.videoHeight = mediaPlayer.getVideoHeight();
          this.activity.duration = mediaPlayer.getDuration();
          if (this.activity.endPosition > this.activity.duration) {
            this.activity.endPosition = this.activity.duration;
          }
          ActivityEffect_Apply.totalDuration = this.activity.duration;
          this.activity.onDurationLoaded(this.activity.duration);
          // Calling start and then pause leaves the player paused; the seek at the end then moves
          // it to the chosen position.
          this.activity.videoView.start();
          this.activity.videoView.pause();
          localVideoView = this.activity.videoView;
          position = 300;
        }
        else
        {
          this.activity.onDurationLoaded(this.activity.duration);
          this.activity.videoView.start();
          this.activity.videoView.pause();
          localVideoView = this.activity.videoView;
          position = 0;
        }
        localVideoView.seekTo(position);
      }
    }

    static final class ActivityEffect_Apply$24
      implements MediaPlayer.OnErrorListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$24(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final boolean onError(MediaPlayer mediaPlayer, int what, int extra)
      {
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // is called.
        return false;
      }
    }

    static final class ActivityEffect_Apply$25
      implements MediaPlayer.OnCompletionListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$25(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onCompletion(MediaPlayer mediaPlayer)
      {
        // Seeks the video to 100 ms while the bar is set to 0; the play button image is not
        // changed here.
        this.activity.videoView.seekTo(100);
        this.activity.seekBar.setProgress(0);
      }
    }

    static final class ActivityEffect_Apply$27
      implements View.OnClickListener
    {
      final ActivityEffect_Apply activity;

      ActivityEffect_Apply$27(ActivityEffect_Apply activity)
      {
        this.activity = activity;
      }

      @Override
      public final void onClick(View view)
      {
        // Only marks "none"; no job is started, so any earlier preview at PREVIEW_PATH stays as it
        // was.
        this.activity.selectedEffect = "none";
        this.activity.onEffectChanged();
      }
    }
}
