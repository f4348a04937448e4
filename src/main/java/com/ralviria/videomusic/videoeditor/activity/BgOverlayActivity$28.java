package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

/**
 * When restorePosition is true, duration is re-read and stored in the static savedDuration.
 * Otherwise the existing duration is reused.
 */
final class BgOverlayActivity$28 implements MediaPlayer.OnPreparedListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$28(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        if (this.activity.restorePosition) {
            this.activity.duration = mediaPlayer.getDuration();
            BgOverlayActivity.savedDuration = this.activity.duration;
            this.activity.setSeekBarMax(this.activity.duration);
            // start then pause loads a frame while leaving playback paused. The seek target is 300
            // ms here and 0 otherwise.
            this.activity.videoView.start();
            this.activity.videoView.pause();
            this.activity.videoView.seekTo(300);
        }
        else {
            this.activity.setSeekBarMax(this.activity.duration);
            this.activity.videoView.start();
            this.activity.videoView.pause();
            this.activity.videoView.seekTo(0);
        }
        this.activity.refreshSeekBar();
    }
}
