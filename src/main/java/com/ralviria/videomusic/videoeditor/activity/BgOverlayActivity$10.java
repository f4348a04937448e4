package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

final class BgOverlayActivity$10 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$10(final BgOverlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Ignored while canSelect is false, which stays so from the loading dialog's creation
        // until it is dismissed.
        if (this.activity.canSelect) {
            try {
                if (this.activity.videoView.isPlaying()) {
                    BgOverlayActivity.pausePlayback(this.activity);
                }
            }
            catch (Exception ex) {}
            this.activity.overlayName = "overlay_bubbles";
            this.activity.frameCount = 17;
            this.activity.frameRate = 12;
            final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
            // listFiles returns null for a missing folder, so that case loads. Playing straight
            // away needs more than 17 entries in the folder.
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
