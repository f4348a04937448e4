/*
 * Click handler for the summer-tree sticker button, writing name, type 3 and duration 200 to the
 * activity before highlighting it and calling addSticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$26
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$26(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Stored on the activity so AddMultyStickerActivity$33 can repeat addSticker with
            // these values and true.
            activity.stickerName = "stkr2_summertree";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.summerTreeButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
