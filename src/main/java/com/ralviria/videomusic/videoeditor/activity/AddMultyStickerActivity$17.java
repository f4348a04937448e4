/*
 * Click handler for the doll sticker button: it records name, type 7 and duration 200, highlights
 * the button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$17
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$17(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Taps while ready is false, as during the loading dialog, change nothing.
        if (activity.ready) {
            activity.stickerName = "stkr2_doll";
            activity.stickerType = 7;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.dollButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
