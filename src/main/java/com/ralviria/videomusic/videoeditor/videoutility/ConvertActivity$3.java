/*
 * Prepared listener for the activity's video that sets the trim range and leaves the view paused
 * at a seek point. On the first preparation it records the full duration and selects the whole
 * clip; on later ones it reapplies the stored range.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.media.MediaPlayer;

final class ConvertActivity$3 implements MediaPlayer.OnPreparedListener {
    final ConvertActivity activity;
    
    ConvertActivity$3(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        // First preparation: take the whole video as the range
        if (this.activity.firstPrepare) {
            this.activity.seekPosition = 0;
            this.activity.videoDuration = mediaPlayer.getDuration();
            this.activity.totalDuration = mediaPlayer.getDuration();
            this.activity.setTrimRange(0, this.activity.totalDuration);
            this.activity.videoView.start();
            this.activity.videoView.pause();
            // seekTo works in milliseconds, so the first preparation parks the paused view 300 ms
            // in rather than at 0.
            this.activity.videoView.seekTo(300);
            return;
        }
        // Later preparations reuse the stored values, e.g. seekPosition 5000 and videoDuration
        // 20000 restore the range 5000 to 20000 and seek to 5000.
        this.activity.setTrimRange(this.activity.seekPosition, this.activity.videoDuration);
        this.activity.videoView.start();
        this.activity.videoView.pause();
        this.activity.videoView.seekTo(this.activity.seekPosition);
    }
}
