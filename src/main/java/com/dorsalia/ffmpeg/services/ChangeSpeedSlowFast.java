/*
 * Runs as a foreground service that changes a video's playback speed with FFmpeg on a background
 * thread. onStartCommand reads the input path, speed and output path from the start intent and
 * checks whether the source has audio. It then turns the speed into a setpts factor for the video
 * and an atempo factor for the audio, and keeps both in static fields. The worker thread builds
 * the FFmpeg arguments, runs them through Videokit and reports success or failure by broadcast, by
 * starting SucessFlagGetService and through AppTracker. After that it kills the looked-up process
 * and stops the service.
 */
package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;

import unnamed.AppTracker;
import com.ralviria.videomusic.videoeditor.R;

public class ChangeSpeedSlowFast extends Service {

    /**
     * Raw speed extra: values above 1.0 speed the clip up, and slow-downs are passed as negatives
     * such as -2.0.
     */
    private static String speedValue;
    private static String outputPath;
    static String progressTarget;
    /**
     * Multiplier for video timestamps: a value below 1 shortens the clip and a value above 1
     * lengthens it.
     */
    static String ptsFactor;
    /**
     * Factor for the atempo audio filter; for speeds other than 2.0 and -2.0 it is only the part
     * left after a fixed atempo=2.0 or atempo=0.5 stage in the command.
     */
    static String atempoFactor;
    Notification notification;
    // pid of the "videospeedservice1" process, killed once the job is done
    static int processId;
    /**
     * Value read for METADATA_KEY_HAS_AUDIO; null selects the video-only command.
     */
    private static String sourceMetadata;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent intent = new Intent(this,
                FinalActivity.class);

