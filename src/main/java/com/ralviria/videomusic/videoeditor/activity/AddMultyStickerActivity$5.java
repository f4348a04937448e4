/*
 * Click handler for the dancing sticker button: it writes name, type 5 and duration 200 to the
 * activity, highlights the button, then adds the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$5
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$5(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Stored in shared fields so AddMultyStickerActivity$33 can call addSticker again with
            // these values and true.
            activity.stickerName = "stkr_dancing";
            activity.stickerType = 5;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.dancingButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
