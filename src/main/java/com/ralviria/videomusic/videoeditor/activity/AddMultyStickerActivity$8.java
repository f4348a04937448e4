/*
 * Click handler for the hello sticker button that stores name, type 9 and duration 200, marks the
 * button selected and requests the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$8
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$8(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Kept on the activity so AddMultyStickerActivity$33 can reuse these values when it
            // calls addSticker with true.
            activity.stickerName = "stkr_hello";
            activity.stickerType = 9;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.helloButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
