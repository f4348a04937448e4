/*
 * Video error listener that logs when debugging is on and closes the loading dialog.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.media.MediaPlayer;
import android.util.Log;

import unnamed.DebugFlags;

final class ConvertActivity$4 implements MediaPlayer.OnErrorListener {
    final ConvertActivity activity;
    
    ConvertActivity$4(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int n, final int n2) {
        if (DebugFlags.debugLog) {
            Log.e("ConvertMain", "prgDialog is dismissed due to error in video");
        }
        // progressDialog must already exist here, as created by the Loading runnable.
        this.activity.progressDialog.dismiss();
        // Returning false reports the error as not handled, so the player's own error handling
        // still runs.
        return false;
    }
}
