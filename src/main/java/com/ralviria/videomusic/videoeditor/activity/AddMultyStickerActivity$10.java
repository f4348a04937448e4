/*
 * Click handler for the thank-you sticker button: it stores name, type 11 and duration 200 on the
 * activity, highlights this button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$10
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$10(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Taps do nothing while ready is false; AddMultyStickerActivity$30$1 clears it when its
        // loading dialog appears.
        if (activity.ready) {
            activity.stickerName = "stkr_thankyou";
            activity.stickerType = 11;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.thankYouButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
