package com.ralviria.videomusic.videoeditor.videoutility;

import android.util.Log;
import android.view.View;

import unnamed.DebugFlags;

final class ConvertActivity$10 implements View.OnClickListener {
    /**
     * Playback is paused before any dialog opens. A failure here is only logged, so the rest of
     * the click still runs.
     */
    final ConvertActivity this$0;
    
    ConvertActivity$10(final ConvertActivity this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public final void onClick(final View view) {
        try {
            if (this.this$0.videoView.isPlaying()) {
                this.this$0.flipButton.setBackgroundResource(2131231379);
                this.this$0.videoView.pause();
            }
        }
        catch (Exception ex) {
            if (DebugFlags.debugLog) {
                Log.e("ConvertMain", "Catch of btnFlip");
            }
        }
        // dialogShown stops repeat taps from opening a second dialog or starting conversion twice.
        if (!this.this$0.dialogShown) {
            this.this$0.dialogShown = true;
            if (this.this$0.type == 0) {
                new ConvertActivity.ConfirmDialog(ConvertActivity.appContext).show();
            }
            else {
                this.this$0.startConversion();
            }
        }
        // The interstitial shows only when the helper exists and its ad has loaded.
        if (this.this$0.adHelper != null && this.this$0.adHelper.delegate.isLoaded()) {
            this.this$0.adHelper.show();
        }
    }
}
