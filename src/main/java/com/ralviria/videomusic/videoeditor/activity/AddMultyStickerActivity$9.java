/*
 * Click handler for the stay-strong sticker button: it records name, type 3 and duration 200 on
 * the activity, highlights this button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$9
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$9(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Does nothing while ready is false; dismissing the loading dialog sets it true again.
        if (activity.ready) {
            activity.stickerName = "stkr_staystrong";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.stayStrongButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
