package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class AddMultyTextActivity$21 implements MediaPlayer.OnPreparedListener {
    final AddMultyTextActivity activity;

    AddMultyTextActivity$21(AddMultyTextActivity addMultyTextActivity) {
        this.activity = addMultyTextActivity;
    }

    /**
     * The first load records size and duration and selects the whole video. Later loads replay the
     * chosen range from its start.
     */
    public final void onPrepared(MediaPlayer mp) {
        if (this.activity.firstLoad) {
            this.activity.videoWidth = mp.getVideoWidth();
            this.activity.videoHeight = mp.getVideoHeight();
            this.activity.durationMs = mp.getDuration();
            AddMultyTextActivity.selectedEnd = this.activity.durationMs;
            this.activity.setPlaybackRange(0, this.activity.durationMs);
            // start then pause renders a frame without playing. The seek shows the frame at 300
            // ms.
            this.activity.videoView.start();
            this.activity.videoView.pause();
            this.activity.videoView.seekTo(300);
        } else {
            this.activity.setPlaybackRange(this.activity.startMs, this.activity.endMs);
            this.activity.videoView.start();
            this.activity.videoView.pause();
            this.activity.videoView.seekTo((int) this.activity.startMs);
        }
        // The overlay is refitted after every prepare, since the view size may have changed.
        this.activity.fitOverlayToVideo(this.activity.videoView.getHeight(), this.activity.videoView.getWidth(), this.activity.frameSize);
    }
}
