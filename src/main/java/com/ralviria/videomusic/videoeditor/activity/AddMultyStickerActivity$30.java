/*
 * Runnable holding one sticker's name, type and duration; it posts the loading-dialog setup to the
 * UI thread, then calls extractSticker and processSticker with those values.
 */
package com.ralviria.videomusic.videoeditor.activity;

final class AddMultyStickerActivity$30
        implements Runnable {

    final AddMultyStickerActivity activity;
    final String stickerName;
    final int stickerType;
    final int stickerDuration;

    public final void run() {
        // runOnUiThread only posts when called off the UI thread, so extraction may start before
        // the dialog appears.
        activity.runOnUiThread(new AddMultyStickerActivity$30$1(this));
        activity.extractSticker(stickerName);
        activity.processSticker(stickerName, stickerType, stickerDuration);
    }

    AddMultyStickerActivity$30(AddMultyStickerActivity addmultystickeractivity, String s, int i, int j) {
        activity = addmultystickeractivity;
        stickerName = s;
        stickerType = i;
        stickerDuration = j;
    }
}
