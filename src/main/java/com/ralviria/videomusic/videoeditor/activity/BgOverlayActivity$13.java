package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

/**
 * Wind overlay: 29 frames, img0000 to img0028, at 10 fps or 100 ms per frame.
 */
final class BgOverlayActivity$13 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$13(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.activity.canSelect) {
            try {
                if (this.activity.videoView.isPlaying()) {
                    BgOverlayActivity.pausePlayback(this.activity);
                }
            }
            catch (Exception ex) {}
            this.activity.overlayName = "overlay_wind";
            this.activity.frameCount = 29;
            this.activity.frameRate = 10;
            final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
            // Needs at least 30 entries in the folder. Otherwise, or when the folder is absent,
            // loadOverlay runs.
            if (files != null && files.length > this.activity.frameCount) {
                this.activity.playOverlay(this.activity.overlayName, this.activity.frameCount);
            }
            else {
                this.activity.loadOverlay(this.activity.overlayName, this.activity.frameCount);
            }
            // Runs on both branches, after the overlay fields are set.
            this.activity.refreshControls();
        }
    }
}
