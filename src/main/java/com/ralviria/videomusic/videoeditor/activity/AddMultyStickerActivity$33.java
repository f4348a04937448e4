/*
 * Runnable that repeats addSticker with the name, type and duration a sticker button last stored
 * on the activity, passing true instead of false.
 */
package com.ralviria.videomusic.videoeditor.activity;

final class AddMultyStickerActivity$33
        implements Runnable {
    private final AddMultyStickerActivity activity;

    public final void run() {
        activity.addSticker(activity.stickerName, activity.stickerType, true, activity.stickerDuration);
    }

    AddMultyStickerActivity$33(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }
}
