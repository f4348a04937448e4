/*
 * Click handler for the friends-forever sticker button: it records name, type 3 and a shorter
 * duration of 100, highlights the button and calls addSticker.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.view.View;

final class AddMultyStickerActivity$19
        implements View.OnClickListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$19(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onClick(View view) {
        if (activity.ready) {
            // Unlike most buttons here, duration is 100, not 200; it is saved so
            // AddMultyStickerActivity$33 can reuse it.
            activity.stickerName = "stkr2_friendsforevera";
            activity.stickerType = 3;
            activity.stickerDuration = 100;
            activity.setButtonSelection(activity.friendsForeverButton);
            activity.addSticker(activity.stickerName, activity.stickerType, false, activity.stickerDuration);
        }
    }
}
