package com.ralviria.videomusic.videoeditor.addaudiotovideo.Process;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.util.List;

public class TrimAudioProcess extends Service
{

    public TrimAudioProcess()
    {
    }

    /**
     * The status is broadcast under the given action, then the process with the given pid is
     * killed and the service is stopped.
     */
    public static void sendTrimResult(int i, String s, String s1, Context context)
    {
        Intent intent = new Intent();
        intent.setAction(s);
        intent.putExtra("status", s1);
        context.sendBroadcast(intent);
        android.os.Process.killProcess(i);
        context.stopService(new Intent(context, TrimAudioProcess.class));
        Toast.makeText(context, "trim process broadcast calling", 0).show();
    }

    public IBinder onBind(Intent intent)
    {
        return null;
    }

    public void onCreate()
    {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int i, int j)
    {
        // This finds the pid of a running service whose process name contains
        // "trim_audio_process". The last match wins, and servicePid keeps its value if none
        // matches.
        List list = ((ActivityManager)getSystemService("activity")).getRunningServices(1000);
        for(int k = 0; k < list.size(); k++)
            if(((android.app.ActivityManager.RunningServiceInfo)list.get(k)).process.contains("trim_audio_process"))
                servicePid = ((android.app.ActivityManager.RunningServiceInfo)list.get(k)).pid;

        String s = intent.getStringExtra("inputpath");
        String s1 = intent.getStringExtra("outputpath");
        String s2 = intent.getStringExtra("trim_start_time");
        String s3 = intent.getStringExtra("trim_end_time");
        (new Thread(new TrimAudioProcess$1(this, s2, s, "who r u", s3, s1, this))).start();
        // 2 is START_NOT_STICKY, so a killed service is not restarted with this intent.
        return 2;
    }

    int servicePid;

}
