/*
 * Runs a video trimming screen: the video from "videouri" plays in an MvideoView while a
 * RangeSeekBar picks a start and end in ms. The chosen range lives in the static startMillis and
 * endMillis. The range bar listener and onResetClicked write it, and the play button reads it and
 * always plays from the range start. setupTrimRange rebuilds the bars, and showRange keeps the
 * play bar and the three time labels in step with the range. The time button opens a dialog whose
 * fields are stored on the activity for its listener classes, and save pauses playback and shows a
 * confirm dialog.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBarPlay;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.io.File;

import unnamed.AdIds;
import unnamed.PathStore;

/**
 * Plays the chosen video, lets the user pick a range (by the bar or typed times) and whether to keep
 * it (mode 1) or remove it (mode 2), and hands the job to the ffmpeg dispatcher on confirm.
 */
public class TrimmerActivity extends Activity {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static TrimmerActivity instance = null;
    // Selected range in ms, shared with the Trim listeners.
    static long startMillis, endMillis;
    /**
     * duration is the upper bound of both bars and becomes the end of the range after a reset.
     */
    int duration, videoDuration, savedPosition;
    boolean firstLoad = false;
    // 1 keeps the selection, 2 removes it.
    int trimMode = 1;
    /**
     * The native ad is loaded once in onCreate, and its listener receives trim_ad_layout as the
     * place for the rendered view.
     */
    NativeAd placementId;
    Uri videoUri;
    MvideoView videoView;
    RangeSeekBar<Integer> rangeBar;
    RangeSeekBarPlay<Integer> endBar;
    ViewGroup rangeLayout;
    TextView startText, endText, lengthText, optionOneText, optionTwoText;
    /**
     * Typed-time fields, reassigned each time the dialog opens, so they always point at the latest
     * dialog's views.
     */
    EditText startHour, startMinute, startSecond, endHour, endMinute, endSecond;
    TextView startMillisText, endMillisText;
    long startHourValue, startMinuteValue, startSecondValue, endHourValue, endMinuteValue, endSecondValue;
    Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        instance = this;

        placementId = new NativeAd(this, AdIds.nativeAdId);
        placementId.setAdListener(new TrimAdListener(this, this, (LinearLayout) findViewById(R.id.trim_ad_layout)));
        placementId.loadAd();

        videoView = (MvideoView) findViewById(R.id.trim_videoview);
        rangeLayout = (ViewGroup) findViewById(R.id.trim_range_layout);
        startText = (TextView) findViewById(R.id.trim_start_text);
        endText = (TextView) findViewById(R.id.trim_end_text);
        lengthText = (TextView) findViewById(R.id.trim_length_text);
        optionOneText = (TextView) findViewById(R.id.trim_option_one);
        optionTwoText = (TextView) findViewById(R.id.trim_option_two);
        playButton = (Button) findViewById(R.id.trim_play);

