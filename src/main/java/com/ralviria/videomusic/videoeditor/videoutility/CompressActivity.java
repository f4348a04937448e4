/*
 * Previews the video named by the "videouri" extra and starts a compress job on it. Listener
 * objects built in onCreate handle preparing, errors and the buttons; once the player is prepared,
 * setSeekRange dismisses the loading dialog and shows the range. ChooseTypeDialog offers types 6
 * to 9 and wires its buttons to the static instance; setType records the type, zeroes
 * customBitrate and calls showOptions, which passes the type, path and range to VideoProcessTask
 * and opens FinalActivity. CustomTypeDialog instead stores the typed bitrate and calls showOptions
 * directly, so customBitrate is not zeroed on that path.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.VideoProcessTask;

/**
 * Compresses a video: types 6, 7 and 8 keep 75%, 50% and 25% of the source bitrate, type 9 a
 * bitrate the user enters. VideoProcessTask hands the job to Service3.
 */
public class CompressActivity extends Activity implements DialogInterface.OnDismissListener {
    /**
     * The dialogs wire their listeners to this static field, so they need a live activity;
     * onDestroy sets it back to null.
     */
    public static CompressActivity instance = null;
    /**
     * Cleared in onDestroy only if it still refers to this activity.
     */
    static Context activityContext;
    /**
     * The type 9 bitrate in bits per second.
     */
    public static long customBitrate;
    /**
     * Set to 1 when a job is started in showOptions.
     */
    public static int progressState;
    public boolean isProcessing;
    /**
     * 0 until a compress type is chosen, then 6 to 9.
     */
    public int type = 0;
    /**
     * actionStarted goes back to false whenever a dialog that reports here is dismissed;
     * initialLoad stays true until the first setSeekRange.
     */
    boolean actionStarted, initialLoad = true;
    /**
     * seekPosition and endPosition go to VideoProcessTask as the start and end of the range.
     */
    int seekPosition, endPosition, duration;
    String videoPath;
    VideoView videoView;
    Button playButton;
    TextView rangeText;
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_utility);
        instance = this;
        activityContext = this;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.interstitialAdId);
        interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        videoPath = getIntent().getStringExtra("videouri");
        ((TextView) findViewById(R.id.utility_title)).setText(R.string.compress_title);
        videoView = (VideoView) findViewById(R.id.utility_video);
        playButton = (Button) findViewById(R.id.utility_play);
        rangeText = (TextView) findViewById(R.id.utility_range);
        Button actionButton = (Button) findViewById(R.id.utility_action);
        actionButton.setText(R.string.compress_action);
        // The loading step runs through runOnUiThread before the video is loaded.
        runOnUiThread(new LoadingDialogRunnable(this));
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        // The prepare and error listeners are already set when the URI is given, so the first
        // preparation reaches them.
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setOnClickListener(new RetryClickListener(this));
        playButton.setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.utility_back).setOnClickListener(new FinishClickListener(this));
        actionButton.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (activityContext == this) activityContext = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        actionStarted = false;
    }

    // Called when the player is prepared: the video has loaded, and later preparations keep the range.
    void setSeekRange(int start, int end) {
        // progressDialog must already exist when the player is first prepared.
        progressDialog.dismiss();
        initialLoad = false;
        rangeText.setText(Service3.formatTime(start) + " - " + Service3.formatTime(end));
    }

    // Play/pause, shared by the video itself and the play button.
    void setVideoURI() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(R.drawable.play_btn);
        } else {
            videoView.start();
            playButton.setBackgroundResource(R.drawable.pause_btn);
        }
    }

    void setType(int type) {
        this.type = type;
        // Zeroes customBitrate so a value typed for an earlier custom compress does not carry over
        // into this type.
        resetType();
        showOptions();
    }

    void resetType() {
        customBitrate = 0;
    }

    // Hands the chosen type and range to VideoProcessTask and shows the progress screen.
    void showOptions() {
        isProcessing = true;
        progressState = 1;
        // The job receives this activity, the type, the source path and the range, in that order.
        new VideoProcessTask().startProcess(this, type, videoPath, seekPosition, endPosition);
        Intent intent = new Intent(this, FinalActivity.class);
        // ConvertActivity opens FinalActivity with this same flag.
        intent.putExtra("flag", "Conandcom");
        startActivity(intent);
    }

    /**
     * The four compress types.
     */
    static class ChooseTypeDialog extends Dialog {
        ChooseTypeDialog(Context context) {
            super(context);
            setContentView(R.layout.compress_type_dialog);
            // Every dismissal, whether by a choice or by cancelling, reaches onDismiss and clears
            // actionStarted.
            setOnDismissListener(instance);
            choice(R.id.compress_low, new ModeSixClickListener(instance));
            choice(R.id.compress_medium, new ModeSevenClickListener(instance));
            choice(R.id.compress_high, new ModeEightClickListener(instance));
            choice(R.id.compress_custom, new ModeNineClickListener(instance));
        }

        // A choice closes this dialog before its listener runs.
        private void choice(int id, final View.OnClickListener listener) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    listener.onClick(view);
                }
            });
        }
    }

    /**
     * Type 9: the bitrate in kbit/s.
     */
    class CustomTypeDialog extends Dialog {
        CustomTypeDialog(Context context) {
            super(context);
            setContentView(R.layout.compress_custom_dialog);
            setOnDismissListener(CompressActivity.this);
            final EditText bitrateText = (EditText) findViewById(R.id.compress_bitrate);
            findViewById(R.id.compress_custom_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty input is ignored and the dialog stays open.
                    if (bitrateText.getText().length() == 0) {
                        return;
                    }
                    // Kilobits become bits: typing 800 stores 800000.
                    customBitrate = 1000L * Long.parseLong(bitrateText.getText().toString());
                    dismiss();
                    // Calls showOptions directly, so the job runs with whatever type is currently
                    // set.
                    showOptions();
                }
            });
        }
    }
}
