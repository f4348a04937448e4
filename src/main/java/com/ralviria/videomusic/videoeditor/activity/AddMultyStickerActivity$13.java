/*
 * Click handler for the amazing sticker button: it records name, type 15 and duration 200 on the
 * activity, marks the button selected, then adds the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$13
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$13(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Written to the activity's fields so AddMultyStickerActivity$33 can later repeat
            // addSticker with these values and true.
            activity.stickerName = "stkr2_amazing";
            activity.stickerType = 15;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.amazingButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
