/*
 * Handles the result broadcast of an audio trim, acting only on the first one while the static
 * counter is zero. Both outcomes dismiss the shared progress dialog. Success finishes the current
 * activity. Failure removes the last queued task and marks that activity's result as cancelled.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.AudioUtils;

public class TrimAudioBroadcast extends BroadcastReceiver {
    /**
     * Static and shared by every instance; nothing here resets it.
     */
    public static int receiveCount;
    public TrimAudioBroadcast() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the first broadcast is handled
        if(receiveCount == 0) {
            receiveCount++;
            String status = intent.getStringExtra("status");
            if (status.equals("trim_sucess")) {
                Log.e("TrimAudio", "Success");
                if (AudioUtils.progressDialog != null){
                        AudioUtils.progressDialog.dismiss();
                        AudioUtils.progressDialog = null;
                }
                if (AudioUtils.currentActivity != null){
                    AudioUtils.currentActivity.finish();
                    // Cleared after finishing so a later broadcast does not act on the same
                    // activity.
                    AudioUtils.currentActivity = null;
                }
            } else{
                Log.e("TrimAudio", "Fail");
                if (AudioUtils.progressDialog != null){
                    AudioUtils.progressDialog.dismiss();
                    AudioUtils.progressDialog = null;
                }
                // The picker queued the cut's task and set its result before the cut ran. The cut
                // copy was never written, so both are taken back.
                if (AudioUtils.currentActivity != null){
                    // Requires at least one queued task; on an empty list remove(-1) throws
                    // IndexOutOfBoundsException.
                    AudioUtils.tasks.remove(AudioUtils.tasks.size() - 1);
                    AudioUtils.currentActivity.setResult(Activity.RESULT_CANCELED);
                }
            }
        }
    }
}
