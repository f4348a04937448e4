/*
 * Click handler for the hey sticker button, recording name, type 15 and duration 200 before
 * highlighting the button and calling addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$21
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$21(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // The ready check drops taps while a sticker is still loading.
        if (activity.ready) {
            activity.stickerName = "stkr2_hey";
            activity.stickerType = 15;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.heyButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
