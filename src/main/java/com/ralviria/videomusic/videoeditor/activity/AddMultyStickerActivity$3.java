/*
 * Click handler for the bday-c sticker button: it stores name, type 3 and duration 200 on the
 * activity, highlights the button, then calls addSticker with false.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$3
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$3(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        // While ready is false the tap is ignored and the fields keep their values.
        if (activity.ready) {
            activity.stickerName = "stkr_bdayc";
            activity.stickerType = 3;
            activity.stickerDuration = 200;
            activity.setButtonSelection(activity.bdayCButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
