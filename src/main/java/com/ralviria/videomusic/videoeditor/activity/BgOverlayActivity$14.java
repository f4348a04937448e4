package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

import java.io.File;

/**
 * Falling stars: 19 frames at 9 fps. 1000/9 truncates to 111 ms, so one cycle takes 2109 ms.
 */
final class BgOverlayActivity$14 implements View.OnClickListener
{
    final BgOverlayActivity activity;
    
    BgOverlayActivity$14(final BgOverlayActivity activity) {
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
            // The frame-building runnables read frameRate from the activity, so it must be set
            // before they run.
            this.activity.overlayName = "overlay_falling_stars";
            this.activity.frameCount = 19;
            this.activity.frameRate = 9;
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
