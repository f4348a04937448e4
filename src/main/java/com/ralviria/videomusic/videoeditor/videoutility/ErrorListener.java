/*
 * Dismisses the activity's progress dialog when the media player reports an error; returning false
 * lets the player go on to its completion callback.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {

    private final CompressActivity activity;

    ErrorListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
        activity.progressDialog.dismiss();
        return false;
    }
}
