package com.ralviria.videomusic.videoeditor.addaudiotovideo.Process;

import android.content.Context;
import android.util.Log;

import com.dorsalia.ffmpeg.Videokit;

final class TrimAudioProcess$1 implements Runnable {
    /**
     * The context is used only to send the result broadcast.
     */
    TrimAudioProcess$1(TrimAudioProcess trimaudioprocess, String s, String s1, String s2, String s3, String s4, Context context1) {
        trimAudioProcess = trimaudioprocess;
        startTime = s;
        inputPath = s1;
        title = s2;
        duration = s3;
        outputPath = s4;
        context = context1;
    }

    public final void run() {
        // A zero start is detected by exact string match, so formatTime must produce exactly
        // "00:00:00.000". No -ss argument is passed then.
        if(startTime.equals("00:00:00.000"))
        {
            // -t takes the duration extra, already end minus start. "-c:a copy" copies audio
            // without re-encoding, and "-y" overwrites an existing output file.
            if(Videokit.getInstance().execute(new String[] {
                "-i", inputPath, "-metadata", (new StringBuilder("title=")).append(title).toString(), "-metadata", "album=AudioTrim", "-t", duration, "-c:a", "copy",
                "-y", outputPath
            }))
                TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_sucess", context);
            else
                TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_fail", context);
        } else
        {
            Log.e("start process ", "for karoke");
            // This branch seeks with -ss and tags artist instead of album. Success and failure go
            // through the same broadcast action as the zero-start branch.
            if(Videokit.getInstance().execute(new String[] {
                "-i", inputPath, "-metadata", (new StringBuilder("title=")).append(title).toString(), "-metadata", "artist=AudioTrim", "-ss", startTime, "-t",
                duration, "-c:a", "copy", "-y",
                outputPath
            })) {
                TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_sucess", context);
                Log.e("start process ", "for karoke success");
            } else
            {
                TrimAudioProcess.sendTrimResult(trimAudioProcess.servicePid, "com.ralviria.videomusic.videoeditor.TrimAudio", "trim_fail", context);
                Log.e("start process ", "for karoke fail");
            }
        }
    }

    private final String duration;
    private final Context context;
    private final String inputPath;
    private final String outputPath;
    private final String startTime;
    private final String title;
    private final TrimAudioProcess trimAudioProcess;
}
