/*
 * Lets the user pick a playback speed for one video, preview it, and start a background FFmpeg job
 * that writes a new MP4. onCreate loads the ads, reads the output folder from PathStore, holds a
 * dim-screen wake lock, makes the preview square and calls loadVideo, which re-prepares the video
 * and applies the current speed in onPrepared. Releasing the seek bar snaps it to a step of five,
 * maps that step to speedFactor (plus slowFactor for slow motion) and reloads the preview at the
 * saved position. The apply button turns speedFactor into an expected output length, builds the
 * output path and starts the job.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.io.File;

import unnamed.AdEventListener;
import unnamed.AdIds;
import unnamed.AdRequest;
import unnamed.Analytics;
import unnamed.FileHelper;
import unnamed.FileSizeFormatter;
import unnamed.InterstitialAd;
import unnamed.PathStore;

@SuppressLint({"HandlerLeak", "SdCardPath"})
public class SpeedFastActivity extends Activity {

    public static SpeedFastActivity instance = null;
    // Static copy of the source length in ms, written on the first prepare, so it outlives this
    // instance.
    static long savedDuration;
    Button backButton;
    FrameLayout adContainer;
    NativeAd nativeAd;
    // Source length in ms from the first prepare; apply divides or multiplies it by the speed to
    // get the expected output length.
    public int durationMs;
    MvideoView videoView;
    // True until the first onPrepared, which records the duration and seeks to 600 ms; later
    // prepares seek to seekPositionMs instead.
    boolean firstLoad = false;
    PowerManager.WakeLock wakeLock;
    int totalDurationMs, seekPositionMs;
    MediaController mediaController = null;
    Button playButton, applyButton;
    String outputFolder, videoPath;
    TextView hintText;
    SeekBar speedSeekBar;
    Uri videoUri;
    // speedFactor is the value sent to the encoder: 1.0 leaves speed unchanged, above 1 speeds up,
    // and -1.5 to -4.0 mean slow motion by that multiple. slowFactor is the matching preview rate,
    // 0.9 down to 0.5, used only while speedFactor is below 1.
    float speedFactor = 1.0f, slowFactor;
    private InterstitialAd interstitialAd;
    private PathStore prefs;
    int displayHeight, displayWidth;

    // Tints the background on press and clears it on release, returning false so the view still
    // handles the click. Only down and up are handled here.
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0xe0f47521, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                return false;
            }
        });
    }

    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_speed);

        final LinearLayout layout = (LinearLayout) findViewById(R.id.bannerVCode);

        // The native ad is rendered into bannerVCode once it loads; load or render failures are
        // ignored and the area stays empty.
        nativeAd = new NativeAd(this, AdIds.nativeAdId);

        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    View adView = NativeAdView.render(SpeedFastActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);

                    layout.addView(adView);


                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        nativeAd.loadAd();

        //interstitial ad

        interstitialAd = new InterstitialAd(this);
        // Loaded now and shown only after an apply tap, and only if it has finished loading by
        // then.
        interstitialAd.setAdUnitId(AdIds.interstitialAdId);
        AdRequest adRequest1 = new AdRequest.AdRequestBuilder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new AdEventListener() {

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        prefs = new PathStore(SpeedFastActivity.this);
        // The output folder comes from the stored "videofolder" preference; apply creates it if it
        // is missing.
        outputFolder = prefs.getString("videofolder");
        instance = this;
        TextView title = (TextView) findViewById(R.id.toptxt);

        title.setText(title.getText().toString());

        Analytics.logEvent(this, 120, true, "VidSpeed_Activity", false);

        //findids:::
        videoView = (MvideoView) findViewById(R.id.videoview);
        playButton = (Button) findViewById(R.id.play_big_button);
        hintText = (TextView) findViewById(R.id.hint_txt);

        // check if os version is greter then 6 for video speeding (speeding not support below 6---)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PlaybackParams exists only from API 23, so on older versions the play button is
            // hidden and a hint is shown; the seek bar and apply still work there.
            playButton.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);

        } else {
            playButton.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
        }


        firstLoad = true;

        videoPath = getIntent().getStringExtra("VideoPath");
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // This screen-dim wake lock stays held from here until onDestroy, so the screen stays on
        // while the user previews and applies.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "VideoMerge");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        //set size of videoview-----------with respect to screen
        Display display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();
        displayHeight = display.getHeight();

        LinearLayout relVideoView = (LinearLayout) findViewById(R.id.videoviewlayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relVideoView.getLayoutParams();
        // Height and width are both set to the display width, making the preview box a square as
        // wide as the screen.
        layoutParams.height = displayWidth;
        layoutParams.width = displayWidth;
        relVideoView.setLayoutParams(layoutParams);
        //----------

        videoUri = Uri.parse(videoPath);
        adContainer = (FrameLayout) findViewById(R.id.banner_container);


        // loadVideo uses both videoUri and playButton, so it must run after both are assigned.
        loadVideo();

        speedSeekBar = (SeekBar) findViewById(R.id.speedbar);

        backButton = (Button) findViewById(R.id.back_button);
        applyButton = (Button) findViewById(R.id.speed_okay_button);

        //backbutton
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        speedSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("progrss valuee", "prog " + progress);
                Log.e("progrss valuee running", "prog " + progress + "   " + speedFactor + "    " + slowFactor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // On API 23 and up, touching the bar pauses a playing preview and shows the play
                // icon; the fast and slow branches do the same thing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                } else {
                    if (speedFactor >= 1.0f) {
                        if (videoView.isPlaying()) {
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                playButton.setBackgroundResource(R.drawable.play_btn);
                            } else {
                                videoView.start();
                                playButton.setBackgroundResource(R.drawable.pause_btn);
                            }
                        }
                    } else {
                        if (videoView.isPlaying()) {
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                playButton.setBackgroundResource(R.drawable.play_btn);
                            } else {
                                videoView.start();
                                playButton.setBackgroundResource(R.drawable.pause_btn);
                            }
                        }
                    }
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Snaps the release position to the nearest multiple of five: 27 leaves remainder
                // 2 and becomes 25, while 28 leaves 3 and becomes 30.
                int pro = seekBar.getProgress() % 5;
                if (pro >= 3) {
                    speedSeekBar.setProgress(seekBar.getProgress() - pro + 5);
                } else if (pro < 3) {
                    speedSeekBar.setProgress(seekBar.getProgress() - pro);
                }
                // From 25 up, speed is 0.04 × progress, so 50 gives 2.0 and 25 gives 1.0. Below
                // 25, each band of five sets a fixed slow pair, from 20–24 giving -1.5/0.9 down to
                // 0–4 giving -4.0/0.5. slowFactor only changes in the slow bands and is not read
                // while speed is 1.0 or more.
                if (seekBar.getProgress() >= 25) {
                    speedFactor = 0.04f * seekBar.getProgress();
                }
                // slow motion---------
                if (seekBar.getProgress() < 25 && seekBar.getProgress() >= 20) {
                    speedFactor = -1.5f;
                    slowFactor = 0.9f;
                }
                if (seekBar.getProgress() < 20 && seekBar.getProgress() >= 15) {
                    speedFactor = -2.0f;
                    slowFactor = 0.8f;
                }
                if (seekBar.getProgress() < 15 && seekBar.getProgress() >= 10) {
                    speedFactor = -2.5f;
                    slowFactor = 0.7f;
                }
                if (seekBar.getProgress() < 10 && seekBar.getProgress() >= 5) {
                    speedFactor = -3.0f;
                    slowFactor = 0.6f;
                }
                if (seekBar.getProgress() < 5 && seekBar.getProgress() >= 0) {
                    speedFactor = -4.0f;
                    slowFactor = 0.5f;
                }

                Log.e("progrss valuee stop", "prog " + seekBar.getProgress() + "   " + speedFactor);
                // The position is saved before pausing, so the reload's onPrepared can seek back
                // to it with the new speed applied.
                seekPositionMs = videoView.getCurrentPosition();
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                loadVideo();
            }
        });

        applyButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // speedFactor is exactly 1.0 at start and at progress 25, and in that case apply
                // only shows this dialog.
                if (speedFactor == 1.0f) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(SpeedFastActivity.this);
                    dialog.setTitle("Info");
                    dialog.setMessage("You have not select any Speed.");

                    dialog.setCancelable(false);
                    dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = dialog.create();
                    alert.show();

                } else {
                    FileSizeFormatter size = new FileSizeFormatter();
                    if (size.isStorageAvailable()) {
                        // set total duration
                        if (speedFactor > 1.0f) {
                            FFmpegBroadCastReciever.totalTime = (long) (durationMs / speedFactor);
                            FileHelper.putLong(SpeedFastActivity.this, FileHelper.KEY_DURATION, (long) (durationMs / speedFactor));
                        } else if (speedFactor < 1.0f) {
                            FFmpegBroadCastReciever.totalTime = (long) (durationMs * (-1 * speedFactor));
                            FileHelper.putLong(SpeedFastActivity.this, FileHelper.KEY_DURATION, (long) (durationMs * (-1 * speedFactor)));
                        } else {
                            FFmpegBroadCastReciever.totalTime = durationMs;
                            FileHelper.putLong(SpeedFastActivity.this, FileHelper.KEY_DURATION, (long) durationMs);
                        }

                        File file;
                        // In every branch, file ends up pointing at outputFolder, which is created
                        // if missing. Below API 19, when SECONDARY_STORAGE is set, that volume's
                        // free space is also read.
                        if (Build.VERSION.SDK_INT >= 19) {
                            file = new File(outputFolder);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                        } else if (System.getenv("SECONDARY_STORAGE") != null) {
                            file = new File(outputFolder);
                            File test2File = new File(System.getenv("SECONDARY_STORAGE"));
                            if (test2File.getFreeSpace() < 150000000) {
                                file = new File(outputFolder);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }

                            } else {
                                if (!file.exists()) {
                                    if (file.mkdirs()) {

                                    } else {
                                        file = new File(outputFolder);
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                    }
                                }
                            }
                        } else {
                            file = new File(outputFolder);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                        }
                        // The millisecond timestamp gives each run its own file name in the same
                        // folder.
                        String out = file.getAbsolutePath() + "/VideoSpeed" + System.currentTimeMillis() + ".mp4";

                        // Arguments in order: source URI as text, speedFactor as text (negative
                        // for slow motion), then the output path. "videospeed" names the operation
                        // for the helper.
                        String cmd[] = {videoUri + "", speedFactor + "", out};
                        new FFmpegBroadCastReciever().startAction(cmd, "videospeed", SpeedFastActivity.this);
                    } else {
                        new FileSizeFormatter().showStorageWarning(SpeedFastActivity.this);
                    }

                }

                // This is reached after either branch, so the interstitial can show after the
                // dialog or after the job starts, if it has loaded.
                if (interstitialAd.delegate.isLoaded()) {
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

            }
        });
    }

    // Setting the URI makes the player prepare again, and the listeners set on each call replace
    // the earlier ones, so every speed change goes through onPrepared.
    public final void loadVideo() {
        videoView.setVideoURI(videoUri);

        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // Speed is applied on each prepare: speedFactor for normal or fast, and slowFactor
                // when speedFactor is negative, because PlaybackParams rejects a negative speed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                } else {
                    //Playback speed setting
                    if (speedFactor >= 1.0f) {
                        mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speedFactor));
                    } else {
                        mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(slowFactor));
                    }
                }

                //Playback speed setting------------------

                if (firstLoad) {
                    // The first load records the length and parks the preview at 600 ms, paused.
                    seekPositionMs = 0;
                    totalDurationMs = mp.getDuration();
                    durationMs = mp.getDuration();
                    savedDuration = durationMs;
                    firstLoad = false;
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(600);


                } else {
                    // Later loads come from a seek-bar release and return paused to the position
                    // saved there.
                    videoView.start();
                    videoView.pause();
                    videoView.seekTo(seekPositionMs);
                }


            }

        });

        videoView.setOnErrorListener(new OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Returning false hands the error on to VideoView's default handling.
                return false;
            }

        });

        // Toggles play and pause and swaps the button icon to show the action that is available
        // next.
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setBackgroundResource(R.drawable.play_btn);

                } else {
                    videoView.start();
                    playButton.setBackgroundResource(R.drawable.pause_btn);
                }
            }
        });

        videoView.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // When playback ends, the icon goes back to play so the next tap restarts the
                // video.
                playButton.setBackgroundResource(R.drawable.play_btn);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, which has already started finishing the activity.
        Analytics.logEvent(SpeedFastActivity.this, 320, false, "Back_VidSpeed_Activity", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        // Releases the wake lock taken in onCreate; the isHeld check avoids releasing a lock that
        // is not held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        Analytics.flush();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics are flushed on every pause and resume as well as on destroy.
        Analytics.flush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.flush();
    }
}
