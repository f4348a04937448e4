/*
 * Sets up the video view once the player is prepared: on first load the range spans the whole
 * clip, otherwise the saved seekPosition to endPosition range is restored.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {

    private final CompressActivity activity;

    PreparedListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaplayer) {
        // initialLoad is not cleared here, so each prepare while it is true resets the range.
        if (activity.initialLoad) {
            activity.seekPosition = 0;
            activity.endPosition = mediaplayer.getDuration();
            activity.duration = mediaplayer.getDuration();
            activity.setSeekRange(0, activity.duration);
            // start then pause leaves the view paused; seekTo(300) places it 300 ms into the clip.
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(300);
            return;
        } else {
            activity.setSeekRange(activity.seekPosition, activity.endPosition);
            activity.videoView.start();
            activity.videoView.pause();
            activity.videoView.seekTo(activity.seekPosition);
            return;
        }
    }
}
