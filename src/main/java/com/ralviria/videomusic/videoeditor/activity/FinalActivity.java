/*
 * Shows the progress and result of one background ffmpeg editing job, and lets the user play,
 * share, delete or open its output. onCreate picks a broadcast action from the "flag" extra and
 * registers FFmpegBroadCastReciever for it, holds a wake lock and wires the buttons. It then
 * starts a worker thread that polls the progress file about every 500 ms through readProgressFile
 * and getProgressPercent until a finished flag turns true, then calls showFinished on the UI
 * thread. Input and output paths are read from FileHelper keys each time a button needs them
 * rather than cached. Until showFinished runs, back is ignored and the cancel button kills the
 * service processes it finds by name, deletes the output and closes the screen; after that the
 * same button opens the output.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.MyCreation.MyCreation;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.AddMusicActivity;
import com.ralviria.videomusic.videoeditor.applicationclass.Applicationclass;
import com.ralviria.videomusic.videoeditor.fragmentexample.ActivityViewVideo;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;
import com.ralviria.videomusic.videoeditor.videoutility.BroadcastReciever.CompletionReciever;
import com.ralviria.videomusic.videoeditor.videoutility.CompressActivity;
import com.ralviria.videomusic.videoeditor.videoutility.ConvertActivity;
import com.ralviria.videomusic.videoeditor.videoutility.Service3;

import java.io.File;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.List;

import unnamed.AppTracker;
import unnamed.FileHelper;
import unnamed.MediaUtils;
import android.view.Window;

/**
 * onCreate stores the activity in the static instance field, and the dialogs and showDeleteDialog
 * use that reference, so it points at the most recently created FinalActivity.
 */
public class FinalActivity extends Activity {
    /**
     * Set to 0 by the cancel path; nothing else in this class writes it.
     */
    public static int cancelState;
    /**
     * Assigned in onCreate and never cleared here, so it still holds this object after the
     * activity finishes.
     */
    public static FinalActivity instance = null;
    /**
     * Static, and rebound by onCreate to the current layout; only the UI-thread runnable posted by
     * the polling thread sets its progress.
     */
    public static ProgressBar progressBar;
    public static boolean isFinished;
    TextView headerText;
    AppTracker settings;
    LinearLayout resultLayout;
    Button homeButton;
    TextView createdSizeText;
    Button myCreationButton;
    TextView createdDurationText;
    Button viewButton;
    TextView originalSizeText;
    Button shareFacebookButton;
    TextView originalDurationText;
    Button playButton;
    TextView statusText;
    Button shareInstagramButton;
    Button shareTwitterButton;
    Button shareWhatsappButton;
    FFmpegBroadCastReciever broadcastReceiver;
    LinearLayout processingLayout;
    PowerManager.WakeLock wakeLock;
    NativeAd nativeAd;
    SeekBar seekBar;
    LinearLayout layout;
    RelativeLayout cancelContainer;
    Button cancelButton;
    LinearLayout buttonLayout;
    String savedKey;
    String savedPath;
    /**
     * Latest out_time_ms text read by readProgressFile. It starts as "00", which parses to 0 and
     * so gives 0 percent; getProgressPercent parses it and falls back to 0 on any parse error.
     */
    public String progressValue;
    RelativeLayout createdSizeLayout;
    RelativeLayout originalSizeLayout;
    RelativeLayout originalLayout;
    RelativeLayout createdLayout;
    /**
     * False until showFinished runs; onBackPressed ignores back presses while it is false, so the
     * back key cannot leave a running job.
     */
    boolean isBackAllowed;
    /**
     * Set true by showFinished; in this class only the log line in onCreate reads it.
     */
    boolean flagComplete;
    /**
     * Set when the deleted path equals CompletionReciever.inputVideoPath; it is only logged here.
     */
    private boolean originalDeleted;
    ImageView thumbnail;
    public View overlayView = null;
    boolean isClicked = false;
    boolean isCancelled = false;
    String processFlag = "";
    /**
     * Guards the polling loop. The cancel button clears it, and the loop exits at its next check,
     * at most one 500 ms sleep later.
     */
    public boolean isProgressShowing = true;
    Handler mHandler = new Handler();
    /**
     * Shared by the audio preview dialog, updateSeekBar and onDestroy. The dialog's close icon
     * sets it to null, so each later use checks for null and the next dialog re-creates it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    int progressCounter = 0;
    /**
     * Pids of the service processes found by name when cancelling; each one stays 0 when no
     * matching process is listed.
     */
    int speedServicePid = 0;
    int trimServicePid = 0;
    int mp3ServicePid = 0;
    int mergeServicePid = 0;
    int gifServicePid = 0;
    int effectServicePid = 0;
    int textServicePid = 0;
    int convertAndComPid = 0;
    int audioServicePid = 0;
    Handler postHandler = new Handler();
    int loopCounter = 0;
    /**
     * Re-runs updateSeekBar, which reposts this same runnable. That forms a 500 ms loop, and
     * removeCallbacks on progressHandler stops it.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            FinalActivity.this.updateSeekBar();
        }
    };
    /**
     * Used only for the seek-bar loop, so removeCallbacks(progressUpdater) on it cancels that loop
     * and nothing else.
     */
    Handler progressHandler = new Handler();


