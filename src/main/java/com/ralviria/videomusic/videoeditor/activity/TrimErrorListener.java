/*
 * Playback error callback for the trim screen: returning false tells MediaPlayer the error was not
 * handled, so its completion listener is called next.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class TrimErrorListener implements MediaPlayer.OnErrorListener {

    final TrimmerActivity activity;

    TrimErrorListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