        optionOneText.setOnClickListener(new TrimStartModeListener(this));
        optionTwoText.setOnClickListener(new TrimModeToggleListener(this));
        findViewById(R.id.trim_reset).setOnClickListener(new TrimResetClickListener(this));
        findViewById(R.id.trim_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        findViewById(R.id.trim_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the preview and resets the icon before the confirm dialog appears.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.play_btn);
                }
                Dialog dialog = new Dialog(TrimmerActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.trim_confirm_dialog);
                // Both button listeners are given the dialog along with the activity.
                dialog.findViewById(R.id.trim_confirm_ok).setOnClickListener(new TrimConfirmListener(TrimmerActivity.this, dialog));
                dialog.findViewById(R.id.trim_confirm_cancel).setOnClickListener(new TrimCancelListener(TrimmerActivity.this, dialog));
                dialog.show();
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.play_btn);
                } else {
                    // Play always restarts from the range start; for example, startMillis 12000
                    // seeks to 12 s. The cast to int holds up to about 24 days of ms.
                    videoView.seekTo((int) startMillis);
                    videoView.start();
                    playButton.setBackgroundResource(R.drawable.pause_btn);
                }
            }
        });

        // Set true after the controls are wired and before the video is attached, so it already
        // holds when the prepared listener first runs.
        firstLoad = true;
        videoUri = Uri.parse(getIntent().getStringExtra("videouri"));
        videoView.setOnPreparedListener(new TrimPreparedListener(this));
        videoView.setOnErrorListener(new TrimErrorListener(this));
        // On completion only the icon resets; the selected range is left as it is.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setBackgroundResource(R.drawable.play_btn);
            }
        });
        videoView.setVideoURI(videoUri);
    }

    // Opens the typed-time dialog; tapping the start or end label fills its fields with the
    // current value, which is done once on opening.
    void showTimeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.trim_time_dialog);
        startHour = (EditText) dialog.findViewById(R.id.trim_start_hour);
        startMinute = (EditText) dialog.findViewById(R.id.trim_start_minute);
        startSecond = (EditText) dialog.findViewById(R.id.trim_start_second);
        endHour = (EditText) dialog.findViewById(R.id.trim_end_hour);
        endMinute = (EditText) dialog.findViewById(R.id.trim_end_minute);
        endSecond = (EditText) dialog.findViewById(R.id.trim_end_second);
        startMillisText = (TextView) dialog.findViewById(R.id.trim_start_ms);
        endMillisText = (TextView) dialog.findViewById(R.id.trim_end_ms);
        View startRow = dialog.findViewById(R.id.trim_start_row);
        View endRow = dialog.findViewById(R.id.trim_end_row);
        startRow.setOnClickListener(new TrimStartTimeFillListener(this));
        endRow.setOnClickListener(new TrimEndTimeFillListener(this));
        dialog.findViewById(R.id.trim_time_apply).setOnClickListener(new TrimApplyListener(this, dialog));
        dialog.findViewById(R.id.trim_time_cancel).setOnClickListener(new TrimDismissListener(this, dialog));
        startRow.performClick();
        endRow.performClick();
        dialog.show();
    }

    // Builds both bars over 0..duration with startMs..endMs selected; the play bar lies under the
    // range bar and shows the selection.
    void setupTrimRange(int startMs, int endMs) {
        // Clearing first means each call replaces the bars instead of adding new ones beside the
        // old.
        rangeLayout.removeAllViews();
        rangeBar = new RangeSeekBar<>(0, duration, this);
        endBar = new RangeSeekBarPlay<>(0, duration, this);
        rangeBar.setNotifyWhileDragging(true);
        // With notify-while-dragging on, this fires during the drag; each call stores the static
        // range, refreshes the labels and moves the video to the new start.
        rangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeChangeListener<Integer>() {
            @Override
            public void onRangeChanged(Integer min, Integer max) {
                startMillis = min;
                endMillis = max;
                showRange(min, max);
                videoView.seekTo(min);
            }
        });
        rangeLayout.addView(endBar);
        rangeLayout.addView(rangeBar);
        // Min is set before max; the static range is not changed here, so callers set startMillis
        // and endMillis themselves, as onResetClicked does.
        rangeBar.setSelectedMinValue(startMs);
        rangeBar.setSelectedMaxValue(endMs);
        showRange(startMs, endMs);
    }

    void showRange(int startMs, int endMs) {
        endBar.setSelectedMinValue(startMs);
        endBar.setSelectedMaxValue(endMs);
        startText.setText(formatTime(startMs));
        endText.setText(formatTime(endMs));
        // The length label shows end minus start; for example, 5000..65000 gives 00:01:00.
        lengthText.setText(formatTime(endMs - startMs));
    }

    // The whole video is selected again in keep mode.
    static void onResetClicked(TrimmerActivity activity) {
        // The static range is written first, then the bars are rebuilt over the same 0..duration
        // span.
        startMillis = 0L;
        endMillis = activity.duration;
        activity.setupTrimRange(0, activity.duration);
        activity.trimMode = 1;
        // The label colours mark option one as the active mode, matching trimMode 1.
        activity.optionOneText.setTextColor(Color.parseColor("#4fa2f2"));
        activity.optionTwoText.setTextColor(Color.parseColor("#ffffff"));
        activity.videoView.seekTo(0);
    }

    // HH:MM:SS, the form the time fields are filled from.
    static String formatTime(int ms) {
        // Uses integer division per unit: 3725000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5
        // s, so "01:02:05". Hours are not wrapped, so they can take more than two digits.
        return String.format("%02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60);
    }

    String buildOutputPath(String extension) {
        // The folder comes from the "videofolder" setting and is created with its parents when
        // absent.
        File folder = new File(new PathStore(this).getString("videofolder"));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name is TrimVideo, then the current time in ms, then the given extension; for
        // example, "mp4" gives .../TrimVideo<ms>.mp4.
        return folder.getAbsolutePath() + "/TrimVideo" + System.currentTimeMillis() + "." + extension;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance reference is cleared; the static range keeps its last values.
        instance = null;
    }
}
