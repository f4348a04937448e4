/*
 * Click handler for the twity sticker button that saves name, type 3 and duration 200 into the
 * activity's shared fields, highlights the button and calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$11
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$11(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // The ready guard drops taps that arrive while a previous sticker is still loading.
        if (activity.ready) {
            activity.stickerName = "stkr_twity";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.twityButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
