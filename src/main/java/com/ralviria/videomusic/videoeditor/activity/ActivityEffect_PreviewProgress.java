/*
 * Shows the progress of a background FFmpeg job and, when the job ends, opens
 * ActivityEffect_Preview on the stored output path. onCreate registers an FFmpegBroadCastReciever
 * for the action that matches the "flag" extra and takes a dim-screen wake lock. It then starts a
 * worker thread that every 100 ms reads the shared progress file, turns its latest out_time_ms
 * into a percentage through getProgress and posts that percentage to the progress bar. The cancel
 * button instead stops the loop through the cancelled flag, kills the matching service processes,
 * deletes the output file and finishes. The back key stays blocked until the worker sets finished,
 * and onDestroy unregisters the receiver and releases the wake lock.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import unnamed.AppTracker;
import unnamed.FileHelper;

public class ActivityEffect_PreviewProgress extends Activity{

    AppTracker taskChecker;
    PowerManager.WakeLock wakeLock;
    /**
     * Set true only by the worker thread after its loop ends; until then onBackPressed ignores the
     * back key.
     */
    boolean finished;
    public static ProgressBar progressBar;
    Button cancelButton;
    private TextView timeLabel;
    RelativeLayout progressLayout;
    /**
     * Last percentage shown on the bar, shared statically; reset to 0 on cancel.
     */
    public static int lastProgress;
    /**
     * Refers to the live screen from onCreate until onDestroy clears it.
     */
    public static ActivityEffect_PreviewProgress instance;
    FFmpegBroadCastReciever broadcastReceiver;
    /**
     * Set by the worker when the last line read from the progress file contains progress=end; this
     * ends the polling loop.
     */
    boolean encodeDone;
    /**
     * Set by the cancel button; it ends the polling loop and keeps the preview screen from opening
     * afterwards.
     */
    boolean cancelled = false;
    String mode = "";
    public boolean running = true;
    Handler mHandler = new Handler();
    int progressPercent = 0;

    @Override
    public void onBackPressed() {
        if (finished) {
            super.onBackPressed();
        }
    }

    /**
     * Process ids collected on cancel; each stays 0 unless a running service's process name
     * matches its pattern.
     */
    int videoSpeedPid = 0;
    int trimVideoPid = 0;
    int videoToMp3Pid = 0;
    int mergeVideoPid = 0;
    int applyGifPid = 0;
    int applyEffectPid = 0;
    int sparePid = 0;
    int spareSlotPid = 0;
    Handler uiHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gif_progress);
        instance = this;
        encodedTimeMs = "00";
        encodeDone = false;
        taskChecker = AppTracker.getInstance(this);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        timeLabel = (TextView) findViewById(R.id.timeLabel);

        broadcastReceiver = new FFmpegBroadCastReciever();

        // One broadcast action is registered per recognised flag value; any other value registers
        // nothing, and the unregister call in onDestroy then throws inside its try and is ignored.
        mode = getIntent().getStringExtra("flag");
        if (mode.equals("Fragment_TrimVideo")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditortrim"));
        } else if (mode.equals("filter")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.applygiffilter"));
        } else if (mode.equals("effect")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.applyeffectfilter"));
        } else if (mode.equals("audio")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.addaudioTovideo"));
        } else if (mode.equals("videotomp3")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideotomp3"));
        } else if (mode.equals("videospeed")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditorvideospeed"));
        } else if (mode.equals("Mergevideo")) {
            registerReceiver(broadcastReceiver, new IntentFilter("com.dorsalia.ffmpeg.videoeditormerge"));
        }

        finished = false;
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on, dimmed, while encoding runs; the lock is released in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "VideoMerge");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        cancelButton = (Button) findViewById(R.id.cancelButton);
        // Darkens the button while it is pressed and clears the tint on release; returning false
        // leaves the event unconsumed, so the click listener still fires.
        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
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

        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A click does nothing unless the button text is exactly "Cancel".
                if (cancelButton.getText().equals("Cancel")){
                    running = false;
                    cancelled = true;
                    FFmpegBroadCastReciever.paused = true;
                    mHandler.removeCallbacks(null);
                    lastProgress = 0;

                    //Cancel Process
                    ActivityManager activityManager = (ActivityManager) ActivityEffect_PreviewProgress.this.getSystemService(ActivityEffect_PreviewProgress.this.ACTIVITY_SERVICE);
                    // Scans up to 1000 running services and records the pid of each service whose
                    // process name contains one of the six names; a later match overwrites an
                    // earlier one.
                    List<ActivityManager.RunningServiceInfo> procInfos = activityManager.getRunningServices(1000);
                    for (int i = 0; i < procInfos.size(); i++) {

                        if (procInfos.get(i).process.contains("videospeedservice1")) {
                            videoSpeedPid = procInfos.get(i).pid;
                        }
                        if (procInfos.get(i).process.contains("trimvideoservice2")) {
                            trimVideoPid = procInfos.get(i).pid;
                        }
                        if (procInfos.get(i).process.contains("videotomp3service3")) {
                            videoToMp3Pid = procInfos.get(i).pid;
                        }
                        if (procInfos.get(i).process.contains("videotomergeservice4")) {
                            mergeVideoPid = procInfos.get(i).pid;
                        }
                        if (procInfos.get(i).process.contains("ApplyGifService2")) {
                            applyGifPid = procInfos.get(i).pid;
                        }
                        if (procInfos.get(i).process.contains("ApplyEffectService2")) {
                            applyEffectPid = procInfos.get(i).pid;
                        }
                    }

                    try {
                        // The output file is deleted before the processes are killed, so a
                        // cancelled job leaves nothing at the stored output path; any failure here
                        // is ignored.
                        File file = new File(FileHelper.getString(ActivityEffect_PreviewProgress.this,FileHelper.KEY_OUTPUT_PATH));
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                    }

                    Process.killProcess(videoSpeedPid);
                    Process.killProcess(trimVideoPid);
                    Process.killProcess(videoToMp3Pid);
                    Process.killProcess(mergeVideoPid);
                    Process.killProcess(applyGifPid);
                    Process.killProcess(applyEffectPid);

                    // Emptying the progress file keeps stale out_time_ms values from being read by
                    // a later job.
                    clearProgressFile();
                    finish();
                }
            }

        });

        // Polls the FFmpeg progress file until encoding ends or is cancelled
        new Thread(new Runnable() {
            public void run() {
                // Besides end-of-progress and cancel, the loop also exits when
                // FFmpegBroadCastReciever.finished is set or when taskChecker reports state 2.
                while (!encodeDone && !FFmpegBroadCastReciever.finished && taskChecker.getState() != 2 && !cancelled) {
                    String progressPath = null;
                    try {
                        progressPath = FFmpegBroadCastReciever.getProgressFilePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (progressPath != null) {
                        try {
                            // Starts with one element, so if no out_time_ms line was read,
                            // getTime[1] below throws, the catch swallows the exception and
                            // encodedTimeMs keeps its previous value.
                            String[] getTime = {""};
                            Scanner sc = new Scanner(new File(progressPath));

                            String line = "";
                            // Only the last out_time_ms line counts, because each match overwrites
                            // getTime; afterwards line holds the file's final line, and that line
                            // is what the progress=end check tests.
                            while (sc.hasNextLine()) {
                                line = sc.nextLine();
                                if (line.contains("out_time_ms")) {
                                    getTime = line.split("=");
                                }
                            }
                            sc.close();

                            encodedTimeMs = getTime[1];

                            // Truncating the file after each read means the next pass sees only
                            // lines written since this one.
                            clearProgressFile();
                            if (line.contains("progress=end")){
                                encodeDone = true;
                            }
                        } catch (Exception e) {
                        }
                    }

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressPercent = (int) getProgress();
                            // Updates stop once either the bar or the new value passes 99, so this
                            // path never shows 100, and out-of-range values are dropped.
                            if (progressBar.getProgress() <= 99 && progressPercent <= 99) {
                                progressBar.setProgress(progressPercent);
                                lastProgress = progressBar.getProgress();
                            }
                        }
                    });

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Runs on the main thread: it finishes this screen and, unless cancelled,
                    // opens the preview with the stored output path; the "" prefix turns a null
                    // path into the text "null".
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            clearProgressFile();
                            finish();
                            if (!cancelled) {
                                Intent intent = new Intent(ActivityEffect_PreviewProgress.this, ActivityEffect_Preview.class);
                                intent.putExtra("videouri", "" + FileHelper.getString(ActivityEffect_PreviewProgress.this,FileHelper.KEY_OUTPUT_PATH));
                                startActivity(intent);
                            }
                        }
                    });
                } catch (Exception e) {
                }
                // Set right after the post is queued, so the back key works from this point even
                // before the posted finish runs.
                finished = true;
            }
        }).start();
    }

    /**
     * Opening a PrintWriter on the path truncates the file to zero length; a missing path or an
     * I/O error is silently ignored.
     */
    public final void clearProgressFile(){
        try {
            PrintWriter writer = new PrintWriter(new File(FFmpegBroadCastReciever.getProgressFilePath()));
            writer.print("");
            writer.close();
        } catch (Exception e) {
        }
    }

    /**
     * Written by the worker thread and read by getProgress on the main thread; onCreate resets it
     * to "00" so a new screen starts at 0 percent.
     */
    String encodedTimeMs = "00";

    // Encoded time from FFmpeg against the stored total duration, as a percentage
    public final double getProgress() {
        double currentTime;
        long totalTime;
        try {
            currentTime = Double.parseDouble(encodedTimeMs);
            totalTime = FileHelper.getLong(ActivityEffect_PreviewProgress.this,FileHelper.KEY_DURATION);
            // Divides the encoded time by the stored duration, multiplies by 100 and then divides
            // by 1000, so the encoded time is taken in units a thousand times finer than the
            // duration; for example, 5,000,000 against 10,000 gives 500 × 100 / 1000 = 50 percent.
            // A parse or lookup failure returns 0.
            return ((currentTime / totalTime) * 100) / 1000;
        } catch (Exception e21) {
            return 0;
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            unregisterReceiver(this.broadcastReceiver);
        } catch (Exception e) {
        }
        instance = null;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }
}