        // The new-task flag is needed because the activity is started from a service context
        // rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        notification = new NotificationCompat.Builder(this)
                .setContentTitle("Videos Editor Notification")
                .setContentText("Video generation in Progress...")
                .setTicker("Notification!").setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setOngoing(true).setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher).build();

        // Promotes the service to the foreground with this ongoing notification under id 2291, the
        // same id FilterService uses; tapping it opens FinalActivity.
        startForeground(2291, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        final String videoUri = intent.getStringExtra("videoUri");
        speedValue = intent.getStringExtra("speed");
        final String speed = speedValue;
        outputPath = intent.getStringExtra("ouputpath");

        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            // An exception from setDataSource or extractMetadata is ignored and skips the
            // assignment below.
            metaRetriever.setDataSource(videoUri);
            sourceMetadata = metaRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        } catch (Exception ex) {

        } finally {
            try {
                // Release sits in finally so the retriever is freed whether or not extraction
                // worked.
                metaRetriever.release();
            } catch (Exception ignored) {
            }
        }

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager
                .getRunningServices(1000);

        // Scans up to 1000 running services; the last one whose process name contains the string
        // sets processId, and with no match the earlier value stays (0 before any assignment).
        for (int i = 0; i < services.size(); i++) {
            if ((services.get(i).process).contains("videospeedservice1")) {
                processId = services.get(i).pid;

            }
        }

        final String output1 = outputPath;
        progressTarget = FFmpegBroadCastReciever.getVidEditorsPath();

        // Worked example for a speed-up: "3.0" gives pts 0.3333333333333333 and atempo 1.5, and
        // with the command's extra atempo=2.0 stage the audio runs 3x. "2.0" needs only a single
        // atempo=2.0. The test is an exact string match, so "2" takes the general branch and gets
        // pts 0.5 and atempo 1.0, which gives the same result.
        if (Double.parseDouble(speed) > 1.0) {
            if(speed.equals("2.0")) {
                ptsFactor = (1/Double.parseDouble(speed)) + "";
                atempoFactor = "2.0";
            }
            else {
                ptsFactor = (1/Double.parseDouble(speed)) + "";
                atempoFactor = (Double.parseDouble(speed)/2.0) + "";
            }
        } else if (Double.parseDouble(speed) < 1.0) {
            if(speed.equals("-2.0")) {
                ptsFactor = (Double.parseDouble(speed) * -1) + "";
                atempoFactor = "0.5";
            }
            else {
                ptsFactor = (Double.parseDouble(speed) * -1) + "";
                atempoFactor = (2.0 / (Double.parseDouble(speed) * -1)) + "";
            }
        }

        // These final copies let the anonymous Runnables read the factors computed above.
        final String pts = ptsFactor;
        final String atempo = atempoFactor;

        // no audio track: only retime the video and drop audio
        if(sourceMetadata == null) {
            final Thread slowfastthread1 = new Thread(new Runnable() {
                @Override
                public void run() {
                    Context context = ChangeSpeedSlowFast.this;
                    String message = "";

                    // In this command, -an drops audio and -q:v 4 sets the video quality scale.
                    // -shortest ends the output at the shortest stream, -y overwrites the output
                    // file, and -progress sends FFmpeg's progress to progressTarget.
                    String[] command = { "-progress", progressTarget, "-i", videoUri, "-filter_complex",
                            "setpts=" + pts + "*PTS", "-an", "-strict", "experimental", "-q:v","4",
                            "-shortest", "-y", output1 };

                    // The boolean from Videokit.execute alone decides whether the job is reported
                    // as success or failure.
                    if (Videokit.getInstance().execute(command)) {
                        message = "success";
                    } else {
                        message = "fail";
                    }
                    // A result goes out three ways: a broadcast carrying the "success" extra,
                    // SucessFlagGetService started with flag 2, and AppTracker's result flag set
                    // to 2. The failure branch does the same with "fail" and flag 3. All three are
                    // sent before the kill.
                    if (message.equals("success")) {
                        Intent of = new Intent();
                        Intent in = new Intent(context,
                                SucessFlagGetService.class);
                        of.setAction("com.dorsalia.ffmpeg.videoeditorvideospeed");
                        of.putExtra("success", message);
                        context.sendBroadcast(of);
                        in.putExtra("flag", 2);
                        in.putExtra("intent", "video");
                        context.startService(in);
                        AppTracker.getInstance(context).setResultFlag(2);
                        android.os.Process.killProcess(processId);
                        stopService(new Intent(context,
                                ChangeSpeedSlowFast.class));
                    } else {

                        Intent of = new Intent();
                        of.setAction("com.dorsalia.ffmpeg.videoeditorvideospeed");
                        of.putExtra("success", message);
                        context.sendBroadcast(of);
                        Intent in = new Intent(context,
                                SucessFlagGetService.class);
                        in.putExtra("flag", 3);
                        in.putExtra("intent", "video");
                        context.startService(in);
                        AppTracker.getInstance(context).setResultFlag(3);
                        android.os.Process.killProcess(processId);
                        stopService(new Intent(context,
                                ChangeSpeedSlowFast.class));
                    }

                }
            });
            slowfastthread1.start();
        } else if (sourceMetadata != null) {
            Thread slowfastthread = new Thread(new Runnable() {

                @Override
                public void run() {
                    Context context = ChangeSpeedSlowFast.this;
                    String message = "";

                    // The speed is tested again here because the audio chain differs per case; ';'
                    // joins the video setpts chain and the audio atempo chain as two chains inside
                    // one -filter_complex.
                    if (Double.parseDouble(speed) > 1.0) {
                        if(speed.equals("2.0")) {
                            String[] command = {"-progress", progressTarget, "-i", videoUri, "-filter_complex",
                                    "setpts=" + pts + "*PTS;" + "atempo=" + atempo, "-strict", "experimental",
                                    "-q:v","4","-shortest","-y", output1};
                            if (Videokit.getInstance().execute(command)) {
                                message = "success";
                            }
                            else {
                                message = "fail";
                            }
                        }
                        else {
                            // atempo is applied twice because one atempo instance accepts only a
                            // bounded factor range. 2.0 times the computed factor equals the
                            // requested speed, for example 2.0 × 1.5 = 3.0.
                            String[] command = {"-progress", progressTarget, "-i", videoUri, "-filter_complex",
                                    "setpts=" + pts + "*PTS;" + "atempo=2.0,atempo=" + atempo, "-strict", "experimental",
                                    "-q:v","4","-shortest","-y", output1};

                            if (Videokit.getInstance().execute(command)) {
                                message = "success";
                            }
                            else {
                                message = "fail";
                            }

                        }
                    } else if (!(Double.parseDouble(speed) >= 1.0)) {
                        if(speed.equals("-2.0")) {
                            String[] command = {"-progress", progressTarget, "-i", videoUri, "-filter_complex",
                                    "setpts=" + pts + "*PTS;" + "atempo=" + atempo, "-strict", "experimental",
                                    "-q:v","4","-shortest","-y", output1};
                            if (Videokit.getInstance().execute(command)) {
                                message = "success";
                            }
                            else {
                                message = "fail";
                            }
                        }
                        else {
                            // 0.5 times the computed factor equals 1/N for a speed of -N; for -3.0
                            // that is 0.5 × 0.6666666666666666 = one third.
                            String[] command = {"-progress", progressTarget, "-i", videoUri, "-filter_complex",
                                    "setpts=" + pts + "*PTS;" + "atempo=0.5,atempo=" + atempo, "-strict", "experimental",
                                    "-q:v","4","-shortest","-y", output1};
                            if (Videokit.getInstance().execute(command)) {
                                message = "success";
                            }
                            else {
                                message = "fail";
                            }
                        }
                    } else {
                        // speed of exactly 1.0: nothing to encode, reported as a failure
                        message = "fail";
                    }
                    if (message.equals("success")) {
                        Intent of = new Intent();
                        Intent in = new Intent(context,
                                SucessFlagGetService.class);
                        of.setAction("com.dorsalia.ffmpeg.videoeditorvideospeed");
                        of.putExtra("success", message);
                        context.sendBroadcast(of);
                        in.putExtra("flag", 2);
                        in.putExtra("intent", "video");
                        context.startService(in);
                        AppTracker.getInstance(context).setResultFlag(2);
                        android.os.Process.killProcess(processId);
                        stopService(new Intent(context,
                                ChangeSpeedSlowFast.class));
                    } else {

                        Intent of = new Intent();
                        of.setAction("com.dorsalia.ffmpeg.videoeditorvideospeed");
                        of.putExtra("success", message);
                        context.sendBroadcast(of);
                        Intent in = new Intent(context,
                                SucessFlagGetService.class);
                        in.putExtra("flag", 3);
                        in.putExtra("intent", "video");
                        context.startService(in);
                        AppTracker.getInstance(context).setResultFlag(3);
                        android.os.Process.killProcess(processId);
                        stopService(new Intent(context,
                                ChangeSpeedSlowFast.class));
                    }
                }
            });
            slowfastthread.start();
        }

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // redo the job unless a new start request arrives.
        return START_NOT_STICKY;
    }

}
