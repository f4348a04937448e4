/*
 * Handles the result broadcast of an add-audio-to-video job. Only the first broadcast after the
 * static counter is zero is acted on. A success status marks the FFmpeg receiver finished and
 * moves the tracker to state 3. Any other status moves the tracker to state 2, shows a failure
 * toast, closes the final screen and marks the FFmpeg receiver finished. It then clears temp
 * files, deletes the output file at the stored path and dismisses the shared progress dialog.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.io.File;

import unnamed.AppTracker;
import unnamed.AudioUtils;
import unnamed.FileHelper;

public class AddAudioWithVideoBroadcast extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance and stays above zero until some caller
     * sets it back to 0.
     */
    public static int         receiveCount;
    AppTracker                appTracker;
    @Override
    public void onReceive(Context context, Intent intent) {
        appTracker = AppTracker.getInstance(context);
        Log.e("AddAudioWithVideo", "recieved");
        // Only the first broadcast is handled
        if (receiveCount == 0) {
            receiveCount++;
            String status = intent.getStringExtra("status");
            // Any status other than "add_audio_sucess", including a different spelling, takes the
            // failure path.
            if (status.equals("add_audio_sucess")) {
                Log.e("AddAudioWithVideo", "Success");
                FFmpegBroadCastReciever.finished = true;
                appTracker.setState(3);
            } else {
                Log.e("AddAudioWithVideo", "fail");
                appTracker.setState(2);
                Toast.makeText(context, context.getResources().getString(R.string.addaudio_failed), Toast.LENGTH_SHORT).show();
                if (FinalActivity.instance != null) {
                    FinalActivity.instance.finish();
                }
                FFmpegBroadCastReciever.finished = true;
                FFmpegBroadCastReciever.clearTempFiles();
                // Any exception while reading the stored path or deleting is swallowed, so cleanup
                // of the dialog below still runs.
                try {
                    File file2 = new File(FileHelper.getString(context, FileHelper.KEY_OUTPUT_PATH));
                    if (file2.exists()) {
                        file2.delete();
                    }
                } catch (Exception ex) {
                }
                if (AudioUtils.progressDialog != null) {
                    AudioUtils.progressDialog.dismiss();
                    // Cleared to null so later null checks on the shared dialog skip it.
                    AudioUtils.progressDialog = null;
                }
            }
        }
    }
}
