package com.ralviria.videomusic.videoeditor.activity;

import android.widget.RelativeLayout;

/**
 * Final UI step of a load. Dismissing the dialog here triggers the listener that sets canSelect
 * back to true.
 */
final class BgOverlayActivity$18$2 implements Runnable
{
    final BgOverlayActivity$18 loader;
    
    BgOverlayActivity$18$2(final BgOverlayActivity$18 loader) {
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        this.loader.activity.overlayView.setImageDrawable(this.loader.activity.animation);
        this.loader.activity.progressDialog.dismiss();
        // Matches the overlay to the video view's size so the frames cover it.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.loader.activity.overlayView.getLayoutParams();
        layoutParams.height = this.loader.activity.videoView.getHeight();
        layoutParams.width = this.loader.activity.videoView.getWidth();
        this.loader.activity.overlayView.setLayoutParams(layoutParams);
        this.loader.activity.overlayView.setVisibility(0);
        this.loader.activity.animation.stop();
    }
}
