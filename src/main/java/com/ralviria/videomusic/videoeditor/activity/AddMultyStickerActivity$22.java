/*
 * Click handler for the hurray sticker button: it stores name, type 9 and duration 200 on the
 * activity, selects this button, then requests the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$22
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$22(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Ignored while ready is false; the dismiss listeners on the loading dialog set it true
        // again.
        if (activity.ready) {
            activity.stickerName = "stkr2_hurray";
            activity.stickerType = 9;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.hurrayButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
