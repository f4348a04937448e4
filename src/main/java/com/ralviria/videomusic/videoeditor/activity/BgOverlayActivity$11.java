package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

/**
 * Flying bubbles overlay: 19 frames at 10 fps, so each frame lasts 1000/10 = 100 ms.
 */
final class BgOverlayActivity$11 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$11(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.activity.canSelect) {
            // A failure while checking playback state is swallowed so the overlay switch still
            // happens.
            try {
                if (this.activity.videoView.isPlaying()) {
                    BgOverlayActivity.pausePlayback(this.activity);
                }
            }
            catch (Exception ex) {}
            this.activity.overlayName = "overlay_flyingbubbles";
            this.activity.frameCount = 19;
            this.activity.frameRate = 10;
            final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
            // The test is strictly greater, so exactly 19 files still takes the loadOverlay path.
            if (files != null && files.length > this.activity.frameCount) {
                this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
            }
            else {
                this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
            }
            this.activity.refreshControls();
        }
    }
}
