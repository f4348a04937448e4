package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

/**
 * Clears the overlay and, unlike the overlay buttons, runs even while canSelect is false.
 */
final class BgOverlayActivity$5 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$5(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        try {
            if (this.activity.videoView.isPlaying()) {
                BgOverlayActivity.pausePlayback(this.activity);
            }
        }
        catch (Exception ex) {}
        this.activity.overlayName = "none";
        // frameRate stays nonzero so later 1000 / frameRate divisions cannot throw.
        this.activity.frameRate = 10;
        this.activity.frameCount = 0;
        this.activity.animation = null;
        this.activity.overlayView.setImageDrawable(null);
        this.activity.refreshControls();
    }
}
