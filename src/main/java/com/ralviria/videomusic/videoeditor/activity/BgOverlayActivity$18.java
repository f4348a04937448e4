package com.ralviria.videomusic.videoeditor.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

/**
 * Calls loadOverlayFiles for the folder, then builds the animation from its frames while a
 * progress dialog is shown.
 */
final class BgOverlayActivity$18 implements Runnable
{
    final int frameCount;
    final BgOverlayActivity activity;
    final String folderName;
    
    BgOverlayActivity$18(final BgOverlayActivity activity, final String folderName, final int frameCount) {
        this.activity = activity;
        this.folderName = folderName;
        this.frameCount = frameCount;
    }
    
    @Override
    public final void run() {
        // Called off the UI thread, both posts run in order, so the dialog exists before the final
        // step dismisses it. Posting does not wait, so loading starts at once.
        this.activity.runOnUiThread(new BgOverlayActivity$18$1(this));
        // Frames are read only after this returns, so the files must be in place by then.
        this.activity.loadOverlayFiles(this.folderName);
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
            // 1000 / frameRate in whole milliseconds: frameRate 17 gives 58 ms per frame.
            this.activity.animation.addFrame(this.activity.frame, 1 * (1000 / this.activity.frameRate) / 1);
        }
        this.activity.animation.setOneShot(false);
        this.activity.animation.stop();
        this.activity.runOnUiThread(new BgOverlayActivity$18$2(this));
    }
}
