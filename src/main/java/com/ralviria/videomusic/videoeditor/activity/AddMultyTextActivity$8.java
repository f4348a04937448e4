package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;

final class AddMultyTextActivity$8 implements DialogInterface.OnClickListener {
    final AddMultyTextActivity activity;

    AddMultyTextActivity$8(AddMultyTextActivity addMultyTextActivity) {
        this.activity = addMultyTextActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Discards the text view being edited and returns to editing.
        this.activity.textContainer.removeView(this.activity.textView);
        this.activity.refreshTextViews();
        this.activity.resumeEditing();
        dialog.cancel();
    }
}
