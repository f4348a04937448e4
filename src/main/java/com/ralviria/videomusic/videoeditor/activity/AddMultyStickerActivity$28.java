/*
 * Click handler for the sixteen sticker button that records name, type 22 and duration 100 on the
 * activity, highlights the button and requests the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$28
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$28(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Type 22 and duration 100 differ from the usual 200; AddMultyStickerActivity$33
            // reuses whatever is stored here.
            activity.stickerName = "stkr3_sixteen";
            activity.stickerType = 22;
            activity.stickerDuration = 100;
            activity.setButtonSelection(activity.sixteenButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
