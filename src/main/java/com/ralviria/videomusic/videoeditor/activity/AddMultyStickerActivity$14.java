/*
 * Click handler for the awesome sticker button, storing name, type 10 and duration 200 on the
 * activity before highlighting the button and calling addSticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$14
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$14(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Ignored unless ready is true; the loading dialog's dismiss listeners set it back after
        // AddMultyStickerActivity$30$1 clears it.
        if (activity.ready) {
            activity.stickerName = "stkr2_awesome";
            activity.stickerType = 10;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.awesomeButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
