/*
 * Runs when the video-to-MP3 screen's video is ready. On first load it reads the duration from the
 * player, sets the shared range to the whole video and seeks to 300 ms. Later loads rebuild the
 * range from savedPosition and videoDuration and seek back to savedPosition.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class VideoToMp3PreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoToMp3Activity activity;

    VideoToMp3PreparedListener(VideoToMp3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int seekTarget;
        if (activity.firstLoad) {
            activity.savedPosition = 0;
            VideoToMp3Activity.startMillis = 0L;
            activity.videoDuration = player.getDuration();
            activity.duration = player.getDuration();
            VideoToMp3Activity.endMillis = activity.duration;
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
