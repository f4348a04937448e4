/*
 * Starts the trim job when confirm is pressed. It reads the shared static startMillis and
 * endMillis and the activity's trimMode, stores the duration through FileHelper, sets the
 * receiver's static totalTime and builds an output path. It then passes the source URI, two times
 * in milliseconds, that path and a flag to startAction under "trimvideo", and cancels the dialog.
 * Mode 1 sends the selected range, and other modes send the part before or after the selection, or
 * the selection itself with flag "0".
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Dialog;
import android.view.View;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;

import unnamed.FileHelper;

final class TrimConfirmListener implements View.OnClickListener {

    final TrimmerActivity activity;
    final Dialog dialog;
    TrimConfirmListener(TrimmerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FFmpegBroadCastReciever ffmpegobj;
        String cmdStart;
        String cmdEnding;
        // In mode 1 the span is widened to at least 1000 ms by moving the end, e.g. 5000 to 5400
        // becomes 5000 to 6000, and this is written back to the shared field.
        if (activity.trimMode == 1) {
            FFmpegBroadCastReciever.totalTime = activity.duration;
            FileHelper.putLong(activity, FileHelper.KEY_DURATION, Long.valueOf(activity.duration));
            // The extension is everything after the last dot of the URI text, e.g. "clip.mp4"
            // gives "mp4"; with no dot, lastIndexOf returns -1 and the whole string is used.
            String videoUriExtension = activity.videoUri.toString().trim().substring(activity.videoUri.toString().trim().lastIndexOf(".") + 1, activity.videoUri.toString().trim().length());
            if (TrimmerActivity.endMillis - TrimmerActivity.startMillis < 1000L) {
                TrimmerActivity.endMillis = TrimmerActivity.startMillis + 1000L;
            }
            String outputPath = activity.buildOutputPath(videoUriExtension);
            ffmpegobj = new FFmpegBroadCastReciever();
            cmdStart = "" + activity.videoUri;
            cmdEnding = "" + TrimmerActivity.startMillis;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("");
            stringBuilder1.append(TrimmerActivity.endMillis);
            ffmpegobj.startAction(new String[]{cmdStart, cmdEnding, stringBuilder1.toString(), outputPath, "1"}, "trimvideo", activity);
        } else if (TrimmerActivity.startMillis != 0L && TrimmerActivity.endMillis == activity.duration) {
            FFmpegBroadCastReciever.totalTime = activity.duration;
            FileHelper.putLong(activity, FileHelper.KEY_DURATION, Long.valueOf(activity.duration));
            String outputPath = activity.buildOutputPath(activity.videoUri.toString().trim().substring(activity.videoUri.toString().trim().lastIndexOf(".") + 1, activity.videoUri.toString().trim().length()));
            if (TrimmerActivity.startMillis < 1000L) {
                TrimmerActivity.startMillis = 1000L;
            }
            ffmpegobj = new FFmpegBroadCastReciever();
            cmdStart = "" + activity.videoUri;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("");
            stringBuilder2.append(TrimmerActivity.startMillis);
            ffmpegobj.startAction(new String[]{cmdStart, "0", stringBuilder2.toString(), outputPath, "1"}, "trimvideo", activity);
        } else if (TrimmerActivity.startMillis == 0L && TrimmerActivity.endMillis != activity.duration) {
            FFmpegBroadCastReciever.totalTime = activity.duration;
            FileHelper.putLong(activity, FileHelper.KEY_DURATION, Long.valueOf(activity.duration));
            String outputPath = activity.buildOutputPath(activity.videoUri.toString().trim().substring(activity.videoUri.toString().trim().lastIndexOf(".") + 1, activity.videoUri.toString().trim().length()));
            if (activity.duration - TrimmerActivity.endMillis < 1000L) {
                TrimmerActivity.endMillis = activity.duration - 1000;
            }
            ffmpegobj = new FFmpegBroadCastReciever();
            cmdStart = "" + activity.videoUri;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("");
            stringBuilder1.append(TrimmerActivity.endMillis);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("");
            stringBuilder2.append(activity.duration);
            ffmpegobj.startAction(new String[]{cmdStart, stringBuilder1.toString(), stringBuilder2.toString(), outputPath, "1"}, "trimvideo", activity);
        } else {
            FFmpegBroadCastReciever.totalTime = TrimmerActivity.startMillis + (activity.duration - TrimmerActivity.endMillis);
            FileHelper.putLong(activity, FileHelper.KEY_DURATION, Long.valueOf(activity.duration));
            String videoUriExtension = activity.videoUri.toString().trim().substring(activity.videoUri.toString().trim().lastIndexOf(".") + 1, activity.videoUri.toString().trim().length());
            String outputPath = activity.buildOutputPath("mp4");
            ffmpegobj = new FFmpegBroadCastReciever();
            cmdStart = "" + activity.videoUri;
            cmdEnding = "" + TrimmerActivity.startMillis;
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("");
            stringBuilder1.append(TrimmerActivity.endMillis);
            ffmpegobj.startAction(new String[]{cmdStart, cmdEnding, stringBuilder1.toString(), outputPath, "0"}, "trimvideo", activity);
        }
        dialog.cancel();
    }
}
