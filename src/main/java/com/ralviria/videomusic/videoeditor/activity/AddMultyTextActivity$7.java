package com.ralviria.videomusic.videoeditor.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import unnamed.TextItem;

final class AddMultyTextActivity$7 implements DialogInterface.OnClickListener {
    final AddMultyTextActivity activity;
    final EditText text;

    AddMultyTextActivity$7(AddMultyTextActivity addMultyTextActivity, EditText editText) {
        this.activity = addMultyTextActivity;
        this.text = editText;
    }

    /**
     * Whitespace-only input is ignored and the dialog just closes.
     */
    public final void onClick(DialogInterface dialog, int which) {
        if (!this.text.getText().toString().trim().equalsIgnoreCase("")) {
            this.activity.currentText = this.text.getText().toString().trim();
            this.activity.textView.setText(this.activity.currentText);
            this.activity.textView.setVisibility(0);
            float dif = (this.activity.frameSize - this.activity.textView.getWidth()) / 2;
            float difH = (this.activity.frameSize - this.activity.textView.getHeight()) / 2;
            this.activity.textView.setX(dif);
            this.activity.textView.setY(difH);
            // An index below the list size means an existing item is being edited.
            if (this.activity.textItems.size() > this.activity.selectedIndex) {
                if (this.activity.textContainer.getChildCount() > 0) {
                    this.activity.updateTextItem(this.activity.selectedIndex, "");
                }
                this.activity.refreshTextViews();
            }
            // An index equal to the list size means a new item is being added.
            if (this.activity.selectedIndex == this.activity.textItems.size()) {
                if (this.activity.textContainer.getChildCount() > 0) {
                    AddMultyTextActivity target = this.activity;
                    String label = this.activity.currentText;
                    // The stored position excludes the border around the video inside the square frame
                    if (target.videoView.getHeight() > target.videoView.getWidth()) {
                        // Example: frameSize 1080 and a video view 608 wide give offset (1080 -
                        // 608) / 2 = 236, so X is stored 236 smaller. The last two arguments keep
                        // the raw X and Y.
                        int offset = (target.frameSize - target.videoView.getWidth()) / 2;
                        target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                target.textView.getHeight(), target.textView.getX() - offset, target.textView.getY(), target.startMs,
                                target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                target.textView.getY()));
                    } else if (target.videoView.getWidth() > target.videoView.getHeight()) {
                        // Landscape video has its border above and below, so Y is shifted instead.
                        int offset = (target.frameSize - target.videoView.getHeight()) / 2;
                        target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                target.textView.getHeight(), target.textView.getX(), target.textView.getY() - offset, target.startMs,
                                target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                target.textView.getY()));
                    } else {
                        // Square video has no border, so no offset applies.
                        target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                target.textView.getHeight(), target.textView.getX(), target.textView.getY(), target.startMs,
                                target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                target.textView.getY()));
                    }
                    // After an add, the range returns to the whole video for the next item. Both
                    // seek bars, the three labels and the static selectedStart and selectedEnd
                    // must stay in step.
                    this.activity.startMs = 0;
                    this.activity.endMs = this.activity.durationMs;
                    this.activity.rangeSeekBar.setSelectedMaxValue(this.activity.endMs);
                    this.activity.rangeSeekBar.setSelectedMinValue(this.activity.startMs);
                    this.activity.startTimeText.setText(AddMultyTextActivity.formatTime(this.activity.startMs));
                    this.activity.endTimeText.setText(AddMultyTextActivity.formatTime(this.activity.endMs));
                    this.activity.durationText.setText(AddMultyTextActivity.formatTime(this.activity.endMs - this.activity.startMs));
                    this.activity.timelineSeekBar.setSelectedMinValue(this.activity.startMs);
                    this.activity.timelineSeekBar.setSelectedMaxValue(this.activity.endMs);
                    AddMultyTextActivity.selectedStart = this.activity.startMs;
                    AddMultyTextActivity.selectedEnd = this.activity.endMs;
                    this.activity.selectTextItem(this.activity.selectedIndex);
                }
                this.activity.refreshTextViews();
                this.activity.resumeEditing();
            }
        }
    }
}
