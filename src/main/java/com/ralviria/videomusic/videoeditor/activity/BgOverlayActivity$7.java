package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

final class BgOverlayActivity$7 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$7(final BgOverlayActivity activity) {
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
            this.activity.overlayName = "overlay_snow_fall";
            this.activity.frameCount = 19;
            this.activity.frameRate = 10;
            final File[] files = new File("/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.activity.overlayName).listFiles();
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
