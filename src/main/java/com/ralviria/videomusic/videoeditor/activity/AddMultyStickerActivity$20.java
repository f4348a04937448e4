/*
 * Click handler for the gogle sticker button: it writes name, type 4 and duration 200 to the
 * activity, marks the button selected and adds the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$20
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$20(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Kept in the activity's fields so AddMultyStickerActivity$33 can call addSticker
            // again with true using them.
            activity.stickerName = "stkr2_gogle";
            activity.stickerType = 4;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.gogleButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
