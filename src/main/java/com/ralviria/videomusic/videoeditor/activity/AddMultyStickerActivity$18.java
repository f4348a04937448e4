/*
 * Click handler for the female-cap sticker button, storing name, type 3 and duration 200 on the
 * activity before selecting the button and adding the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$18
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$18(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Skipped entirely while ready is false, so the stored sticker fields stay as they were.
        if (activity.ready) {
            activity.stickerName = "stkr2_femalecap";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.femaleCapButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
