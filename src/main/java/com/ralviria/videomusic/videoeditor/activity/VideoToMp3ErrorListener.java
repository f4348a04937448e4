/*
 * Playback error callback for the video-to-MP3 screen: returning false tells MediaPlayer the error
 * was not handled, so its completion listener runs next.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class VideoToMp3ErrorListener implements MediaPlayer.OnErrorListener {

    final VideoToMp3Activity activity;

    VideoToMp3ErrorListener(VideoToMp3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
