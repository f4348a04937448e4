package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;
import android.widget.EditText;

final class AddMultyTextActivity$9 implements DialogInterface.OnClickListener {
    final AddMultyTextActivity activity;
    final EditText text;

    AddMultyTextActivity$9(AddMultyTextActivity addMultyTextActivity, EditText editText) {
        this.activity = addMultyTextActivity;
        this.text = editText;
    }

    /**
     * Applies edited text to the selected item, if one exists.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (!this.text.getText().toString().trim().equalsIgnoreCase("")) {
            this.activity.currentText = this.text.getText().toString().trim();
            this.activity.textView.setText(this.activity.currentText);
            this.activity.textView.setVisibility(0);
            if (this.activity.textItems.size() > this.activity.selectedIndex) {
                if (this.activity.textContainer.getChildCount() > 0) {
                    this.activity.updateTextItem(this.activity.selectedIndex, this.activity.currentText);
                }
                this.activity.refreshTextViews();
                this.activity.resumeEditing();
            }
            // The range controls are re-synced to startMs and endMs even when no item was updated,
            // keeping the seek bars, labels and static selection in step.
            this.activity.rangeSeekBar.setSelectedMaxValue(this.activity.endMs);
            this.activity.rangeSeekBar.setSelectedMinValue(this.activity.startMs);
            this.activity.startTimeText.setText(AddMultyTextActivity.formatTime(this.activity.startMs));
            this.activity.endTimeText.setText(AddMultyTextActivity.formatTime(this.activity.endMs));
            this.activity.durationText.setText(AddMultyTextActivity.formatTime(this.activity.endMs - this.activity.startMs));
            this.activity.timelineSeekBar.setSelectedMinValue(this.activity.startMs);
            this.activity.timelineSeekBar.setSelectedMaxValue(this.activity.endMs);
            AddMultyTextActivity.selectedStart = this.activity.startMs;
            AddMultyTextActivity.selectedEnd = this.activity.endMs;
        }
    }
}
