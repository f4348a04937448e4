package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

/**
 * Heart wind overlay: 29 frames at 10 fps, the same 100 ms per frame as the wind overlay.
 */
final class BgOverlayActivity$15 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$15(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.activity.canSelect) {
            try {
                // pausePlayback is only called when the video is actually playing.
                if (this.activity.videoView.isPlaying()) {
                    BgOverlayActivity.pausePlayback(this.activity);
                }
            }
            catch (Exception ex) {}
            this.activity.overlayName = "overlay_heart_wind";
            this.activity.frameCount = 29;
            this.activity.frameRate = 10;
            final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
            // A missing or unreadable folder gives null from listFiles and is handled like an
            // incomplete one.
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
