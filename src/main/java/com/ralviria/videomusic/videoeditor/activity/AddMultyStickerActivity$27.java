/*
 * Click handler for the tomato sticker button: it saves name, type 5 and duration 200, selects the
 * button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$27
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$27(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // No effect while ready is false, as it is from AddMultyStickerActivity$30$1 until the
        // loading dialog closes.
        if (activity.ready) {
            activity.stickerName = "stkr2_tomato";
            activity.stickerType = 5;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.tomatoButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
