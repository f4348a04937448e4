/*
 * Click handler for the ghost sticker button, recording name, type 7 and duration 200 before
 * selecting the button and calling addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$6
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$6(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // With ready false, as during loading, the tap changes nothing.
        if (activity.ready) {
            activity.stickerName = "stkr_ghost";
            activity.stickerType = 7;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.ghostButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
