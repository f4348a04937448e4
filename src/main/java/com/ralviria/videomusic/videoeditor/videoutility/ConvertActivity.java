/*
 * Previews the video named by the "videouri" extra and starts a conversion job (type 10) with
 * settings kept in static strings. ConfirmDialog's three choices lead to AudioSettingsDialog
 * (format only), ExtendedSettingsDialog (format and video settings) or SpinnerSettingsDialog
 * (format and audio settings). Each writes only its own static selections before calling
 * startConversion, which passes the path and range to VideoProcessTask and opens FinalActivity.
 * The dialogs reach the screen through the static instance, and bindSettings fills the four shared
 * spinner rows, opening them with the short option lists.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.InterstitialAd;
import unnamed.VideoProcessTask;

/**
 * Converts a video to another container and codec settings. The user picks one of three settings
 * dialogs, and VideoProcessTask hands the job (type 10) to Service3.
 */
public class ConvertActivity extends Activity implements DialogInterface.OnDismissListener {
    /**
     * The dialogs call back through this static field, so it must point to a live activity while
     * they are open; onDestroy clears it.
     */
    public static ConvertActivity instance = null;
    /**
     * Cleared in onDestroy only if it still refers to this activity.
     */
    static Context appContext;
    /**
     * Service3 tests these with contains(), so "Auto Select" (".mp4" for the format) means "let
     * ffmpeg decide" and none may be null.
     */
    public static String selectedFormat = ".mp4", selectedFps = "Auto Select", selectedResolution = "Auto Select",
            selectedVideoBitrate = "Auto Select", selectedAudioBitrate = "Auto Select", selectedRate = "Auto Select",
            selectedChannel = "Auto Select";
    /**
     * Set to 1 when startConversion begins a job.
     */
    public static int progressState;
    static String savedSelection1, savedSelection2, savedSelection3, savedSelection4,
            savedSelection5, savedSelection6, savedSelection7, savedSelection8;
    // The long lists show with the "all options" check box; the unchecked lists are their first entries.
    static List<String> audioOptions1 = Arrays.asList(".mp4", ".mkv", ".avi", ".mov", ".3gp", ".m4v", ".mts",
            ".m2ts", ".ts", ".wmv", ".asf", ".mpg", ".vob");
    /**
     * The same list object as the format list, used as the full first row of the video dialog.
     */
    static List<String> extendedOptions5 = audioOptions1;
    /**
     * Resolutions as width:height, led by "Auto Select".
     */
    static List<String> extendedOptions6 = Arrays.asList("Auto Select", "1280:720", "854:480", "640:360", "1920:1080",
            "426:240", "320:180");
    /**
     * Frame rates per second.
     */
    static List<String> extendedOptions7 = Arrays.asList("Auto Select", "25", "30", "24", "50", "60");
    /**
     * Video bitrates, with k and M suffixes.
     */
    static List<String> extendedOptions8 = Arrays.asList("Auto Select", "2M", "1M", "500k", "4M", "250k");
    /**
     * Short lists are subList views on the full ones: five formats, the first four resolutions
     * (down to 640:360), the first three frame rates (up to 30) and the first four bitrates (down
     * to 500k).
     */
    static List<String> extendedOptions1 = extendedOptions5.subList(0, 5), extendedOptions2 = extendedOptions6.subList(0, 4),
            extendedOptions3 = extendedOptions7.subList(0, 3), extendedOptions4 = extendedOptions8.subList(0, 4);
    /**
     * The same format list again, used as the full first row of the audio dialog.
     */
    static List<String> spinnerOptions5 = audioOptions1;
    /**
     * Audio bitrates, with k suffixes.
     */
    static List<String> spinnerOptions6 = Arrays.asList("Auto Select", "192k", "128k", "64k", "512k", "448k", "384k",
            "320k", "256k", "96k", "32k");
    /**
     * Sample rates in Hz.
     */
    static List<String> spinnerOptions7 = Arrays.asList("Auto Select", "44100", "22050", "48000", "32000", "16000");
    /**
     * Channel counts.
     */
    static List<String> spinnerOptions8 = Arrays.asList("Auto Select", "2", "1");
    /**
     * spinnerOptions4 is the whole channel list, so the channel row shows the same three entries
     * whether or not all options are on.
     */
    static List<String> spinnerOptions1 = spinnerOptions5.subList(0, 5), spinnerOptions2 = spinnerOptions6.subList(0, 4),
            spinnerOptions3 = spinnerOptions7.subList(0, 3), spinnerOptions4 = spinnerOptions8;
    public boolean isProcessing;
    /**
     * 0 until a settings dialog is chosen, then 10 (convert).
     */
    public int type = 0;
    int selectedDialog;
    /**
     * dialogShown goes back to false whenever a dialog that reports here is dismissed;
     * firstPrepare stays true until the first setTrimRange.
     */
    boolean dialogShown, firstPrepare = true;
    /**
     * seekPosition and videoDuration go to VideoProcessTask as the start and end of the range.
     */
    int seekPosition, videoDuration, totalDuration;
    String videoPath;
    VideoView videoView;
    Button flipButton;
    TextView rangeText;
    ProgressDialog progressDialog;
    InterstitialAd adHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_utility);
        instance = this;
        appContext = this;
        adHelper = new InterstitialAd(this);
        adHelper.setAdUnitId(AdIds.interstitialAdId);
        adHelper.loadAd(new AdRequest.AdRequestBuilder().build());
        videoPath = getIntent().getStringExtra("videouri");
        ((TextView) findViewById(R.id.utility_title)).setText(R.string.convert_title);
        videoView = (VideoView) findViewById(R.id.utility_video);
        flipButton = (Button) findViewById(R.id.utility_play);
        rangeText = (TextView) findViewById(R.id.utility_range);
        Button actionButton = (Button) findViewById(R.id.utility_action);
        actionButton.setText(R.string.convert_action);
        // The loading step runs through runOnUiThread before the video is loaded.
        runOnUiThread(new ConvertActivity$7(this));
        videoView.setOnPreparedListener(new ConvertActivity$3(this));
        videoView.setOnErrorListener(new ConvertActivity$4(this));
        // The prepare and error listeners are already set when the URI is given, so the first
        // preparation reaches them.
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setOnClickListener(new ConvertActivity$5(this));
        flipButton.setOnClickListener(new ConvertActivity$8(this));
        findViewById(R.id.utility_back).setOnClickListener(new ConvertActivity$9(this));
        actionButton.setOnClickListener(new ConvertActivity$10(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (appContext == this) {
            appContext = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every settings dialog registers this activity as its dismiss listener, so any close or
        // cancel lands here.
        dialogShown = false;
    }

    // Called when the player is prepared: the video has loaded, and later preparations keep the range.
    void setTrimRange(int start, int end) {
        // progressDialog must already exist when the player is first prepared.
        progressDialog.dismiss();
        firstPrepare = false;
        rangeText.setText(Service3.formatTime(start) + " - " + Service3.formatTime(end));
    }

    // Play/pause, shared by the video itself and the play button.
    static void handleConvertRequest(ConvertActivity activity) {
        // Static and given the activity, so the video's tap listener and the button's listener can
        // share it.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.flipButton.setBackgroundResource(R.drawable.play_btn);
        } else {
            activity.videoView.start();
            activity.flipButton.setBackgroundResource(R.drawable.pause_btn);
        }
    }

    void resetSettings() {
        // The selections are static and outlive this screen; this puts every one back to the
        // defaults described on the fields.
        selectedFormat = ".mp4";
        selectedFps = selectedResolution = selectedVideoBitrate = selectedAudioBitrate = selectedRate = selectedChannel = "Auto Select";
    }

    // Hands the chosen range and settings to VideoProcessTask and shows the progress screen.
    void startConversion() {
        isProcessing = true;
        progressState = 1;
        // The job receives this activity, the type, the source path and the range, in that order.
        new VideoProcessTask().startProcess(this, type, videoPath, seekPosition, videoDuration);
        Intent intent = new Intent(this, FinalActivity.class);
        // The same flag CompressActivity sends, so FinalActivity sees both tools alike.
        intent.putExtra("flag", "Conandcom");
        startActivity(intent);
    }

    /**
     * Asks which settings to choose: the format only, the video settings or the audio settings.
     */
    static class ConfirmDialog extends Dialog {
        ConfirmDialog(Context context) {
            super(context);
            setContentView(R.layout.convert_confirm_dialog);
            // Dismissal by a choice or by cancelling both reach onDismiss.
            setOnDismissListener(instance);
            choice(R.id.convert_choice_format, new ConvertActivity$11(instance));
            choice(R.id.convert_choice_video, new ConvertActivity$12(instance));
            choice(R.id.convert_choice_audio, new ConvertActivity$13(instance));
        }

        // A choice closes this dialog before its settings dialog opens.
        private void choice(int id, final View.OnClickListener listener) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the chosen settings dialog opens.
                    dismiss();
                    listener.onClick(view);
                }
            });
        }
    }

    /**
     * The format alone; every other setting stays "Auto Select".
     */
    static class AudioSettingsDialog extends Dialog {
        AudioSettingsDialog(Context context) {
            super(context);
            setContentView(R.layout.convert_format_dialog);
            setOnDismissListener(instance);
            final Spinner spinner = (Spinner) findViewById(R.id.convert_format_spinner);
            // A single spinner over the full format list, including the longer formats.
            spinner.setAdapter(new ConvertActivity$AudioSettingsDialog$1(this, context, audioOptions1));
            findViewById(R.id.convert_format_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the format is written; the other static selections keep whatever values
                    // they already hold.
                    selectedFormat = spinner.getSelectedItem().toString();
                    dismiss();
                    instance.startConversion();
                }
            });
        }
    }

    /**
     * Format, resolution, frame rate and video bitrate.
     */
    static class ExtendedSettingsDialog extends Dialog {
        Spinner spinner1, spinner2, spinner3, spinner4;

        ExtendedSettingsDialog(Context context) {
            super(context);
            setContentView(R.layout.convert_settings_dialog);
            setOnDismissListener(instance);
            // Indexes 0 to 3 hold the short lists and 4 to 7 the full ones, in row order;
            // bindSettings uses only the first four, so the dialog opens with the short lists.
            ArrayAdapter[] adapters = {new ConvertActivity$ExtendedSettingsDialog$1(this, context, extendedOptions1),
                    new ConvertActivity$ExtendedSettingsDialog$2(this, context, extendedOptions2),
                    new ConvertActivity$ExtendedSettingsDialog$3(this, context, extendedOptions3),
                    new ConvertActivity$ExtendedSettingsDialog$4(this, context, extendedOptions4),
                    new ConvertActivity$ExtendedSettingsDialog$5(this, context, extendedOptions5),
                    new ConvertActivity$ExtendedSettingsDialog$6(this, context, extendedOptions6),
                    new ConvertActivity$ExtendedSettingsDialog$7(this, context, extendedOptions7),
                    new ConvertActivity$ExtendedSettingsDialog$8(this, context, extendedOptions8)};
            // The label array must have at least four entries, one per row.
            Spinner[] spinners = bindSettings(this, R.array.convert_video_labels, adapters);
            spinner1 = spinners[0];
            spinner2 = spinners[1];
            spinner3 = spinners[2];
            spinner4 = spinners[3];
            // The full adapters are passed before the short ones, and the all-options listener
            // depends on that order.
            findViewById(R.id.convert_all_options).setOnClickListener(new ConvertActivity$ExtendedSettingsDialog$9(this,
                    adapters[4], adapters[5], adapters[6], adapters[7], adapters[0], adapters[1], adapters[2], adapters[3]));
            findViewById(R.id.convert_settings_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows map to format, resolution, frame rate and video bitrate, in the same
                    // order as the option lists.
                    selectedFormat = spinner1.getSelectedItem().toString();
                    selectedResolution = spinner2.getSelectedItem().toString();
                    selectedFps = spinner3.getSelectedItem().toString();
                    selectedVideoBitrate = spinner4.getSelectedItem().toString();
                    dismiss();
                    instance.startConversion();
                }
            });
        }
    }

    /**
     * Format, audio bitrate, sample rate and channels.
     */
    static class SpinnerSettingsDialog extends Dialog {
        Spinner spinner1, spinner2, spinner3, spinner4;

        SpinnerSettingsDialog(Context context) {
            super(context);
            setContentView(R.layout.convert_settings_dialog);
            setOnDismissListener(instance);
            // Same layout and adapter order as the video dialog, with the audio lists instead.
            ArrayAdapter[] adapters = {new ConvertActivity$SpinnerSettingsDialog$1(this, context, spinnerOptions1),
                    new ConvertActivity$SpinnerSettingsDialog$2(this, context, spinnerOptions2),
                    new ConvertActivity$SpinnerSettingsDialog$3(this, context, spinnerOptions3),
                    new ConvertActivity$SpinnerSettingsDialog$4(this, context, spinnerOptions4),
                    new ConvertActivity$SpinnerSettingsDialog$5(this, context, spinnerOptions5),
                    new ConvertActivity$SpinnerSettingsDialog$6(this, context, spinnerOptions6),
                    new ConvertActivity$SpinnerSettingsDialog$7(this, context, spinnerOptions7),
                    new ConvertActivity$SpinnerSettingsDialog$8(this, context, spinnerOptions8)};
            Spinner[] spinners = bindSettings(this, R.array.convert_audio_labels, adapters);
            spinner1 = spinners[0];
            spinner2 = spinners[1];
            spinner3 = spinners[2];
            spinner4 = spinners[3];
            // The full adapters are passed before the short ones, as in the video dialog.
            findViewById(R.id.convert_all_options).setOnClickListener(new ConvertActivity$SpinnerSettingsDialog$9(this,
                    adapters[4], adapters[5], adapters[6], adapters[7], adapters[0], adapters[1], adapters[2], adapters[3]));
            findViewById(R.id.convert_settings_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows map to format, audio bitrate, sample rate and channels, matching the
                    // order of spinnerOptions1 to 4.
                    selectedFormat = spinner1.getSelectedItem().toString();
                    selectedAudioBitrate = spinner2.getSelectedItem().toString();
                    selectedRate = spinner3.getSelectedItem().toString();
                    selectedChannel = spinner4.getSelectedItem().toString();
                    dismiss();
                    instance.startConversion();
                }
            });
        }
    }

    // Labels the four rows of the settings layout and gives each spinner its unchecked adapter.
    static Spinner[] bindSettings(Dialog dialog, int labels, ArrayAdapter[] adapters) {
        // The string array needs at least four entries, or names[i] fails on a missing row.
        String[] names = dialog.getContext().getResources().getStringArray(labels);
        int[] labelIds = {R.id.convert_label1, R.id.convert_label2, R.id.convert_label3, R.id.convert_label4};
        int[] spinnerIds = {R.id.convert_spinner1, R.id.convert_spinner2, R.id.convert_spinner3, R.id.convert_spinner4};
        Spinner[] spinners = new Spinner[4];
        // Always exactly four rows; only the first four adapters are used, and the longer ones are
        // left to the all-options listener.
        for (int i = 0; i < 4; i++) {
            ((TextView) dialog.findViewById(labelIds[i])).setText(names[i]);
            spinners[i] = (Spinner) dialog.findViewById(spinnerIds[i]);
            spinners[i].setAdapter(adapters[i]);
        }
        return spinners;
    }
}
