package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;
import com.ralviria.videomusic.videoeditor.R;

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
        this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
        this.activity.progressBar.setProgress(this.activity.videoView.getCurrentPosition());
        this.activity.refreshSeekBar();
    }
}
