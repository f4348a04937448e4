/*
 * Click handler for the giraffe-dance sticker button: it saves name, type 3 and duration 200 on
 * the activity, highlights it, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$7
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$7(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // Taps arriving while ready is false are ignored, and the previous selection stays.
        if (activity.ready) {
            activity.stickerName = "stkr_giraffdance";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.giraffeDanceButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
