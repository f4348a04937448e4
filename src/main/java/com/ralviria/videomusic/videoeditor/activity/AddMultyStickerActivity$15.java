/*
 * Click handler for the be-happy sticker button: it writes name, type 5 and duration 200 to the
 * activity, selects the button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$15
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$15(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // When ready is false the tap is discarded, and no field changes.
        if (activity.ready) {
            activity.stickerName = "stkr2_behappy";
            activity.stickerType = 5;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.beHappyButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
