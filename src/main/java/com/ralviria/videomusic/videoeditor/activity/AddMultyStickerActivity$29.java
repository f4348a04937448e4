/*
 * Dismiss listener that sets the activity's ready flag back to true when its dialog closes, so
 * sticker buttons, which check that flag, respond to taps again.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;

final class AddMultyStickerActivity$29
        implements DialogInterface.OnDismissListener {
    private final AddMultyStickerActivity activity;

    AddMultyStickerActivity$29(AddMultyStickerActivity addmultystickeractivity) {
        activity = addmultystickeractivity;
    }

    public final void onDismiss(DialogInterface dialoginterface) {
        activity.ready = true;
    }
}
