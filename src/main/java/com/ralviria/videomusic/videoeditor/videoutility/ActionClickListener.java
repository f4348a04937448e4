/*
 * Handles a click on the activity's action control: it pauses playback if running, opens either
 * the type chooser or the options only the first time via actionStarted, and shows the
 * interstitial if it has loaded.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private final CompressActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            if (activity.videoView.isPlaying()) {
                activity.playButton.setBackgroundResource(0x7f080293);
                activity.videoView.pause();
            }
        } catch (Exception exception) {
        }
        // actionStarted is set here and not cleared, so later clicks skip both dialogs; type 0
        // leads to the chooser, any other type to showOptions.
        if (!activity.actionStarted) {
            activity.actionStarted = true;
            if (activity.type == 0) {
                (new CompressActivity.ChooseTypeDialog(CompressActivity.activityContext)).show();
            } else {
                activity.showOptions();
            }
        }
        if (activity.interstitialAd != null && activity.interstitialAd.delegate.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    ActionClickListener(CompressActivity compressactivity) {
        activity = compressactivity;
    }
}
