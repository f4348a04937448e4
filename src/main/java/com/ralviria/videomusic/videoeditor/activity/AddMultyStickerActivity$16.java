/*
 * Click handler for the boys sticker button that saves name, type 15 and duration 200 on the
 * activity, highlights this button and requests the sticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$16
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$16(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // These shared fields are the ones AddMultyStickerActivity$33 reads when it calls
            // addSticker again with true.
            activity.stickerName = "stkr2_boys";
            activity.stickerType = 15;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.boysButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
