/*
 * Extracts the audio of a video into a separate file and runs as a foreground service.
 * onStartCommand reads the source path, start and end times, output path and codec from the
 * intent, then a worker thread runs one ffmpeg command through Videokit. convertToMp3 reads the
 * codec and output path from static fields. The worker therefore sets those fields and makes the
 * call inside one lock on the class. The result string is broadcast, sent to SucessFlagGetService
 * and recorded in AppTracker, and then the thread kills the pid found at start and stops
 * TrimVideoService.
 */
package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;

import unnamed.AppTracker;
import unnamed.FileHelper;

public class VideoToMp3Service extends Service {
    /**
     * Pid of the last running-service entry whose process name contains the marker tested in
     * onStartCommand. Because it is static, it stays 0 until a match is found and keeps an earlier
     * value across starts.
     */
    static int processId;
    /**
     * Job settings read by convertToMp3. They are written only under the class lock in the worker
     * thread, so each call sees the values of its own job.
     */
    static String outputPath, audioCodec;
    Notification notification;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface, so the service is driven only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent i = new Intent(this, FinalActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Built once per service instance, the ongoing notification opens FinalActivity. The
        // intent needs FLAG_ACTIVITY_NEW_TASK because it is launched from a PendingIntent rather
        // than from an activity.
        notification = new NotificationCompat.Builder(this)
                .setContentTitle("Videos Editor Notification")
                .setContentText("Video generation in Progress...")
                .setTicker("Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(this, 0, i, 0))
                .setOngoing(true).setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher).build();
        // Runs as a foreground service with a fixed notification id, which lets a long ffmpeg run
        // continue in the background.
        startForeground(2291, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra stays null, and these strings go straight into the ffmpeg argument
        // array.
        final String videoPath = intent.getStringExtra("videoUri");
        final String mintime = intent.getStringExtra("startTime");
        final String maxtime = intent.getStringExtra("endTime");
        final String opath = intent.getStringExtra("outputPath");

        String codec = intent.getStringExtra("audiocodec");


        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 1000 running services. If more than one entry matches, the last one wins.
        List<ActivityManager.RunningServiceInfo> procInfos = manager.getRunningServices(1000);
        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).process.contains("videotomp3service3"))
                processId = procInfos.get(i).pid;
        }

        // A missing codec falls back to "mp3", which selects the re-encoding branch of
        // convertToMp3.
        if (codec == null) {
            codec = "mp3";
        }

        // A final copy, so the anonymous Runnable can capture the codec of this start.
        final String jobCodec = codec;
        // The output path is stored through FileHelper before the conversion starts, so it is
        // saved whether or not the job succeeds.
        FileHelper.putString(this, FileHelper.KEY_OUTPUT_PATH, opath);
        new Thread(new Runnable() {

            public void run() {

                final String out;
                // Setting the statics and converting under one lock serializes jobs, so a second
                // start cannot swap the codec or output path in the middle of a run.
                synchronized (VideoToMp3Service.class) {
                    audioCodec = jobCodec;
                    outputPath = opath;
                    out = convertToMp3(videoPath, mintime, maxtime);
                }
                // Only the exact string "success" counts. Both branches of convertToMp3 assign
                // "success" or "fail", so out is not null here.
                if (out.equals("success")) {


                    Intent intent = new Intent();
                    intent.setAction("com.dorsalia.ffmpeg.videoeditorvideotomp3");
                    intent.putExtra("success", out);
                    sendBroadcast(intent);

                    Intent intent1 = new Intent(VideoToMp3Service.this, SucessFlagGetService.class);
                    // Flag 2 marks success and flag 3 (below) marks failure, both with the "video"
                    // intent type. The same numbers are passed to AppTracker.
                    intent1.putExtra("flag", 2);
                    intent1.putExtra("intent", "video");
                    startService(intent1);

                    AppTracker.getInstance(VideoToMp3Service.this).setStatusFlag(2);
                    // The broadcast and the SucessFlagGetService start are issued before the
                    // recorded pid is killed.
                    Process.killProcess(processId);
                    stopService(new Intent(VideoToMp3Service.this, TrimVideoService.class));
                } else {

                    Intent intent = new Intent();
                    intent.setAction("com.dorsalia.ffmpeg.videoeditorvideotomp3");
                    intent.putExtra("success", out);
                    sendBroadcast(intent);
                    Intent intent1 = new Intent(VideoToMp3Service.this, SucessFlagGetService.class);
                    intent1.putExtra("flag", 3);
                    intent1.putExtra("intent", "video");
                    startService(intent1);
                    AppTracker.getInstance(VideoToMp3Service.this).setStatusFlag(3);
                    Process.killProcess(processId);
                    stopService(new Intent(VideoToMp3Service.this, TrimVideoService.class));

                }
            }
        }).start();

        return START_NOT_STICKY;
    }

    private String convertToMp3(String videoPath, String mintime,
                                String maxtime) {
        String result = null;

        // "mp3" re-encodes the audio with the mp3 codec and passes 9 to -q:a. Any other codec
        // value copies the source audio stream unchanged into the output container.
        if (audioCodec.equals("mp3")) {
            // -progress writes ffmpeg progress lines to the path from FFmpegBroadCastReciever. -ss
            // and -t come after -i, so they apply to the output, and maxtime is used as a length,
            // not an end point. -vn drops the video and -y overwrites an existing output.
            if (Videokit.getInstance().execute(
                    new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-i", videoPath, "-ss", mintime,
                            "-t", maxtime, "-vn", "-acodec", "mp3", "-q:a", "9", "-y",
                            outputPath})) {
                result = "success";
                return result;
            } else {
                result = "fail";
            }
        } else {
            if (Videokit.getInstance().execute(
                    new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-i", videoPath, "-ss", mintime,
                            "-t", maxtime, "-vn", "-acodec", "copy", "-y",
                            outputPath})) {
                result = "success";
                return result;
            } else {
                result = "fail";
            }
        }
        return result;
    }


}
