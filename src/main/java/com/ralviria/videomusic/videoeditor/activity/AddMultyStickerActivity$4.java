/*
 * Click handler for the bird sticker button: it records name, type 5 and duration 200 on the
 * activity, highlights the button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$4
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$4(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Taps are dropped while ready is false, which the loading dialog flow sets.
        if (activity.ready) {
            activity.stickerName = "stkr_bird";
            activity.stickerType = 5;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.birdButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
