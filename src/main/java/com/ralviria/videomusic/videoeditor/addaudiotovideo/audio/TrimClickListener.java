/*
 * Handles the trim dialog's Done button. It rejects ranges of 1 ms or less, writes the path and
 * the range as strings into the gallery's own intent, and drops the handler's pending work. If the
 * range is shorter than the row's duration, it starts TrimAudioProcess with a new output file,
 * queues a TrimTask flagged true and shows a progress dialog. Otherwise it queues a TrimTask
 * flagged false on the source file and finishes the activity with the result.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralviria.videomusic.videoeditor.addaudiotovideo.Process.TrimAudioProcess;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast.TrimAudioBroadcast;

import unnamed.AudioItem;
import unnamed.AudioUtils;
import unnamed.TrimTask;
import com.ralviria.videomusic.videoeditor.R;

final class TrimClickListener implements View.OnClickListener {
    final ActivityAudioGallery gallery;

    TrimClickListener(final ActivityAudioGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onClick(final View view) {
        // For example, start 1000 and end 1001 differ by 1 and are rejected, while a 2 ms span
        // passes.
        if (ActivityAudioGallery.endTime - ActivityAudioGallery.startTime <= 1) {
            Toast.makeText(this.gallery, this.gallery.getString(R.string.selection_too_short), Toast.LENGTH_SHORT).show();
            return;
        }
        final Intent intent = this.gallery.getIntent();
        intent.putExtra("path", this.gallery.selectedUri.toString());
        intent.putExtra("starttime", ActivityAudioGallery.startTime + "");
        intent.putExtra("endtime", ActivityAudioGallery.endTime + "");
        intent.putExtra("duration", ActivityAudioGallery.endTime - ActivityAudioGallery.startTime + "");
        // Passing null removes every pending callback and message on this handler.
        this.gallery.handler.removeCallbacksAndMessages(null);
        // With pos -1 no row is selected, so nothing is queued and only the dialog closes.
        if (this.gallery.pos != -1) {
            if (ActivityAudioGallery.endTime - ActivityAudioGallery.startTime < AudioItem.items.get(this.gallery.pos).duration) {
                TrimAudioBroadcast.receiveCount = 0;
                // The output name is trimed followed by the current time in ms, with the source's
                // extension: for /a/b.mp3 the text after the last dot is mp3.
                final String outputPath = AudioUtils.buildOutputPath("trimed" + System.currentTimeMillis(), this.gallery.selectedUri.toString().trim().substring(this.gallery.selectedUri.toString().trim().lastIndexOf(".") + 1, this.gallery.selectedUri.toString().trim().length()));
                final Intent intent2 = new Intent(this.gallery, TrimAudioProcess.class);
                intent2.putExtra("trim_start_time", AudioUtils.formatTime(ActivityAudioGallery.startTime));
                // This extra holds the length, not the end point: start 5000 and end 12000 send
                // 7000, formatted.
                intent2.putExtra("trim_end_time", AudioUtils.formatTime(ActivityAudioGallery.endTime - ActivityAudioGallery.startTime));
                intent2.putExtra("inputpath", this.gallery.selectedUri.toString());
                intent2.putExtra("outputpath", outputPath);
                this.gallery.startService(intent2);
                AudioUtils.tasks.add(new TrimTask(AudioItem.items.get(this.gallery.pos), this.gallery.trimSource, ActivityAudioGallery.startTime, ActivityAudioGallery.endTime, AudioUtils.defaultFormat, true, outputPath));
                AudioUtils.progressDialog = new ProgressDialog(this.gallery);
                AudioUtils.progressDialog.setTitle("wait");
                AudioUtils.progressDialog.show();
                // -1 is Activity.RESULT_OK. This branch leaves the activity open, unlike the
                // full-length branch, which finishes it.
                this.gallery.setResult(-1, intent);
            }
            else {
                AudioUtils.tasks.add(new TrimTask(AudioItem.items.get(this.gallery.pos), this.gallery.trimSource, ActivityAudioGallery.startTime, ActivityAudioGallery.endTime, AudioUtils.defaultFormat, false, this.gallery.selectedUri.toString()));
                this.gallery.setResult(-1, intent);
                this.gallery.finish();
            }
        }
        this.gallery.dialog.dismiss();
    }
}
