/*
 * Click handler for the turtle sticker button that saves name, type 4 and duration 200 on the
 * activity, marks the button selected and calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$43
        implements android.view.View.OnClickListener {
    private final AddMultyStickerActivity activity;

    public final void onClick(View view) {
        // Ignored while ready is false; AddMultyStickerActivity$30$1 clears it until its dialog is
        // dismissed.
        if (activity.ready) {
            activity.stickerName = "stkr_turtle";
            activity.stickerType = 4;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.turtleButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }

    AddMultyStickerActivity$43(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
