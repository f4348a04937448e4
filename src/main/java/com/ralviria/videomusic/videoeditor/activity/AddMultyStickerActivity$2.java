/*
 * Click handler for the bday-b sticker button that saves name, type 15 and duration 200 on the
 * activity, highlights the button and calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$2
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$2(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Does nothing while ready is false, which AddMultyStickerActivity$30$1 sets during
        // loading.
        if (activity.ready) {
            activity.stickerName = "stkr_bdayb";
            activity.stickerType = 15;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.bdayBButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