    /**
     * Asks the media scanner to re-index one path so the media store reflects a deleted or changed
     * file; the completion callback does nothing and any exception is only printed.
     */
    final void scanFile(String path) {
        try {
            MediaScannerConnection.scanFile(this, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public final void onScanCompleted(String scannedPath, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup runs in order: the receiver is registered and the wake lock taken before the views are
     * wired, and the polling thread starts last, so every view that showFinished touches is
     * already bound when it can first run.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_layout);
        // Loads a native ad whose listener callbacks are all empty; nothing else in this class
        // uses nativeAd, so the load does not change the screen.
        nativeAd = new NativeAd(FinalActivity.this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Video media for a video ad has been downloaded
            }
        });
        nativeAd.loadAd();
        instance = this;
        // Reset to "00" so that a reading taken before the file has any out_time_ms line gives 0
        // percent.
        this.progressValue = "00";
        this.flagComplete = false;
        this.settings = AppTracker.getInstance(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.headerText = (TextView) findViewById(R.id.header_text);
        this.originalLayout = (RelativeLayout) findViewById(R.id.original_layout);
        this.createdLayout = (RelativeLayout) findViewById(R.id.created_layout);
        this.originalSizeText = (TextView) findViewById(R.id.text_original_size);
        this.originalDurationText = (TextView) findViewById(R.id.text_original_duration);
        this.createdSizeText = (TextView) findViewById(R.id.text_created_size);
        this.createdDurationText = (TextView) findViewById(R.id.text_created_duration);
        this.resultLayout = (LinearLayout)findViewById(R.id.result_layout);
        this.originalSizeLayout = (RelativeLayout)findViewById(R.id.original_size_layout);
        this.createdSizeLayout = (RelativeLayout)findViewById(R.id.created_size_layout);
        Log.e("progressActivity", "progressshowActivity onCreate rowan");
        this.broadcastReceiver = new FFmpegBroadCastReciever();
        // The "flag" extra selects which broadcast action the receiver listens for; a null or
        // unlisted flag registers nothing, and onDestroy tolerates that.
        this.processFlag = getIntent().getStringExtra("flag");
        if (this.processFlag != null) {
            if (this.processFlag.equals("Fragment_TrimVideo")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditortrim"));
            } else if (this.processFlag.equals("filter")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.applygiffilter"));
            } else if (this.processFlag.equals("textonvideo")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.applytextfilter"));
            } else if (this.processFlag.equals("effect")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.applyeffectfilter"));
            } else if (this.processFlag.equals("audio")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.addaudioTovideo"));
            } else if (this.processFlag.equals("videotomp3")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideotomp3"));
            } else if (this.processFlag.equals("videospeed")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideospeed"));
            } else if (this.processFlag.equals("Mergevideo")) {
                registerReceiver(this.broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditormerge"));
            } else if (this.processFlag.equals("Conandcom")) {
                // Conversion and compression register no receiver here
            }
        }
        this.isBackAllowed = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // newWakeLock runs only when no lock exists and acquire only when the lock is not held, so
        // running this twice does not stack acquisitions; acquire without a timeout keeps the lock
        // until it is explicitly released.
        if (this.wakeLock == null) {
            this.wakeLock = powerManager.newWakeLock(6, "VideoMerge");
        }
        if (!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }
        // It is released again in onDestroy.
        this.shareFacebookButton = (Button) findViewById(R.id.button_facebook);
        this.shareTwitterButton = (Button) findViewById(R.id.button_twitter);
        this.shareInstagramButton = (Button) findViewById(R.id.button_instagram);
        this.shareWhatsappButton = (Button) findViewById(R.id.button_whatsapp);
        this.playButton = (Button) findViewById(R.id.button_play);
        this.statusText = (TextView) findViewById(R.id.processing_text);
        // buttonEffect only adds a press tint; the click listeners set below do the work.
        buttonEffect(this.shareFacebookButton);
        buttonEffect(this.shareTwitterButton);
        buttonEffect(this.shareInstagramButton);
        buttonEffect(this.shareWhatsappButton);
        buttonEffect(this.playButton);
        // The share and play buttons start disabled; showFinished enables them when the job is done.
        this.shareFacebookButton.setEnabled(false);
        this.shareTwitterButton.setEnabled(false);
        this.shareInstagramButton.setEnabled(false);
        this.shareWhatsappButton.setEnabled(false);
        this.playButton.setEnabled(false);

        this.shareFacebookButton.setBackgroundResource(R.drawable.facebook1);
        this.shareTwitterButton.setBackgroundResource(R.drawable.twitter);
        this.shareInstagramButton.setBackgroundResource(R.drawable.instagram);
        this.shareWhatsappButton.setBackgroundResource(R.drawable.whatsapp);
        this.playButton.setBackgroundResource(R.drawable.playtry);

        // Each share button builds an ACTION_SEND intent aimed at one app package and attaches the
        // output file as EXTRA_STREAM. If that app is missing, startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        this.shareFacebookButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                if (FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    intent.setType("video/mp4");
                } else {
                    try {
                        intent.setType("audio/*");
                    } catch (Exception e) {
                        intent.setType("audio/mp3");
                    }
                }
                // The path is read from FileHelper at click time, so the file shared is whatever
                // KEY_OUTPUT_PATH holds at that moment.
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH))));
                try {
                    FinalActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FinalActivity.this, "FaceBook have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the first share button, with a different target package and message.
        this.shareTwitterButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.twitter.android");
                if (FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    intent.setType("video/mp4");
                } else {
                    try {
                        intent.setType("audio/*");
                    } catch (Exception e) {
                        intent.setType("audio/mp3");
                    }
                }
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH))));
                try {
                    FinalActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FinalActivity.this, "Twiter have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.shareInstagramButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.instagram.android");
                if (FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    intent.setType("video/mp4");
                } else {
                    try {
                        intent.setType("audio/*");
                    } catch (Exception e) {
                        intent.setType("audio/mp3");
                    }
                }
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH))));
                try {
                    FinalActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FinalActivity.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.shareWhatsappButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.whatsapp");
                if (FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mp4")) {
                    intent.setType("video/mp4");
                } else {
                    try {
                        intent.setType("audio/*");
                    } catch (Exception e) {
                        intent.setType("audio/mp3");
                    }
                }
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH))));
                try {
                    FinalActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(FinalActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.playButton.setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Video extensions go to the in-app viewer and everything else goes to an
                        // external audio viewer. The tests overlap: "ts" already matches names
                        // ending in "mts" or "m2ts", so those two tests never change the outcome.
                        if (FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mp4") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("3gp") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("avi") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mpg") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mov") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("m4v") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("wmv") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mts") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("m2ts") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("ts") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("mkv") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("vob") || FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH).endsWith("asf")) {
                            final String videoPath = FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH);
                            // Posting to a Handler created on the UI thread starts the viewer only
                            // after the click handling has returned.
                            new Handler().post(new Runnable() {
                                public final void run() {
                                    Intent intent = new Intent(FinalActivity.this, ActivityViewVideo.class);
                                    intent.putExtra("videofilename", videoPath);
                                    intent.putExtra("flag", "video");
                                    FinalActivity.this.startActivity(intent);
                                }
                            });
                            // The return stops the audio branch below from also running for a
                            // video output.
                            return;
                        }
                        final String audioPath = FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH);
                        new Handler().post(new Runnable() {
                            public final void run() {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setDataAndType(Uri.fromFile(new File(audioPath)), "audio/*");
                                FinalActivity.this.startActivity(intent);
                            }
                        });
                    }
                });
        // Tapping the original or the created row asks for confirmation before deleting that file;
        // the path is read from FileHelper at tap time.
        this.originalLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FinalActivity.this.showDeleteDialog(FileHelper.getString(FinalActivity.this, FileHelper.KEY_INPUT_PATH), "Original");
            }
        });
        this.createdLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FinalActivity.this.showDeleteDialog(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH), "Created");
            }
        });
        this.processingLayout = (LinearLayout) findViewById(R.id.pro_layout);
        this.homeButton = (Button) findViewById(R.id.home_button);
        this.viewButton = (Button) findViewById(R.id.pros_button);
        this.myCreationButton = (Button) findViewById(R.id.mycre_button);
        this.thumbnail = (ImageView) findViewById(R.id.videoPlayer);
        // pro_layout starts hidden, and nothing in this class shows it again.
        this.processingLayout.setVisibility(View.GONE);
        // Home closes the editor screens through finishOtherActivities and then this activity; it
        // starts no new screen.
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FinalActivity.this.finishOtherActivities();
                FinalActivity.this.finish();
            }
        });
        // For a video-to-mp3 job the view button plays the result in a dialog on this screen. For
        // any other job it closes the editor screens, opens the output in ActivityViewVideo and
        // finishes this activity.
        this.viewButton.setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        if ("videotomp3".equals(FinalActivity.this.processFlag)) {
                            Uri fromFile = Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH)));
                            FinalActivity finalActivity2 = FinalActivity.instance;
                            String uri = fromFile.toString();
                            // The dialog uses the static instance as its context, which is this
                            // activity when only one FinalActivity exists.
                            final Dialog dialog = new Dialog(finalActivity2, R.style.DialogTheme);
                            dialog.getWindow();
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_player);
                            dialog.show();
                            // Cancelling with the back key sets the bar maximum to 0 and stops
                            // playback but keeps the player; the close icon also drops the player.
                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                public void onCancel(DialogInterface dialogInterface) {
                                    seekBar.setMax(0);
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                    }

                                }
                            });
                            final TextView textView = (TextView) dialog.findViewById(R.id.textView);
                            final ImageView imageView = (ImageView) dialog.findViewById(R.id.imageview_close);
                            final ImageView imageView2 = (ImageView) dialog.findViewById(R.id.imageview_view);
                            // seekBar is rebound to this dialog's bar each time the dialog opens,
                            // and updateSeekBar writes to whatever the field holds.
                            seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
                            // The completion listener that resets the play icon is attached only
                            // when the player is created here. That happens only after a previous
                            // dialog's close icon has nulled it; the player made at field
                            // initialisation has no such listener.
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                                final ImageView imageView3 = imageView2;
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        imageView3.setImageResource(R.drawable.play7);
                                    }
                                });
                            }
                            try {
                                // reset must come before setDataSource because the same player may
                                // already hold a source from an earlier opening. A failure
                                // anywhere in this block is only printed and leaves the bar
                                // maximum unchanged.
                                mediaPlayer.reset();
                                mediaPlayer.setDataSource(uri);
                                mediaPlayer.prepare();
                                // MediaPlayer duration, position and seekTo all use milliseconds,
                                // so the bar's progress values can be passed to seekTo directly.
                                seekBar.setMax(mediaPlayer.getDuration());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Starts the 500 ms refresh loop before playback begins, so the bar
                            // shows position 0 until the play icon is tapped.
                            updateSeekBar();
                            // uri is a file: URI string, not a plain path. getName still returns
                            // the last segment, the file name, so both branches set the same text.
                            File file = new File(uri);
                            if (file.exists()) {
                                textView.setText(file.getName());
                            } else {
                                try {
                                    textView.setText(file.getName());
                                } catch (Exception e) {
                                }
                            }
                            // Closing dismisses the dialog, stops the player and nulls it. The
                            // null ends the updateSeekBar loop at its next run and makes the next
                            // opening build a fresh player.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View view) {
                                    dialog.dismiss();
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                    }
                                    if (mediaPlayer != null) {
                                        mediaPlayer = null;
                                    }
                                }
                            });
                            // The refresh loop is stopped while the thumb is dragged so it does
                            // not move the thumb under the user, and it restarts on release. Only
                            // user-made changes seek, so the loop's own setProgress calls never
                            // trigger a seek.
                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    updateSeekBar();

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    try {
                                        if (progressHandler != null)
                                            progressHandler.removeCallbacks(progressUpdater);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    try {
                                        if (fromUser) {
                                            mediaPlayer.seekTo(progress);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // One icon toggles between play and pause, and its image follows the
                            // player state so the next tap does the opposite.
                            imageView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if (mediaPlayer != null) {
                                            if (!mediaPlayer.isPlaying()) {
                                                mediaPlayer.start();
                                                imageView2.setImageResource(R.drawable.pause2);
                                            } else {
                                                if (mediaPlayer != null) {
                                                    mediaPlayer.pause();
                                                    imageView2.setImageResource(R.drawable.play7);
                                                }

                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // The editor screens are closed before the viewer starts, so they are
                            // no longer in the back stack when the viewer closes.
                            FinalActivity.this.finishOtherActivities();
                            Intent intent = new Intent(FinalActivity.this, ActivityViewVideo.class);
                            // Prefixing "" turns a null stored path into the text "null" instead
                            // of passing null.
                            intent.putExtra("videofilename", "" + FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH));
                            intent.putExtra("flag", "video");
                            FinalActivity.this.startActivity(intent);
                            FinalActivity.this.finish();
                        }
                    }
                });
        // Like home, but it opens MyCreation after closing the editor screens, then finishes this
        // activity.
        this.myCreationButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FinalActivity.this.finishOtherActivities();
                FinalActivity.this.startActivity(new Intent(FinalActivity.this, MyCreation.class));
                FinalActivity.this.finish();
            }
        });
        this.cancelButton = (Button) findViewById(R.id.cancel_button);
        buttonEffect(this.cancelButton);
        this.cancelContainer = (RelativeLayout) findViewById(R.id.cancel_container);
        // The button's role follows its text. While it reads "Cancel" it aborts the job. After
        // showFinished renames it, it opens the output: as audio through ACTION_VIEW for a
        // video-to-mp3 job, and in ActivityViewVideo otherwise.
        this.cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    public final void onClick(View view) {
                        if (FinalActivity.this.cancelButton.getText().equals("Cancel")) {
                            // Clearing isProgressShowing makes the polling thread exit at its next
                            // check, so the bar stops updating after the cancel.
                            FinalActivity.this.isCancelled = true;
                            FinalActivity.this.isProgressShowing = false;
                            FFmpegBroadCastReciever.paused = true;
                            FinalActivity.this.mHandler.removeCallbacks(null);
                            FinalActivity.cancelState = 0;
                            ActivityManager activityManager = (ActivityManager) FinalActivity.this.getSystemService("activity");
                            // Scans up to 1000 running services and records the pid of each
                            // process whose name contains one of the service markers; when several
                            // processes match one marker, the last one listed wins.
                            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(1000);
                            for (int i = 0; i < runningServices.size(); i++) {
                                if (runningServices.get(i).process.contains("videospeedservice1")) {
                                    FinalActivity.this.speedServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("trimvideoservice2")) {
                                    FinalActivity.this.trimServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("videotomp3service3")) {
                                    FinalActivity.this.mp3ServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("videotomergeservice4")) {
                                    FinalActivity.this.mergeServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("ApplyGifService2")) {
                                    FinalActivity.this.gifServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("ApplyEffectService2")) {
                                    FinalActivity.this.effectServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("ApplyTextService")) {
                                    FinalActivity.this.textServicePid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("conandcom")) {
                                    Log.e("running process inside", "abcdef" + runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                                    FinalActivity.this.convertAndComPid = runningServices.get(i).pid;
                                }
                                if (runningServices.get(i).process.contains("add_audio_with_video_process")) {
                                    FinalActivity.this.audioServicePid = runningServices.get(i).pid;
                                }
                            }
                            // The partial output is deleted before the processes are killed, and
                            // errors are ignored so that cancellation continues.
                            try {
                                File file = new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH));
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                            }
                            android.os.Process.killProcess(FinalActivity.this.speedServicePid);
                            android.os.Process.killProcess(FinalActivity.this.trimServicePid);
                            android.os.Process.killProcess(FinalActivity.this.mp3ServicePid);
                            android.os.Process.killProcess(FinalActivity.this.mergeServicePid);
                            android.os.Process.killProcess(FinalActivity.this.gifServicePid);
                            android.os.Process.killProcess(FinalActivity.this.effectServicePid);
                            android.os.Process.killProcess(FinalActivity.this.textServicePid);
                            android.os.Process.killProcess(FinalActivity.this.convertAndComPid);
                            android.os.Process.killProcess(FinalActivity.this.audioServicePid);
                            // clearLogFile truncates the editor log file to empty.
                            FinalActivity.this.clearLogFile();
                            // When FirstActivity.launchSource is 3, the CompressActivity state is
                            // reset, Service3 is stopped and MediaUtils.cleanUp runs on the output
                            // path; 4 does the same for ConvertActivity. Each branch dereferences
                            // that screen's instance without a null check, so the screen must
                            // exist.
                            if (FirstActivity.launchSource == 3) {
                                if (CompressActivity.instance.isProcessing) {
                                    CompressActivity.instance.type = 0;
                                    CompressActivity.instance.isProcessing = false;
                                }
                                FinalActivity.this.stopService(new Intent(FinalActivity.this, Service3.class));
                                MediaUtils.cleanUp(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH), FinalActivity.this);
                            }
                            if (FirstActivity.launchSource == 4) {
                                if (ConvertActivity.instance.isProcessing) {
                                    ConvertActivity.instance.type = 0;
                                    ConvertActivity.instance.isProcessing = false;
                                }
                                FinalActivity.this.stopService(new Intent(FinalActivity.this, Service3.class));
                                MediaUtils.cleanUp(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH), FinalActivity.this);
                            }
                            FileHelper.putString(FinalActivity.this, FinalActivity.this.savedPath, "");
                            FinalActivity.this.finish();
                        } else if ("videotomp3".equals(FinalActivity.this.processFlag)) {
                            Uri fromFile = Uri.fromFile(new File(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH)));
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(fromFile, "audio/*");
                            FinalActivity.this.startActivity(intent);
                        } else {
                            Intent intent2 = new Intent(FinalActivity.this, ActivityViewVideo.class);
                            intent2.putExtra("videofilename", "" + FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH));
                            intent2.putExtra("flag", "video");
                            FinalActivity.this.startActivity(intent2);
                        }
                    }
                });
        Log.e("progressActivity", "progressshowActivity dosomething rowan");
        Log.e("progressActivity", "progressshowActivity flag_complete==" + this.flagComplete + " FFmpegBroadCastReciever.FFmpegResultFlag==" + FFmpegBroadCastReciever.finished + "  settings.getSuccessFlagVideo()==" + this.settings.getSuccessFlagVideo());
        if (this.mHandler != null) {
            Log.e("progressActivity", "progressshowActivity mhandler is not null");
        }
        // Polls the job progress and shows it while the activity is open
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The polling loop ends on any of four events: isProgressShowing turning false
                // (the cancel button does this), the activity finishing, the job's result
                // (CompletionReciever's for Service3's "Conandcom", else
                // FFmpegBroadCastReciever.finished), or an interrupt. Each reading is pushed to the bar on the UI thread, because
                // ProgressBar must not be touched from this worker thread.
                while (FinalActivity.this.isProgressShowing && !FinalActivity.this.isFinishing()) {
                    FinalActivity.this.readProgressFile();
                    final boolean done = "Conandcom".equals(FinalActivity.this.processFlag)
                            ? CompletionReciever.progressCompleted : FFmpegBroadCastReciever.finished;
                    // Until a finished flag is seen, the bar is capped at 99, so 100 only ever
                    // means done. A reading of 42.7 shows 42, 99.9 shows 99, and an Infinity from
                    // a zero duration is clamped to 99.
                    final int percent = done ? 100 : Math.min(99, (int) FinalActivity.this.getProgressPercent());
                    FinalActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(percent);
                            if (done) {
                                FinalActivity.this.showFinished();
                            }
                        }
                    });
                    if (done) {
                        // Breaking right after posting ensures showFinished is queued only once.
                        break;
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        // An interrupt ends polling without touching the UI.
                        return;
                    }
                }
            }
        }).start();
        // Stores the pid of a running job service process for onResume to check; 0 means none was
        // found, and onResume then skips the check.
        Applicationclass.launchCount = getRunningServicePid();
    }

    /**
     * Cleanup runs in this order: the background flag is reset, the seek-bar loop stopped, the
     * player released, the wake lock released, and then the receiver unregistered. The catch
     * absorbs the IllegalArgumentException that Android raises when the flag registered no
     * receiver.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onDestroy() {
        Log.e("ProgressActivity", "ProgressActivity Ondestroy rowan");
        FileHelper.putBoolean(this, FileHelper.KEY_IN_BACKGROUND, Boolean.valueOf(false));
        // Removing the callback first keeps a pending updateSeekBar from running against the
        // player that is released below.
        progressHandler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onDestroy();
        try {
            unregisterReceiver(this.broadcastReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a press tint to a button's background. Action 0 applies a fixed colour filter, action 1
     * clears it, and any other action returns without redrawing. Returning false leaves the event
     * unconsumed, so the button's click listener still fires.
     */
    private void buttonEffect(View button) {
        button.setOnTouchListener(
                new View.OnTouchListener() {
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case 0:
                                view.getBackground().setColorFilter(1291845632, PorterDuff.Mode.SRC_ATOP);
                                break;
                            case 1:
                                view.getBackground().clearColorFilter();
                                break;
                            default:
                                return false;
                        }
                        view.invalidate();
                        return false;
                    }
                });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("progressActivity", "progressshowActivity low memory rowan");
    }

    @Override
    protected void onPause() {
        Log.e("progressActivity", "progressshowActivity onpause rowan");
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.e("progressActivity", "progressshowActivity onRestart rowan");
        super.onRestart();
    }

    /**
     * Besides resetting the background flag, it only logs whether the service pid recorded in
     * onCreate is still running; isServiceRun does not change any behaviour.
     */
    @Override
    protected void onResume() {
        FileHelper.putBoolean(this, FileHelper.KEY_IN_BACKGROUND, Boolean.valueOf(false));
        boolean isServiceRun = true;
        Log.e("progressShoActivity", "onresume currentprocessid==" + Applicationclass.launchCount);
        if (Applicationclass.launchCount != 0) {
            ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(1000);
            // Live when the recorded pid is still running or no service is listed at all
            for (int i = 0; i < runningServices.size(); i++) {
                if (Applicationclass.launchCount == runningServices.get(i).pid) {
                    isServiceRun = true;
                    break;
                }
                isServiceRun = false;
            }
            Log.e("progressShoActivity", isServiceRun ? "progress is live" : "progress is killed by system");
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        Log.e("progressActivity", "progressshowActivity onstart rowan");
        super.onStart();
    }

    /**
     * Records that the screen went to the background and when; onResume and onDestroy set the flag
     * back to false.
     */
    @Override
    protected void onStop() {
        Log.e("progressActivity", "progressshowActivity onstop rowan");
        super.onStop();
        FileHelper.putBoolean(this, FileHelper.KEY_IN_BACKGROUND, Boolean.valueOf(true));
        FileHelper.putLong(this, FileHelper.KEY_STOP_TIME, System.currentTimeMillis());
    }

    /**
     * While a job runs, isBackAllowed is false and back presses are swallowed; after that, back
     * also closes the editor screens.
     */
    @Override
    public void onBackPressed() {
        if (this.isBackAllowed) {
            finishOtherActivities();
            super.onBackPressed();
        }
    }

    /**
     * Converts progressValue, ffmpeg's out_time_ms, into a percent of the duration stored under
     * KEY_DURATION using value / duration * 100 / 1000. With out_time_ms 5000000 and a duration of
     * 10000, this gives 50. A parse error returns 0. A zero duration throws nothing and yields
     * Infinity or NaN, which the polling thread clamps to 99 or 0.
     */
    public final double getProgressPercent() {
        try {
            String value = this.progressValue;
            Log.e("match value==", value + " ==" + FileHelper.getLong(this, FileHelper.KEY_DURATION));
            long duration = FileHelper.getLong(this, FileHelper.KEY_DURATION);
            Log.e("match value==", duration + " ==" + duration);
            return ((Double.parseDouble(value) / ((double) duration)) * 100.0d) / 1000.0d;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * Keeps the last out_time_ms (microseconds) that ffmpeg wrote to the progress file in
     * progressValue. A missing file or line leaves it as it was.
     */
    final void readProgressFile() {
        try {
            // A new Scanner reads the whole file from the start on every poll.
            java.util.Scanner scanner = new java.util.Scanner(new File(FFmpegBroadCastReciever.getProgressFilePath()));
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                if (line.startsWith("out_time_ms=")) {
                    // 12 is the length of the "out_time_ms=" prefix, so "out_time_ms=2500000"
                    // keeps "2500000".
                    this.progressValue = line.substring(12);
                }
            }
            scanner.close();
        } catch (Exception e) {
        }
    }

    /**
     * The job is done: the output can be played, shared and opened from the cancel button.
     */
    final void showFinished() {
        // Must run on the UI thread because it changes views; the polling thread calls it through
        // runOnUiThread. Renaming the cancel button switches its click handler to the open branch,
        // and setting isBackAllowed lets back work again.
        this.flagComplete = true;
        this.isBackAllowed = true;
        this.statusText.setText(R.string.final_done);
        this.cancelButton.setText(R.string.final_open);
        // Both sizes are read from disk at this point, so they reflect the finished output.
        this.originalSizeText.setText(getFileSizeText(FileHelper.getString(this, FileHelper.KEY_INPUT_PATH)));
        this.createdSizeText.setText(getFileSizeText(FileHelper.getString(this, FileHelper.KEY_OUTPUT_PATH)));
        this.shareFacebookButton.setEnabled(true);
        this.shareTwitterButton.setEnabled(true);
        this.shareInstagramButton.setEnabled(true);
        this.shareWhatsappButton.setEnabled(true);
        this.playButton.setEnabled(true);
    }

    /**
     * A PrintWriter on a File creates or truncates that file, so printing "" leaves it empty;
     * failures are ignored.
     */
    public final void clearLogFile() {
        try {
            PrintWriter printWriter = new PrintWriter(new File(FFmpegBroadCastReciever.getVidEditorsPath()));
            printWriter.print("");
            printWriter.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the pid of the last listed service whose process name contains one of the job
     * markers, or 0 if none match. The else-if chain counts a process once even when its name
     * contains several markers.
     */
    private int getRunningServicePid() {
        int currentProcessId = 0;
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(1000);
        for (int i = 0; i < runningServices.size(); i++) {
            if (runningServices.get(i).process.contains("videospeedservice1")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("trimvideoservice2")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("videotomp3service3")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("videotomergeservice4")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("ApplyGifService2")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("ApplyEffectService2")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("ApplyTextService")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("conandcom")) {
                Log.e("running process inside", "abcdef" + runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            } else if (runningServices.get(i).process.contains("add_audio_with_video_process")) {
                Log.e("running process", runningServices.get(i).process + "====and pid=" + runningServices.get(i).pid);
                currentProcessId = runningServices.get(i).pid;
            }
        }
        return currentProcessId;
    }

    /**
     * Returns the raw length in bytes as decimal text; File.length gives 0 for a missing file, so
     * that case yields "0".
     */
    final String getFileSizeBytes(String path) {
        new DecimalFormat("#.##");
        return "" + new File(path).length();
    }

    /**
     * Truncates to whole KB first, then derives MB from that KB figure. For example, 500000 bytes
     * gives 488 KB and "488KB". 3500000 bytes gives 3417 KB, which is at least 1024, so 3417 /
     * 1024 formats as "3.34MB". A missing file reads as "0KB".
     */
    final String getFileSizeText(String path) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        long sizeKb = new File(path).length() / 1024;
        double sizeMb = ((double) sizeKb) / 1024.0d;
        StringBuilder sb;
        String unitText;
        if (sizeKb >= 1024) {
            sb = new StringBuilder();
            sb.append(decimalFormat.format(sizeMb));
            unitText = "MB";
        } else {
            sb = new StringBuilder();
            sb.append(sizeKb);
            unitText = "KB";
        }
        sb.append(unitText);
        return sb.toString();
    }

    /**
     * Looks up a video's media-store row by its _data column and returns the content URI with the
     * row id appended. It returns null when no row matches or the query returns no cursor.
     */
    public static String getVideoUri(Context context, String path) {
        long id = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Uri contentUri = MediaStore.Video.Media.getContentUri("external");
        String[] projection = {"_id"};
        Cursor cursor = contentResolver.query(contentUri, projection, "_data LIKE ?", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            id = cursor.getLong(cursor.getColumnIndex(projection[0]));
        }
        if (cursor != null) {
            cursor.close();
        }
        // id stays -1 unless a row was read, so -1 means not found.
        if (id != -1) {
            return contentUri.toString() + "/" + id;
        }
        return null;
    }

    /**
     * Finishes each editor screen whose static instance is non-null and skips screens that are not
     * open; it does not clear those fields itself.
     */
    public final void finishOtherActivities() {
        if (ActivityEffect_Apply.instance !=null) {
            ActivityEffect_Apply.instance.finish();
        }
        if (ActivityEffect_Preview.instance !=null) {
            ActivityEffect_Preview.instance.finish();
        }
        if (ActivityEffect_PreviewProgress.instance !=null) {
            ActivityEffect_PreviewProgress.instance.finish();
        }
        if (ActivityExitApp.instance !=null) {
            ActivityExitApp.instance.finish();
        }
        if (AddMultyTextActivity.instance !=null) {
            AddMultyTextActivity.instance.finish();
        }
        if (TextPreviewActivity.instance !=null) {
            TextPreviewActivity.instance.finish();
        }
        if (BgOverlayActivity.instance !=null) {
            BgOverlayActivity.instance.finish();
        }
        if (AddMultyStickerActivity.instance !=null) {
            AddMultyStickerActivity.instance.finish();
        }
        if (SettingsActivity.instance !=null) {
            SettingsActivity.instance.finish();
        }
        if (TrimmerActivity.instance !=null) {
            TrimmerActivity.instance.finish();
        }
        if (VideoToMp3Activity.instance !=null) {
            VideoToMp3Activity.instance.finish();
        }
        if (SpeedFastActivity.instance !=null) {
            SpeedFastActivity.instance.finish();
        }
        if (GalleryActivity.instance !=null) {
            GalleryActivity.instance.finish();
        }
        if (ActivityOutputFragmentNew.instance !=null) {
            ActivityOutputFragmentNew.instance.finish();
        }
        if (CompressActivity.instance !=null) {
            CompressActivity.instance.finish();
        }
        if (ConvertActivity.instance !=null) {
            ConvertActivity.instance.finish();
        }
        if (AddMusicActivity.instance !=null) {
            AddMusicActivity.instance.finish();
        }
    }

    /**
     * On OK, the dialog hides a row when the path equals CompletionReciever.inputVideoPath or the
     * output path. It then removes the path's media-store row, deletes the file, rescans both
     * paths and marks the size row named by title as deleted. Which row hides depends on the path,
     * but which size text changes depends only on whether title contains "Original".
     */
    public final void showDeleteDialog(final String fileName, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setTitle("Delete");
        builder.setMessage("Do you really want to delete " + title + " Video?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int i) {
                Log.d("delete file", fileName);
                Log.d("delete file", "" + CompletionReciever.inputVideoPath);
                if (fileName.equals(CompletionReciever.inputVideoPath)) {
                    FinalActivity.this.originalDeleted = true;
                    FinalActivity.this.originalLayout.setVisibility(View.GONE);
                } else if (fileName.equals(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH))) {
                    FinalActivity.this.createdLayout.setVisibility(View.GONE);
                }
                Log.d("delete file", "" + FinalActivity.this.originalDeleted);
                // Removes any audio media-store row whose _data equals the path before the file
                // itself is deleted.
                instance.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{fileName});
                File file = new File(fileName);
                if (file.exists()) {
                    file.delete();
                }
                // Both paths are rescanned whichever one was deleted, so the media store catches
                // up on the file that is gone.
                FinalActivity.this.scanFile(FileHelper.getString(FinalActivity.this, FileHelper.KEY_OUTPUT_PATH));
                FinalActivity.this.scanFile(CompletionReciever.inputVideoPath);
                if(title.contains("Original")){
                    FinalActivity.this.originalSizeText.setText(R.string.compress_deleted);
                    // A 0 by 0 layout param collapses the size row in place rather than changing
                    // its visibility.
                    originalSizeLayout.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
                }else{
                    FinalActivity.this.createdSizeText.setText(R.string.compress_deleted);
                    createdSizeLayout.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.create().show();
    }

    /**
     * seekBar must already be bound, which the audio dialog does before calling this. While the
     * player exists and its position is within its duration, the bar moves to the position and the
     * method reposts itself 500 ms later; a null player ends the loop.
     */
    public final void updateSeekBar() {
        if (mediaPlayer != null && mediaPlayer.getCurrentPosition() <= mediaPlayer.getDuration()) {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            progressHandler.postDelayed(progressUpdater, 500);
        }
    }
}
