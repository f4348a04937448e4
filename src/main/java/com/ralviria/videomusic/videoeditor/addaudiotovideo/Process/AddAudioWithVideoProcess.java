package com.ralviria.videomusic.videoeditor.addaudiotovideo.Process;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.SucessFlagGetService;

import java.util.List;

import unnamed.FileHelper;

/**
 * Mixes the chosen music into the video's own audio track; the video stream is copied. Extras
 * (what AddMusicActivity holds):
 * "videopath" (String) the video, "audiopath" (String) the music file (AudioUtils.tasks.get(0).outputPath,
 * the trimmed copy or the audio itself), "outputpath" (String) the new video,
 * "range_start", "range_end" (long, ms of the video, TrimTask.rangeStart/rangeEnd) the window where the
 * music plays at "range_volume", elsewhere at "outside_volume" (int 0..100, the sliders; 100 when
 * absent), both through the players' curve 1 - log(100 - v) / log(100).
 * The result goes to AddAudioWithVideoBroadcast ("com.ralviria.videomusic.videoeditor.AddAudioWithVideo",
 * "status" add_audio_sucess / add_audio_fail) and to FinalActivity opened with flag "audio"
 * ("com.dorsalia.ffmpeg.addaudioTovideo", "success" success / fail). The caller resets
 * AddAudioWithVideoBroadcast.receiveCount to 0 first.
 */
public class AddAudioWithVideoProcess extends Service
{

    int servicePid;

    public AddAudioWithVideoProcess()
    {
    }

    /**
     * Both results are broadcast, the flag service records it, then the process with the given pid
     * is killed and the service is stopped.
     */
    public static void sendAddAudioResult(int i, boolean success, Context context)
    {
        Intent intent = new Intent("com.ralviria.videomusic.videoeditor.AddAudioWithVideo");
        intent.putExtra("status", success ? "add_audio_sucess" : "add_audio_fail");
        context.sendBroadcast(intent);
        Intent intent1 = new Intent("com.dorsalia.ffmpeg.addaudioTovideo");
        intent1.putExtra("success", success ? "success" : "fail");
        context.sendBroadcast(intent1);
        Intent intent2 = new Intent(context, SucessFlagGetService.class);
        intent2.putExtra("flag", success ? 2 : 3);
        intent2.putExtra("intent", "video");
        context.startService(intent2);
        android.os.Process.killProcess(i);
        context.stopService(new Intent(context, AddAudioWithVideoProcess.class));
    }

    static String volume(int v)
    {
        if(v >= 100)
            v = 99;
        return "" + (float)(1.0D - Math.log(100 - v) / Math.log(100D));
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public int onStartCommand(Intent intent, int i, int j)
    {
        List list = ((ActivityManager)getSystemService("activity")).getRunningServices(1000);
        for(int k = 0; k < list.size(); k++)
            if(((android.app.ActivityManager.RunningServiceInfo)list.get(k)).process.contains("add_audio_with_video_process"))
                servicePid = ((android.app.ActivityManager.RunningServiceInfo)list.get(k)).pid;

        final String videoPath = intent.getStringExtra("videopath");
        final String audioPath = intent.getStringExtra("audiopath");
        final String outputPath = intent.getStringExtra("outputpath");
        // between(t,start,end) picks the range volume, in seconds of the video.
        final String filter = "[1:a]volume='if(between(t," + intent.getLongExtra("range_start", 0L) / 1000D + ","
                + intent.getLongExtra("range_end", 0L) / 1000D + ")," + volume(intent.getIntExtra("range_volume", 100)) + ","
                + volume(intent.getIntExtra("outside_volume", 100)) + ")':eval=frame[m];[0:a][m]amix=inputs=2:duration=first[a]";
        FileHelper.putString(this, FileHelper.KEY_OUTPUT_PATH, outputPath);
        FileHelper.putString(this, FileHelper.KEY_INPUT_PATH, videoPath);
        final Context context = this;
        (new Thread(new Runnable() {
            public void run()
            {
                sendAddAudioResult(servicePid, Videokit.getInstance().execute(new String[] {
                    "-progress", FFmpegBroadCastReciever.getProgressFilePath(), "-i", videoPath, "-i", audioPath, "-filter_complex", filter,
                    "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-y", outputPath
                }), context);
            }
        })).start();
        // A killed service is not restarted with this intent.
        return START_NOT_STICKY;
    }

}
