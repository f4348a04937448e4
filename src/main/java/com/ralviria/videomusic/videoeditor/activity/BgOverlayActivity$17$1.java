package com.ralviria.videomusic.videoeditor.activity;

import android.widget.RelativeLayout;

/**
 * Finishes a frame build on the UI thread, where the drawable and layout may be touched.
 */
final class BgOverlayActivity$17$1 implements Runnable
{
    final BgOverlayActivity$17 task;
    
    BgOverlayActivity$17$1(final BgOverlayActivity$17 task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        this.task.activity.overlayView.setImageDrawable(this.task.activity.animation);
        this.task.activity.progressDialog.dismiss();
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.task.activity.overlayView.getLayoutParams();
        // Sized to the video view's current size so the frames cover the video. A view not yet
        // laid out reports 0.
        layoutParams.height = this.task.activity.videoView.getHeight();
        layoutParams.width = this.task.activity.videoView.getWidth();
        this.task.activity.overlayView.setLayoutParams(layoutParams);
        this.task.activity.overlayView.setVisibility(0);
        // The animation is left stopped after being attached.
        this.task.activity.animation.stop();
    }
}
