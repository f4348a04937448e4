/*
 * Runs when the trim screen's video is ready. On first load it takes the duration from the player,
 * resets the shared range to the whole video and seeks to 300 ms. Later loads rebuild the range
 * from savedPosition and videoDuration and seek back to savedPosition.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class TrimPreparedListener implements MediaPlayer.OnPreparedListener {

    final TrimmerActivity activity;

    TrimPreparedListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int seekTarget;
        if (activity.firstLoad) {
            activity.savedPosition = 0;
            TrimmerActivity.startMillis = 0L;
            activity.videoDuration = player.getDuration();
            activity.duration = player.getDuration();
            TrimmerActivity.endMillis = activity.duration;
            activity.setupTrimRange(0, activity.duration);
            // Playback is started and paused at once, so the video is paused when the seek below
            // runs.
            activity.videoView.start();
            activity.videoView.pause();
            seekTarget = 300;
        } else {
            activity.setupTrimRange(activity.savedPosition, activity.videoDuration);
            activity.videoView.start();
            activity.videoView.pause();
            seekTarget = activity.savedPosition;
        }
        activity.videoView.seekTo(seekTarget);
    }
}
