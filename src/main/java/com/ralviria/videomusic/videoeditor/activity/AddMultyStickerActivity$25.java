/*
 * Click handler for the summer sticker button: it records name, type 4 and duration 200, marks the
 * button selected, then adds the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$25
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$25(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Taps while ready is false are dropped without touching the sticker fields.
        if (activity.ready) {
            activity.stickerName = "stkr2_summera";
            activity.stickerType = 4;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.summerButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
