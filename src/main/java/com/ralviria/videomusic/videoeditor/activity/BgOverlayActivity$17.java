package com.ralviria.videomusic.videoeditor.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

/**
 * Builds the looping overlay animation from frames already on disk. It creates no progress dialog
 * of its own.
 */
final class BgOverlayActivity$17 implements Runnable
{
    final BgOverlayActivity activity;
    final int frameCount;
    final String folderName;
    
    BgOverlayActivity$17(final BgOverlayActivity activity, final int frameCount, final String folderName) {
        this.activity = activity;
        this.frameCount = frameCount;
        this.folderName = folderName;
    }
    
    @Override
    public final void run() {
        // The previous frames stop being referenced before the new ones are decoded.
        this.activity.animation = null;
        System.gc();
        this.activity.animation = new AnimationDrawable();
        for (int i = 0; i < this.frameCount; ++i) {
            // frame files are numbered with four digits: img0000.png, img0001.png, ...
            if (i < 10) {
                this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img000" + i + ".png";
            }
            else if (i < 100) {
                this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img00" + i + ".png";
            }
            else {
                this.activity.framePath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/" + this.folderName + "/img0" + i + ".png";
            }
            this.activity.frame = new BitmapDrawable(this.activity.getResources(), this.activity.framePath);
            // Integer division: frameRate 24 gives 41 ms per frame, and a frameRate of 0 would
            // throw ArithmeticException.
            this.activity.animation.addFrame(this.activity.frame, 1 * (1000 / this.activity.frameRate) / 1);
        }
        this.activity.animation.setOneShot(false);
        this.activity.animation.stop();
        // The finished drawable is handed to the view only on the UI thread.
        this.activity.runOnUiThread(new BgOverlayActivity$17$1(this));
    }
}
