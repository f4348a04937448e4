package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.Process.TrimAudioProcess;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast.TrimAudioBroadcast;

import unnamed.AudioUtils;
import unnamed.TrimTask;

final class AddMusicActivity$11 implements View.OnClickListener {
    AddMusicActivity$11(AddMusicActivity addmusicactivity) {
        activity = addmusicactivity;
    }

    public final void onClick(View view) {
        // Only the first entry of AudioUtils.tasks is used. An empty list throws here before
        // anything else runs.
        TrimTask trimtask2 = AudioUtils.tasks.get(0);
        trimtask2.trimStart = activity.trimStart;
        trimtask2.trimEnd = activity.trimEnd;
        if(activity.trimPlayer != null) {
            activity.trimPlayer.release();
            AddMusicActivity.dropTrimPlayer(activity);
            AddMusicActivity.stopTrimProgress(activity);
        }
        // A selection of 1 unit or less is rejected with a message, and the dialog stays open.
        if(activity.trimEnd - activity.trimStart <= 1) {
            Toast.makeText(activity, activity.getString(0x7f10010a), 0).show();
            return;
        }
        // A selection covering the whole audio duration starts no trim service. The dialog just
        // closes.
        if(activity.trimEnd - activity.trimStart < AudioUtils.tasks.get(0).audio.duration)
        {
            TrimAudioBroadcast.receiveCount = 0;
            // The output name is "trim" plus the current time in milliseconds, with the input's
            // extension kept. For "/a/song.mp3" the extension passed is "mp3".
            String s = AudioUtils.buildOutputPath((new StringBuilder("trim")).append(System.currentTimeMillis()).toString(), activity.audioPath.toString().trim().substring(1 + activity.audioPath.toString().trim().lastIndexOf("."), activity.audioPath.toString().trim().length()));
            AudioUtils.tasks.get(0).outputPath = s;
            Intent intent = new Intent(activity, TrimAudioProcess.class);
            intent.putExtra("trim_start_time", AudioUtils.formatTime(activity.trimStart));
            // This extra carries the length, end minus start, not the end time.
            intent.putExtra("trim_end_time", AudioUtils.formatTime(activity.trimEnd - activity.trimStart));
            intent.putExtra("inputpath", activity.audioPath.toString());
            intent.putExtra("outputpath", s);
            activity.startService(intent);
            AudioUtils.progressDialog = new ProgressDialog(activity);
            AudioUtils.progressDialog.setTitle("wait");
            AudioUtils.progressDialog.show();
        }
        activity.dialog.dismiss();
    }

    private final AddMusicActivity activity;
}
