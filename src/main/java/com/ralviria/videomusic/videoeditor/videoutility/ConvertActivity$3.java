package com.ralviria.videomusic.videoeditor.videoutility;

import android.media.MediaPlayer;

final class ConvertActivity$3 implements MediaPlayer.OnPreparedListener {
    final ConvertActivity this$0;
    
    ConvertActivity$3(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        // First preparation: take the whole video as the range
        if (this.this$0.firstPrepare) {
            this.this$0.seekPosition = 0;
            this.this$0.videoDuration = mediaPlayer.getDuration();
            this.this$0.totalDuration = mediaPlayer.getDuration();
            this.this$0.setTrimRange(0, this.this$0.totalDuration);
            // Starting then pausing leaves playback stopped; the seek then moves it to 300 ms.
            this.this$0.videoView.start();
            this.this$0.videoView.pause();
            this.this$0.videoView.seekTo(300);
            return;
        }
        // Later preparations keep the chosen range from seekPosition to videoDuration and return
        // to seekPosition.
        this.this$0.setTrimRange(this.this$0.seekPosition, this.this$0.videoDuration);
        this.this$0.videoView.start();
        this.this$0.videoView.pause();
        this.this$0.videoView.seekTo(this.this$0.seekPosition);
    }
}
