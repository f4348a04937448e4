package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

/**
 * At the end of playback the video rewinds to 0 and the progress bar follows the rewound position.
 */
final class BgOverlayActivity$3 implements MediaPlayer.OnCompletionListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$3(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        this.activity.videoView.seekTo(0);
        this.activity.playButton.setBackgroundResource(2131231379);
        this.activity.progressBar.setProgress(this.activity.videoView.getCurrentPosition());
        this.activity.refreshSeekBar();
    }
}
