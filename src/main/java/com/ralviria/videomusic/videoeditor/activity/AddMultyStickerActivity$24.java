/*
 * Click handler for the love sticker button that saves name, type 14 and duration 150 on the
 * activity, highlights the button and calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$24
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$24(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Duration here is 150 rather than 200; the stored value is what
            // AddMultyStickerActivity$33 passes back to addSticker.
            activity.stickerName = "stkr2_loove";
            activity.stickerType = 14;
            activity.stickerDuration = 150;
            activity.setButtonSelection(activity.loveButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
