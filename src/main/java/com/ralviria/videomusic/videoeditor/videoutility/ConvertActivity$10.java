/*
 * Click handler that pauses playback if it is running, then on the first pass either shows
 * ConfirmDialog (when type is 0) or calls startConversion, and finally shows adHelper when it is
 * ready.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.util.Log;
import android.view.View;

import unnamed.DebugFlags;
import com.ralviria.videomusic.videoeditor.R;

final class ConvertActivity$10 implements View.OnClickListener {
    final ConvertActivity activity;
    
    ConvertActivity$10(final ConvertActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Any exception from isPlaying or pause is caught and only logged in debug mode, so the
        // conversion step below still runs.
        try {
            if (this.activity.videoView.isPlaying()) {
                this.activity.flipButton.setBackgroundResource(R.drawable.play_btn);
                this.activity.videoView.pause();
            }
        }
        catch (Exception ex) {
            if (DebugFlags.debugLog) {
                Log.e("ConvertMain", "Catch of btnFlip");
            }
        }
        // The flag is set before branching, so while it stays true, repeated clicks skip both the
        // dialog and startConversion.
        if (!this.activity.dialogShown) {
            this.activity.dialogShown = true;
            if (this.activity.type == 0) {
                new ConvertActivity.ConfirmDialog(ConvertActivity.appContext).show();
            }
            else {
                this.activity.startConversion();
            }
        }
        // Checked on every click, repeats included, whenever adHelper exists and its delegate
        // reports isLoaded.
        if (this.activity.adHelper != null && this.activity.adHelper.delegate.isLoaded()) {
            this.activity.adHelper.show();
        }
    }
}
