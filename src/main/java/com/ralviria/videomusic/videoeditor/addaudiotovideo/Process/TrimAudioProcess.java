/*
 * Trims an audio file with FFmpeg inside a background service and reports the result by broadcast.
 * onStartCommand looks up the pid of a running service whose process name contains
 * "trim_audio_process", reads paths and times from the intent extras, and starts a worker thread
 * with a TrimAudioProcess$1. The runnable runs Videokit with stream copy, then calls
 * sendTrimResult. That call broadcasts "trim_sucess" or "trim_fail", kills the looked-up process
 * and stops the service.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.Process;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.util.List;
import android.util.Log;
import com.dorsalia.ffmpeg.Videokit;

public class TrimAudioProcess extends Service
{

    public TrimAudioProcess()
    {
    }

    /**
     * The status is broadcast before killProcess so that listeners get the result before the
     * process with that pid is ended.
     */
    public static void sendTrimResult(int pid, String action, String status, Context context)
    {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("status", status);
        context.sendBroadcast(intent);
        android.os.Process.killProcess(pid);
        context.stopService(new Intent(context, TrimAudioProcess.class));
        Toast.makeText(context, "trim process broadcast calling", Toast.LENGTH_SHORT).show();
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Scans up to 1000 running services; if several match, the last one wins, and if none
        // matches, servicePid keeps its default of 0.
        List list = ((ActivityManager)getSystemService("activity")).getRunningServices(1000);
        for(int k = 0; k < list.size(); k++)
            if(((android.app.ActivityManager.RunningServiceInfo)list.get(k)).process.contains("trim_audio_process"))
                servicePid = ((android.app.ActivityManager.RunningServiceInfo)list.get(k)).pid;

        String inputPath = intent.getStringExtra("inputpath");
        String outputPath = intent.getStringExtra("outputpath");
        String startTime = intent.getStringExtra("trim_start_time");
        // The trim_end_time extra is passed as the runnable's duration and becomes FFmpeg's -t
        // value, so it is read as a length from the start point, not as an end position.
        String endTime = intent.getStringExtra("trim_end_time");
        (new Thread(new TrimAudioProcess$1(this, startTime, inputPath, "who r u", endTime, outputPath, this))).start();
        // A killed service is not restarted with this intent.
        return START_NOT_STICKY;
    }

    /**
     * Written by onStartCommand before the worker thread starts, then read by that thread when it
     * reports the result.
     */
    int servicePid;

    static final class TrimAudioProcess$1 implements Runnable {
        TrimAudioProcess$1(TrimAudioProcess trimAudioProcess, String startTime, String inputPath, String title, String duration, String outputPath, Context context) {
            this.trimAudioProcess = trimAudioProcess;
            this.startTime = startTime;
            this.inputPath = inputPath;
            this.title = title;
            this.duration = duration;
            this.outputPath = outputPath;
            this.context = context;
        }

        public final void run() {
            // Only the exact string "00:00:00.000" skips -ss; any other form of zero, such as "0",
            // takes the seeking branch instead.
            if(startTime.equals("00:00:00.000"))
            {
                // "-c:a copy" copies the audio stream without re-encoding, "-y" overwrites an
                // existing outputPath, and execute's boolean return picks the status that is
                // broadcast.
                if(Videokit.getInstance().execute(new String[] {
                    "-i", inputPath, "-metadata", (new StringBuilder("title=")).append(title).toString(), "-metadata", "album=AudioTrim", "-t", duration, "-c:a", "copy",
                    "-y", outputPath
                }))
                    TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_sucess", context);
                else
                    TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_fail", context);
            } else
            {
                Log.e("start process ", "for karoke");
                // Same as the no-seek command, except that it adds -ss startTime and writes an
                // artist tag where the other branch writes album.
                if(Videokit.getInstance().execute(new String[] {
                    "-i", inputPath, "-metadata", (new StringBuilder("title=")).append(title).toString(), "-metadata", "artist=AudioTrim", "-ss", startTime, "-t",
                    duration, "-c:a", "copy", "-y",
                    outputPath
                })) {
                    // The result is broadcast first, so the success log after it runs only if the
                    // process is still alive.
                    TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_sucess", context);
                    Log.e("start process ", "for karoke success");
                } else
                {
                    TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_fail", context);
                    Log.e("start process ", "for karoke fail");
                }
            }
        }

        private final String duration;
        private final Context context;
        private final String inputPath;
        private final String outputPath;
        private final String startTime;
        private final String title;
        private final TrimAudioProcess trimAudioProcess;
    }
}
