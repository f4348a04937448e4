/*
 * Runs one FFmpeg job inside a foreground service. onStartCommand copies the trim window, file
 * paths, mode number and output settings from the starting Intent into fields, normalizes codecs,
 * bitrates, channel count and sample rate, then calls startCompression. That method starts
 * progressService with the trim length, records a pid from the running-service list, and spawns a
 * thread that builds one FFmpeg argument array for the mode and hands it to Videokit. For modes 6
 * to 10 the thread then broadcasts a completion Intent carrying both paths and a result counter
 * and exits the process. Most settings sit in static fields, which that thread reads.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DebugFlags;

/**
 * onCreate promotes the service to the foreground before onStartCommand delivers the job. For
 * modes 6 to 10, the worker thread ends the job by calling terminateProcess, which exits the whole
 * process rather than only stopping this service.
 */
public class Service3 extends Service {
    /**
     * Mode number taken from the button extra, with 0 when the extra is absent. startCompression
     * builds and runs a command only for 6, 7, 8, 9 and 10. For any other value, including the
     * default 0, the thread finishes without running FFmpeg, sending a broadcast or exiting.
     */
    static int type;
    /**
     * Raw strings copied from the Intent. width2 must hold a decimal integer because
     * onStartCommand parses it without a null check, while widthText may be null. scale is passed
     * unchanged as the -vf filter argument in modes 6 to 9.
     */
    static String extension, width2, widthText, scale;
    /**
     * Parsed forms of width2 and widthText. When widthInConvert is 170 or less, onStartCommand
     * replaces the audio bitrate with 32k before the channel and sample-rate rules run.
     */
    static int width, widthInConvert;
    /**
     * Read only by mode 10. Together with the container in format, it decides whether transpose=1
     * is added to the video filter.
     */
    static boolean portrait;
    /**
     * resultPath is copied from outputPath by the worker thread before the command runs, because
     * sendCompletionBroadcast reports resultPath, not outputPath. All three are static, so the
     * thread sees the values written by the latest onStartCommand.
     */
    static String inputPath, outputPath, resultPath;
    /**
     * Encoder names used for -c:v and -c:a, in mode 10 only. onStartCommand reassigns both only
     * when the Format.. extra is non-null. With no format they keep whatever an earlier job in the
     * same process set, starting from mpeg4 and aac.
     */
    static String videoCodec = "mpeg4";
    static String audioCodec = "aac";
    /**
     * Video bitrates in bits per second, held as decimal strings. onStartCommand halves each one
     * once when it exceeds 10,000,000. Modes 6 to 8 use bitrate, and mode 9 uses customBitrate, as
     * -b:v, -minrate and -maxrate together.
     */
    static String bitrate, customBitrate;
    /**
     * Trim length in milliseconds, computed on the worker thread as maxTime minus minTime.
     */
    int duration;
    /**
     * Trim window in milliseconds from the min and max extras. Each defaults to 0 when its extra
     * is absent, which gives a zero-length -t of 00:00:00.
     */
    int minTime, maxTime;
    /**
     * pid kept from the running-service scan in startCompression, or 0 when no entry matches.
     * sendCompletionBroadcast passes it to Process.killProcess after sending its broadcast.
     */
    int selectOperation, processId;
    /**
     * Raw value of the bitrateCustomCompress extra, 0 when absent. It only feeds customBitrate, so
     * customBitrate always parses as a long.
     */
    long customBitrateValue;
    /**
     * These initial values are replaced on every onStartCommand call, and getStringExtra yields
     * null for an absent extra. So the Auto Select text matters only as the sentinel value: mode
     * 10 leaves out any option whose value contains it.
     */
    String audioBitrate = "Auto Select";
    String videoBitrate = "Auto Select";
    String channels = "Auto Select";
    String fps = "Auto Select";
    String format = ".mp4";
    String sampleRate = "Auto Select";
    String resolution = "Auto Select";
    /**
     * Built in onCreate and handed to startForeground. It is kept as a field but is not rebuilt
     * when a later start arrives.
     */
    Notification notification;


    /**
     * Sets processId to 0 explicitly, so the default is known before startCompression scans for a
     * running process.
     */
    public Service3() {
        processId = 0;
    }

    /**
     * Exits the JVM with status 0, so no code after this call on the calling thread runs. Every
     * mode branch calls it only after sendCompletionBroadcast, so the completion broadcast and the
     * kill of processId come before the exit.
     */
    public static void terminateProcess() {
        if (DebugFlags.debugLog)
            Log.e("Service3", "you are in stopService()");
        new Service3();
        if (DebugFlags.debugLog)
            Log.e("Service3", "you are in stopSelf()");
        System.exit(0);
        if (DebugFlags.debugLog)
            Log.e("Service3", "service3 is not stoped....");

    }

    /**
     * Formats a millisecond count as zero-padded hours:minutes:seconds for FFmpeg's -ss and -t. It
     * subtracts the whole hours and minutes already counted to get the remainders. For example,
     * 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05".
     * Any leftover milliseconds are dropped.
     */
    public static String formatTime(int time) {
        long msec = time;
        return String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(msec), TimeUnit.MILLISECONDS.toMinutes(msec)
                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(msec)),
                TimeUnit.MILLISECONDS.toSeconds(msec) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(msec)));
    }

    private void startCompression(final Context context) {
        // progressService gets the trim length in milliseconds as a string under totaltime,
        // started before the FFmpeg thread so it has the total before the job begins. For example,
        // a min of 5000 and a max of 65000 send "60000".
        Intent intent_service = new Intent(Service3.this, progressService.class);
        intent_service.putExtra("totaltime", "" + (maxTime - minTime));
        context.startService(intent_service);
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for up to 1000 running services. The loop does not stop at the first match, so when
        // several process names contain the substring, the pid of the last one in the list is
        // kept.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(1000);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).process.contains("conandcom")) {
                Log.e("start running process", list.get(i).process + "====and pid=" + list.get(i).pid);
                processId = list.get(i).pid;
            }
        }
        // FFmpeg runs on a new thread so onStartCommand can return on the main thread. Most
        // settings are copied into locals at the start of run. The mode 10 tests, however, read
        // the fields fps, resolution, videoBitrate, audioBitrate, sampleRate and channels
        // directly.
        new Thread() {
            @Override
            public void run() {
                final String outputVideoPath = outputPath;
                if (DebugFlags.debugLog) {
                    Log.e("Service3", "value of outputvideopath is  " + outputVideoPath);
                    Log.e("Service3", "value of maxtime  " + maxTime);
                    Log.e("Service3", "value of mintime  " + minTime);
                }
                String imagePath = inputPath;
                // For example, with minTime 5000 and maxTime 65000, duration is 60000, min becomes
                // "00:00:05" and dif becomes "00:01:00". These feed -ss and -t in every mode.
                duration = maxTime - minTime;
                String min, dif;
                min = formatTime(minTime);
                dif = formatTime(duration);
                String iBit, iScale, customBitratePath, ext;
                iBit = bitrate;
                iScale = scale;
                customBitratePath = customBitrate;
                ext = extension;

                boolean isPortrait = portrait;
                String VideoCodec = videoCodec;
                String AudioCodec = audioCodec;
                String formatt = format;
                String frate = fps;
                String resolutionValue = resolution;
                String vbitrate = videoBitrate;
                String abitrate = audioBitrate;
                String samplerate = sampleRate;
                String channel = channels;
                if (DebugFlags.debugLog) {
                    Log.e("Service3", "this is value of Extension" + ext);
                    Log.e("Service3", "this is value of type" + type);
                    Log.e("Service3", "this is value og ibit" + iBit);
                    Log.e("Service3", "value of min is  " + min);
                    Log.e("Service3", "value of dif is  " + dif);
                    Log.e("Values", "value of -ss and -t are" + min + "...." + dif);
                    Log.e("value", "This is path of input file------" + inputPath);
                }
                // Modes 6, 7 and 8 share one argument array and differ only in their log text. The
                // scale filter and bitrate come from the scale and bitRate extras, so the level is
                // fixed by the caller, not here.
                if (type == 6 || type == 7 || type == 8) {
                    // -progress makes FFmpeg write progress lines to the path from
                    // FFmpegBroadCastReciever, and -y overwrites an existing output. -ss placed
                    // before -i seeks the input, and -t limits the read length. Equal -b:v,
                    // -minrate and -maxrate hold the video near one rate, audio is fixed at 32k,
                    // and -strict -2 allows experimental encoders.
                    String[] command = {
                            "-progress",
                            FFmpegBroadCastReciever.getVidEditorsPath(),
                            "-y",
                            "-ss",
                            min,
                            "-t",
                            dif,
                            "-i",
                            imagePath,
                            "-vf",
                            iScale,
                            "-b:v",
                            iBit,
                            "-minrate",
                            iBit,
                            "-maxrate",
                            iBit,
                            "-b:a", "32k",
                            "-strict",
                            "-2",

                            outputVideoPath};
                    // Set before execute so that sendCompletionBroadcast, which reads this static,
                    // reports the output path on success and on failure alike.
                    resultPath = outputVideoPath;
                    // The three branches run the same command and handle the result the same way.
                    // Only the log labels (low, medium, high) tell them apart.
                    if (type == 6) {
                        // execute's boolean result picks the code passed to
                        // sendCompletionBroadcast: 1 when true, 2 when false.
                        if (Videokit.getInstance().execute(command)) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "low compress completed");
                            // A result code of 1 reaches receivers as SuccessCounterValue 2,
                            // because sendCompletionBroadcast adds one.
                            sendCompletionBroadcast(context, 1);

                            if (DebugFlags.debugLog)
                                Log.e("Service3", "service4 started");

                            terminateProcess();
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "low compress not completed");
                            // A result code of 2 reaches receivers as SuccessCounterValue 3. The
                            // process is then exited exactly as on success, so the broadcast is
                            // the only failure signal.
                            sendCompletionBroadcast(context, 2);
                            terminateProcess();
                        }
                    } else if (type == 7) {
                        if (Videokit.getInstance().execute(command)) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "medium compress");
                            sendCompletionBroadcast(context, 1);
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "service4 started");

                            terminateProcess();
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "medium compress not completed");
                            sendCompletionBroadcast(context, 2);
                            terminateProcess();
                        }
                    } else if (type == 8) {
                        if (Videokit.getInstance().execute(command)) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "high compress");
                            sendCompletionBroadcast(context, 1);
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "service4 started");

                            terminateProcess();
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "high compress not completed");
                            sendCompletionBroadcast(context, 2);
                            terminateProcess();
                        }
                    }
                } else if (type == 9) {
                    // Mode 9 uses the custom bitrate in place of bitRate and puts the -vf scale
                    // after the bitrate flags. It sets no -b:a, so the audio bitrate is left to
                    // the encoder's default.
                    resultPath = outputVideoPath;
                    // customBitrate already went through the single halving in onStartCommand. For
                    // example, an extra of 16,000,000 arrives here as "8000000" for all three rate
                    // flags.
                    String[] command = {
                            "-progress",
                            FFmpegBroadCastReciever.getVidEditorsPath(),
                            "-y",
                            "-ss",
                            min,
                            "-t",
                            dif,
                            "-i",
                            imagePath,
                            "-b:v",
                            customBitratePath,
                            "-minrate",
                            customBitratePath,
                            "-maxrate",
                            customBitratePath,
                            "-vf",
                            iScale,
                            "-strict",
                            "-2",
                            outputVideoPath};
                    // Same outcome handling as modes 6 to 8: code 1 or 2, a broadcast, then
                    // process exit.
                    if (Videokit.getInstance().execute(command)) {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Convert");
                        sendCompletionBroadcast(context, 1);
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "service4 started");
                        terminateProcess();
                    } else {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Convert not completed");
                        sendCompletionBroadcast(context, 2);
                        terminateProcess();
                    }
                } else if (type == 10) {
                    // Mode 10 builds a command from the six optional settings, the container and
                    // portrait. Unlike modes 6 to 9, it names both encoders with -c:v and -c:a.
                    resultPath = outputVideoPath;
                    // Every leaf of the tree below assigns command, so it is always set by the
                    // time execute is reached.
                    String[] command;
                    // Portrait videos in other containers are additionally rotated with transpose=1
                    if (!isPortrait || formatt.contains(".mp4") || formatt.contains(".mov") || formatt.contains(".3gp") || formatt.contains(".m4v")) {
                        // The tree tests settings in a fixed order: fps, resolution, video
                        // bitrate, audio bitrate, sample rate, channels. Each one not containing
                        // Auto Select adds its flag, giving 64 leaves per half. Every flag sits
                        // after -i, so it applies to the output, and the order among flags changes
                        // from leaf to leaf. Each of these fields must be non-null for contains to
                        // run.
                        if (!fps.contains("Auto Select")) {
                            if (!resolution.contains("Auto Select")) {
                                if (!videoBitrate.contains("Auto Select")) {
                                    if (!audioBitrate.contains("Auto Select")) {
                                        if (!sampleRate.contains("Auto Select")) {
                                            if (!channels.contains("Auto Select")) {
                                                if (DebugFlags.debugLog)
                                                    Log.e("Service3", "Channel, Abitrate, bitrate, Rate, res, FPS");
                                                // All six settings are given. For example, fps "30",
                                                // channels "2", rate "44100" and audio bitrate
                                                // "128k" produce -r 30 -ac 2 -ar 44100 -b:a 128k,
                                                // plus the fixed video bitrate triple and the
                                                // resolution filter.
                                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                        "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                        "-maxrate", vbitrate, "-b:a", abitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                            } else {
                                                if (DebugFlags.debugLog)
                                                    Log.e("Service3", "Bitrate, Abitrate, Rate, res, FPS");
                                                // Channels is Auto Select, so -ac is left out and
                                                // the encoder keeps its default channel layout. The
                                                // other five settings are still applied.
                                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                        "-r", frate, "-ar", samplerate, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                        "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                            }
                                        } else if (!channels.contains("Auto Select")) {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Channel, Abitrate, Bitrate, res, FPS");
                                            // Sample rate is Auto Select, so -ar is left out,
                                            // while a user or forced channel count still appears
                                            // as -ac.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "bitrate, Abitrate, res, FPS");
                                            // Only fps, resolution and both bitrates are set here,
                                            // so neither -ac nor -ar is passed.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                                    "-b:a", abitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!sampleRate.contains("Auto Select")) {
                                        if (!channels.contains("Auto Select")) {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Channel, bitrate, Rate, res, FPS");
                                            // Audio bitrate is Auto Select, so there is no -b:a.
                                            // The sample rate and channel count onStartCommand may
                                            // have adjusted still appear.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Rate, bitrate, res, FPS");
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, bitrate, res, FPS");
                                        // Sample rate and audio bitrate are both Auto Select here.
                                        // The channels value may be one that onStartCommand forced
                                        // to 2 for a high audio bitrate.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "bitrate, res, FPS");
                                        // fps, resolution and video bitrate only; audio parameters
                                        // are left to the encoder.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                                "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!audioBitrate.contains("Auto Select")) {
                                    // Video bitrate is Auto Select, so there is no
                                    // -b:v/-minrate/-maxrate triple and the encoder picks the
                                    // video rate. The audio options still apply.
                                    if (!sampleRate.contains("Auto Select")) {
                                        if (!channels.contains("Auto Select")) {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Res, Rate, Channel, Abit, FPS");
                                            // The audio bitrate may be the 32k set in
                                            // onStartCommand when widthInConvert is 170 or less.
                                            // That counts as a chosen value, so -b:a 32k appears
                                            // even if the user picked Auto Select.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-vf", resolutionValue, "-r", frate, "-ac", channel, "-ar", samplerate,
                                                    "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Res, Rate, Abitrate, FPS");
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-vf", resolutionValue, "-r", frate, "-b:a", abitrate, "-ar", samplerate,
                                                    "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Abitrate, Channel, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-vf", resolutionValue, "-r", frate, "-ac", channel, "-b:a", abitrate,
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Abitrate, FPS");
                                        // Only resolution, fps and audio bitrate are set; the -vf
                                        // filter comes before -r in this leaf.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-vf", resolutionValue, "-r", frate, "-b:a", abitrate,
                                                "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, Channel, FPS");
                                        // Resolution, fps, channels and sample rate are set. The
                                        // -r flag precedes -vf here, which does not change their
                                        // meaning as output options.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-vf", resolutionValue, "-ac", channel, "-ar", samplerate,
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-vf", resolutionValue, "-ar", samplerate,
                                                "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Channel, FPS");
                                    // Resolution, fps and channels only. -ac carries the user's
                                    // count or the forced "2".
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-vf", resolutionValue, "-ac", channel, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, FPS");
                                    // Only fps and resolution are set; audio and video bitrates
                                    // come from encoder defaults.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!videoBitrate.contains("Auto Select")) {
                                // fps and video bitrate are set, and resolution is Auto Select.
                                // Without -vf, the output keeps the input's frame size.
                                if (!audioBitrate.contains("Auto Select")) {
                                    if (!sampleRate.contains("Auto Select")) {
                                        if (!channels.contains("Auto Select")) {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Channel, Abitrate, bitrate, Rate, FPS");
                                            // Every setting except resolution. Equal -b:v,
                                            // -minrate and -maxrate hold the video near one rate.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Bitrate, Abitrate, Rate, FPS");
                                            // Channels is Auto Select; here -ar comes before -r,
                                            // which only changes argument order.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-ar", samplerate, "-r", frate, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, Bitrate, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "bitrate, Abitrate, FPS");
                                        // fps plus both bitrates, with no -ac or -ar.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                                "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, bitrate, Rate, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Rate, bitrate, FPS");
                                        // fps, video bitrate and sample rate. The rate may have
                                        // been raised by the container rules in onStartCommand.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, FPS");
                                    // fps and video bitrate only.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!audioBitrate.contains("Auto Select")) {
                                // fps and audio bitrate set, with resolution and video bitrate
                                // Auto Select.
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, Rate, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-b:a", abitrate, "-ar", samplerate,
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Rate, Abitrate, FPS");
                                        // fps, sample rate and audio bitrate, with no -ac.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ar", samplerate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-ac", channel, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Abitrate, FPS");
                                    // fps and audio bitrate only.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Rate, FPS");
                                    // fps, channels and sample rate, with no bitrate flags.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-ac", channel, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, FPS");
                                // fps and channels only.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-r", frate, "-ac", channel, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "FPS ");
                                // Only fps is set. -r comes before the codec flags here; as an
                                // output option after -i, its position does not change its effect.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-r", frate, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-strict", "-2", outputVideoPath};
                            }
                        } else if (!resolution.contains("Auto Select")) {
                            // fps is Auto Select and resolution is set. The output keeps the input
                            // frame rate, and the remaining five settings drive the flags.
                            if (!videoBitrate.contains("Auto Select")) {
                                if (!audioBitrate.contains("Auto Select")) {
                                    if (!sampleRate.contains("Auto Select")) {
                                        if (!channels.contains("Auto Select")) {
                                            // Every setting except fps. This leaf writes no debug
                                            // log, unlike its siblings.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-b:a", abitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Bitrate, Abitrate, Rate, res");
                                            // Channels is Auto Select, and -ar comes before the
                                            // codec flags in this leaf.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-ar", samplerate, "-c:v", VideoCodec,
                                                    "-c:a", AudioCodec, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, Bitrate, res");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "bitrate, Abitrate, res");
                                        // Resolution and both bitrates, with no -ac, -ar or -r.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate, "-b:a", abitrate,
                                                "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, bitrate, Rate, res");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Rate, bitrate, res");
                                        // Resolution, video bitrate and sample rate.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                                "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, res");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, res");
                                    // Resolution and video bitrate only.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!audioBitrate.contains("Auto Select")) {
                                // Resolution and audio bitrate set, video bitrate Auto Select.
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, Channel, Abit");
                                        // Resolution, channels, sample rate and audio bitrate; the
                                        // -vf filter is placed before the codec flags.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-vf", resolutionValue, "-c:v", VideoCodec,
                                                "-c:a", AudioCodec, "-ac", channel, "-ar", samplerate, "-b:a", abitrate,
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, Abitrate");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-vf", resolutionValue, "-b:a", abitrate, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Abitrate, Channel");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue, "-ac", channel, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Abitrate");
                                    // Resolution and audio bitrate only.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate, Channel");
                                    // Resolution, channels and sample rate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", resolutionValue, "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-ac", channel, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Channel");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-vf", resolutionValue, "-ac", channel, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res");
                                // Only resolution is set. The filter string from Res.. is passed
                                // unchanged as -vf.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-vf", resolutionValue, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!videoBitrate.contains("Auto Select")) {
                            // Neither fps nor resolution is set. Video bitrate and the audio
                            // options decide the flags.
                            if (!audioBitrate.contains("Auto Select")) {
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, bitrate, Rate");
                                        // Video bitrate, audio bitrate, sample rate and channels,
                                        // with the audio flags placed before the codecs.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel, "-ar", samplerate,
                                                "-c:v", VideoCodec, "-c:a", AudioCodec, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Bitrate, Abitrate, Rate");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-ar", samplerate, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, Bitrate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, Abitrate");
                                    // Both bitrates only.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate, "-b:a", abitrate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, Rate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel, "-ar", samplerate,
                                            "-c:v", VideoCodec, "-c:a", AudioCodec, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, bitrate");
                                    // Video bitrate and sample rate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, bitrate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "bitrate");
                                // Only video bitrate; the rate triple comes before the codec flags
                                // in this leaf.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-b:v", vbitrate, "-minrate", vbitrate,
                                        "-maxrate", vbitrate, "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!audioBitrate.contains("Auto Select")) {
                            // Only audio settings remain from here down, so the video is
                            // re-encoded with the chosen codec at its default settings.
                            if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, Rate");
                                    // Channels, audio bitrate and sample rate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel, "-b:a", abitrate,
                                            "-ar", samplerate, "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, Abitrate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-ar", samplerate, "-b:a", abitrate,
                                            "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Abitrate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-ac", channel, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Abitrate");
                                // Audio bitrate only.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!sampleRate.contains("Auto Select")) {
                            if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Rate");
                                // Channels and sample rate only.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel, "-ar", samplerate,
                                        "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Rate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-ar", samplerate,
                                        "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Channel");
                            // Channels only.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel,
                                    "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Everything Auto select");
                            // Every setting is Auto Select, so the command only trims and
                            // re-encodes with the chosen codecs. FFmpeg infers the container from
                            // the output path's extension.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath,
                                    "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                        }
                    } else if (!fps.contains("Auto Select")) {
                        // The second half of the tree is reached only for a portrait video whose
                        // format contains none of .mp4, .mov, .3gp or .m4v. Its 64 leaves mirror
                        // the first half, but each adds transpose=1, which rotates frames 90
                        // degrees clockwise.
                        if (!resolution.contains("Auto Select")) {
                            if (!videoBitrate.contains("Auto Select")) {
                                if (!audioBitrate.contains("Auto Select")) {
                                    if (!sampleRate.contains("Auto Select")) {
                                        if (!channels.contains("Auto Select")) {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Channel, Abitrate, bitrate, Rate, res, FPS");
                                            // The comma joins the resolution filter and transpose
                                            // into one chain that scales first, then rotates. For
                                            // example, a value of scale=1280:720 would become
                                            // scale=1280:720,transpose=1, giving a 720x1280 frame.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-b:a", abitrate, "-vf", resolutionValue + ",transpose=1",
                                                    "-strict", "-2", outputVideoPath};
                                        } else {
                                            if (DebugFlags.debugLog)
                                                Log.e("Service3", "Bitrate, Abitrate, Rate, res, FPS");
                                            // Rotated variant with channels Auto Select; the
                                            // scale-then-rotate chain is kept.
                                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                    "-r", frate, "-ar", samplerate, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                    "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                                    "-strict", "-2", outputVideoPath};
                                        }
                                    } else if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, Bitrate, res, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "bitrate, Abitrate, res, FPS");
                                        // Rotated variant with fps, resolution and both bitrates.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                                "-b:a", abitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, bitrate, Rate, res, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Rate, bitrate, res, FPS");
                                        // Rotated variant with fps, resolution, video bitrate and
                                        // sample rate.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-r", frate, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, res, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                            "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, res, FPS");
                                    // Rotated variant with fps, resolution and video bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                                }
                            } else if (!audioBitrate.contains("Auto Select")) {
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, Channel, Abit, FPS");
                                        // Rotated variant with resolution, fps, channels, sample
                                        // rate and audio bitrate, and no video bitrate triple.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-vf", resolutionValue + ",transpose=1", "-r", frate, "-ac", channel,
                                                "-ar", samplerate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Res, Rate, Abitrate, FPS");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-vf", resolutionValue + ",transpose=1", "-r", frate, "-b:a", abitrate,
                                                "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Abitrate, Channel, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue + ",transpose=1", "-r", frate, "-ac", channel,
                                            "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Abitrate, FPS");
                                    // Rotated variant with resolution, fps and audio bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue + ",transpose=1", "-r", frate, "-b:a", abitrate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate, Channel, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-vf", resolutionValue + ",transpose=1", "-ac", channel,
                                            "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-r", frate, "-vf", resolutionValue + ",transpose=1", "-ar", samplerate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Channel, FPS");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-r", frate, "-vf", resolutionValue + ",transpose=1", "-ac", channel,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, FPS");
                                // Rotated variant with only fps and resolution.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-r", frate, "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                            }
                        } else if (!videoBitrate.contains("Auto Select")) {
                            if (!audioBitrate.contains("Auto Select")) {
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Channel, Abitrate, bitrate, Rate, FPS");
                                        // Resolution is Auto Select here, so transpose=1 is the
                                        // whole filter. The output width and height are the
                                        // input's swapped.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                                "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate,
                                                "-minrate", vbitrate, "-maxrate", vbitrate, "-b:a", abitrate,
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Bitrate, Abitrate, Rate, FPS");
                                        // Rotated, with fps, sample rate and both bitrates.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                                "-c:a", AudioCodec, "-ar", samplerate, "-r", frate, "-b:a", abitrate, "-b:v", vbitrate,
                                                "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, Bitrate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate,
                                            "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, Abitrate, FPS");
                                    // Rotated, with fps and both bitrates.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, Rate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-ar", samplerate, "-b:v", vbitrate,
                                            "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, bitrate, FPS");
                                    // Rotated, with fps, sample rate and video bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-ar", samplerate, "-b:v", vbitrate,
                                            "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, bitrate, FPS");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-b:v", vbitrate,
                                        "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "bitrate, FPS");
                                // Rotated, with fps and video bitrate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-b:v", vbitrate, "-minrate", vbitrate,
                                        "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!audioBitrate.contains("Auto Select")) {
                            if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, Rate, FPS");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-b:a", abitrate,
                                            "-ar", samplerate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, Abitrate, FPS");
                                    // Rotated, with fps, sample rate and audio bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-r", frate, "-ar", samplerate, "-b:a", abitrate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Abitrate, FPS");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-b:a", abitrate,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Abitrate, FPS");
                                // Rotated, with fps and audio bitrate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!sampleRate.contains("Auto Select")) {
                            if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Rate, FPS");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-ar", samplerate,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Rate, FPS");
                                // Rotated, with fps and sample rate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-r", frate, "-ar", samplerate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Channel, FPS");
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                    "-c:a", AudioCodec, "-r", frate, "-ac", channel, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "FPS ");
                            // Only fps is set besides the rotation; -r precedes the filter in this
                            // leaf.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-r", frate, "-vf", "transpose=1",
                                    "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                        }
                    } else if (!resolution.contains("Auto Select")) {
                        // fps is Auto Select and resolution is set, so each leaf below uses the
                        // scale-then-rotate chain.
                        if (!videoBitrate.contains("Auto Select")) {
                            if (!audioBitrate.contains("Auto Select")) {
                                if (!sampleRate.contains("Auto Select")) {
                                    if (!channels.contains("Auto Select")) {
                                        // Every setting except fps, rotated. Like its counterpart
                                        // in the first half, this leaf writes no debug log.
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                                "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-b:a", abitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    } else {
                                        if (DebugFlags.debugLog)
                                            Log.e("Service3", "Bitrate, Abitrate, Rate, res");
                                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                                "-ss", min, "-t", dif, "-i", imagePath, "-ar", samplerate, "-c:v", VideoCodec,
                                                "-c:a", AudioCodec, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                                "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                                "-strict", "-2", outputVideoPath};
                                    }
                                } else if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, Bitrate, res");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                            "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "bitrate, Abitrate, res");
                                    // Rotated, with resolution and both bitrates.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate, "-b:a", abitrate,
                                            "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                                }
                            } else if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, bitrate, Rate, res");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ac", channel, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                            "-maxrate", vbitrate, "-vf", resolutionValue + ",transpose=1",
                                            "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Rate, bitrate, res");
                                    // Rotated, with resolution, sample rate and video bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                            "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, bitrate, res");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                        "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "bitrate, res");
                                // Rotated, with resolution and video bitrate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                        "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                            }
                        } else if (!audioBitrate.contains("Auto Select")) {
                            if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate, Channel, Abit");
                                    // Rotated, with resolution, channels, sample rate and audio
                                    // bitrate.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", resolutionValue + ",transpose=1",
                                            "-c:v", VideoCodec, "-c:a", AudioCodec, "-ac", channel, "-ar", samplerate,
                                            "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Res, Rate, Abitrate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                            "-vf", resolutionValue + ",transpose=1", "-b:a", abitrate, "-ar", samplerate,
                                            "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Abitrate, Channel");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-vf", resolutionValue + ",transpose=1", "-ac", channel, "-b:a", abitrate,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Abitrate");
                                // Rotated, with resolution and audio bitrate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-vf", resolutionValue + ",transpose=1", "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!sampleRate.contains("Auto Select")) {
                            if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Rate, Channel");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", resolutionValue + ",transpose=1",
                                        "-c:v", VideoCodec, "-c:a", AudioCodec, "-ac", channel, "-ar", samplerate,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Res, Rate");
                                // Rotated, with resolution and sample rate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-vf", resolutionValue + ",transpose=1", "-ar", samplerate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Res, Channel");
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                    "-vf", resolutionValue + ",transpose=1", "-ac", channel, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Res");
                            // Rotated, with resolution only.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                    "-vf", resolutionValue + ",transpose=1", "-strict", "-2", outputVideoPath};
                        }
                    } else if (!videoBitrate.contains("Auto Select")) {
                        // Neither fps nor resolution is set, so each leaf below uses transpose=1
                        // as the sole filter.
                        if (!audioBitrate.contains("Auto Select")) {
                            if (!sampleRate.contains("Auto Select")) {
                                if (!channels.contains("Auto Select")) {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Channel, Abitrate, bitrate, Rate");
                                    // Rotated, with channels, sample rate and both bitrates.
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-ac", channel,
                                            "-ar", samplerate, "-c:v", VideoCodec, "-c:a", AudioCodec, "-b:v", vbitrate,
                                            "-minrate", vbitrate, "-maxrate", vbitrate, "-b:a", abitrate,
                                            "-strict", "-2", outputVideoPath};
                                } else {
                                    if (DebugFlags.debugLog)
                                        Log.e("Service3", "Bitrate, Abitrate, Rate");
                                    command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                            "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                            "-c:a", AudioCodec, "-ar", samplerate, "-b:a", abitrate, "-b:v", vbitrate,
                                            "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                                }
                            } else if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Abitrate, Bitrate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-ac", channel, "-b:a", abitrate, "-b:v", vbitrate,
                                        "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "bitrate, Abitrate");
                                // Rotated, with both bitrates.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-b:v", vbitrate, "-minrate", vbitrate, "-maxrate", vbitrate,
                                        "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!sampleRate.contains("Auto Select")) {
                            if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, bitrate, Rate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-ac", channel, "-ar", samplerate,
                                        "-vf", "transpose=1", "-c:v", VideoCodec, "-c:a", AudioCodec, "-b:v", vbitrate,
                                        "-minrate", vbitrate, "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Rate, bitrate");
                                // Rotated, with sample rate and video bitrate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                        "-c:a", AudioCodec, "-ar", samplerate, "-b:v", vbitrate, "-minrate", vbitrate,
                                        "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Channel, bitrate");
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                    "-c:a", AudioCodec, "-ac", channel, "-b:v", vbitrate, "-minrate", vbitrate,
                                    "-maxrate", vbitrate, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "bitrate");
                            // Rotated, with video bitrate only.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-b:v", vbitrate,
                                    "-minrate", vbitrate, "-maxrate", vbitrate, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                    "-strict", "-2", outputVideoPath};
                        }
                    } else if (!audioBitrate.contains("Auto Select")) {
                        if (!sampleRate.contains("Auto Select")) {
                            if (!channels.contains("Auto Select")) {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Channel, Abitrate, Rate");
                                // Rotated, with channels, audio bitrate and sample rate.
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-ac", channel,
                                        "-b:a", abitrate, "-ar", samplerate, "-c:v", VideoCodec, "-c:a", AudioCodec,
                                        "-strict", "-2", outputVideoPath};
                            } else {
                                if (DebugFlags.debugLog)
                                    Log.e("Service3", "Rate, Abitrate");
                                command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                        "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-ar", samplerate,
                                        "-b:a", abitrate, "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                            }
                        } else if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Channel, Abitrate");
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                    "-c:a", AudioCodec, "-ac", channel, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Abitrate");
                            // Rotated, with audio bitrate only.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-c:v", VideoCodec,
                                    "-c:a", AudioCodec, "-b:a", abitrate, "-strict", "-2", outputVideoPath};
                        }
                    } else if (!sampleRate.contains("Auto Select")) {
                        if (!channels.contains("Auto Select")) {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Channel, Rate");
                            // Rotated, with channels and sample rate.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-ac", channel,
                                    "-ar", samplerate, "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                        } else {
                            if (DebugFlags.debugLog)
                                Log.e("Service3", "Rate");
                            // Rotated, with sample rate only; -ar precedes the filter.
                            command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                    "-ss", min, "-t", dif, "-i", imagePath, "-ar", samplerate, "-vf", "transpose=1",
                                    "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                        }
                    } else if (!channels.contains("Auto Select")) {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Channel");
                        // Rotated, with channels only.
                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1", "-ac", channel,
                                "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                    } else {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Everything Auto select");
                        // Every setting is Auto Select, but a portrait video in these containers
                        // is still rotated by transpose=1.
                        command = new String[]{"-progress", FFmpegBroadCastReciever.getVidEditorsPath(), "-y",
                                "-ss", min, "-t", dif, "-i", imagePath, "-vf", "transpose=1",
                                "-c:v", VideoCodec, "-c:a", AudioCodec, "-strict", "-2", outputVideoPath};
                    }
                    // A single execute covers all 128 mode 10 leaves. Its result is handled the
                    // same way as in the other modes.
                    if (Videokit.getInstance().execute(command)) {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Convert");
                        sendCompletionBroadcast(context, 1);
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "service4 started");

                        terminateProcess();
                    } else {
                        if (DebugFlags.debugLog)
                            Log.e("Service3", "Convert not completed");
                        sendCompletionBroadcast(context, 2);
                        terminateProcess();
                    }
                }
            }
        }.start();
    }

    /**
     * Reports the finished job to the rest of the app through a broadcast. It reads the static
     * resultPath and inputPath, so the worker thread must set resultPath before calling it.
     */
    public final void sendCompletionBroadcast(Context context, int resultCode) {
        Intent intent = new Intent();
        // The action string is built by concatenation. A receiver has to register for exactly this
        // text to get the result.
        intent.setAction("com.ralviria.videomusic.videoeditor" + ".intent.action.PROGRESS_COMPLETED");
        intent.putExtra("PathofOutputVideo", resultPath);
        if (DebugFlags.debugLog) {
            Log.e("Service3", "PathofOunputVideo is " + resultPath);
            Log.e("Service3", "PathofInputVideo is " + inputPath);
        }
        intent.putExtra("PathofInputVideo", inputPath);
        // The code is shifted by one, so receivers see 2 for success and 3 for failure.
        intent.putExtra("SuccessCounterValue", resultCode + 1);
        context.sendBroadcast(intent);
        // Kills the pid recorded in startCompression. This runs after sendBroadcast has been
        // called, and before terminateProcess exits this process.
        Process.killProcess(processId);
    }

    /**
     * Returns null, so the service cannot be bound. It is only started through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as a service.
        Intent notificationIntent = new Intent(Service3.this, FinalActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 and flags 0, so a PendingIntent already held for the same Intent is
        // reused rather than replaced.
        PendingIntent pendingIntent = PendingIntent.getActivity(Service3.this, 0, notificationIntent, 0);

        // setOngoing keeps the user from swiping the notification away while the job runs. The tap
        // target is the PendingIntent that opens FinalActivity.
        notification = new NotificationCompat.Builder(this)
                .setContentTitle("Videos Editor Notification")
                .setContentText("Video generation in Progress...")
                .setTicker("Notification!")
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent).setOngoing(true)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.playstore)
                .build();

        // Foreground status raises the service's priority while the long FFmpeg job runs. The id
        // identifies this notification for any later update or removal.
        startForeground(2291, notification);
    }

    /**
     * Loads the job from the Intent, normalizes its settings in a fixed order, then starts the
     * work. The intent must be non-null, because it is read right away, and the Width and bitRate
     * extras must be decimal strings.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DebugFlags.debugLog)
            Log.e("Service3", "Service3 you are in onStartCommand of process");
        // Every later step reads these fields, so they are all filled before any normalization.
        // The trailing dots in some keys are part of the key names the caller must use.
        type = intent.getIntExtra("button", 0);
        minTime = intent.getIntExtra("min", 0);
        maxTime = intent.getIntExtra("max", 0);
        inputPath = intent.getStringExtra("imagePath");
        outputPath = intent.getStringExtra("outputvideopath");
        extension = intent.getStringExtra("Extension");
        width2 = intent.getStringExtra("Width");
        widthText = intent.getStringExtra("WidthInConvert");
        portrait = intent.getBooleanExtra("videoIsPotrait", false);
        // Each of these may become null if its extra is absent. A null format skips codec
        // selection, but mode 10 and the sample-rate rules read these values without null checks.
        format = intent.getStringExtra("Format..");
        fps = intent.getStringExtra("FPS..");
        resolution = intent.getStringExtra("Res..");
        videoBitrate = intent.getStringExtra("Bitrate..");
        audioBitrate = intent.getStringExtra("Abitrate..");
        sampleRate = intent.getStringExtra("Rate..");
        channels = intent.getStringExtra("Channel..");
        bitrate = intent.getStringExtra("bitRate");
        scale = intent.getStringExtra("scale");
        // getLongExtra defaults to 0, so a missing custom bitrate becomes "0", which stays below
        // the halving threshold.
        customBitrateValue = intent.getLongExtra("bitrateCustomCompress", 0);
        selectOperation = intent.getIntExtra("SelectOperation..", 0);
        customBitrate = String.valueOf(customBitrateValue);
        long temp, temp1;
        // Chooses encoders from the container text. .mpg is tested first, and any container not in
        // the list, .mp4 for example, falls back to mpeg4 and aac. These values are used only by
        // mode 10.
        if (format != null) {
            if (format.contains(".mpg")) {
                videoCodec = "mpeg1video";
                audioCodec = "mp2";
            } else {
                if (format.contains(".asf")) {
                    videoCodec = "msmpeg4";
                    audioCodec = "aac";
                } else if (format.contains(".wmv")) {
                    videoCodec = "msmpeg4";
                    audioCodec = "wmav2";
                } else if (format.contains(".vob")) {
                    videoCodec = "mpeg2video";
                    audioCodec = "mp2";
                } else if (format.contains(".m2ts")) {
                    videoCodec = "mpeg2video";
                    audioCodec = "aac";
                } else {
                    videoCodec = "mpeg4";
                    audioCodec = "aac";
                }
            }
        }
        // bitrate must be a decimal integer here, otherwise parseLong throws before any work
        // starts. The halving happens at most once: 12,000,000 becomes 6,000,000, but 30,000,000
        // becomes 15,000,000, still above the threshold.
        temp = Long.parseLong(bitrate);
        if (temp > 10000000) {
            temp = temp / 2;
        }
        bitrate = String.valueOf(temp);
        // The same single halving applies to the custom bitrate. For example, 20,000,001 becomes
        // 10,000,000 by integer division, and 10,000,000 itself is left unchanged.
        temp1 = Long.parseLong(customBitrate);
        if (temp1 > 10000000) {
            temp1 = temp1 / 2;
        }
        customBitrate = String.valueOf(temp1);

        if (DebugFlags.debugLog) {
            Log.e("Service3", "value of iBit is  " + bitrate);
            Log.e("Service3", "value of bitrateCustomCompressString" + customBitrate);
            Log.e("Service3", "value of Format is " + format);
        }
        // width2 is parsed without a null check, so a missing Width extra stops onStartCommand
        // with an exception before startCompression runs.
        width = Integer.parseInt(width2);
        // A convert width of 170 or less forces 32k audio. For example, 160 sets audioBitrate to
        // "32k", which mode 10 then passes as -b:a because it no longer reads Auto Select.
        if (widthText != null) {
            widthInConvert = Integer.parseInt(widthText);
            if (widthInConvert <= 170)
                audioBitrate = "32k";
        }
        // Runs after the width rule, so a 32k override never triggers it. Bitrates of 320k and
        // above force two channels even when channels was Auto Select, which makes mode 10 add -ac
        // 2.
        if (audioBitrate != null && (audioBitrate.equals("320k") || audioBitrate.equals("384k") ||
                audioBitrate.equals("448k") || audioBitrate.equals("512k")))
            channels = "2";

        // Adjust the sample rate (and channel count) to what the chosen audio bitrate and container accept
        if (sampleRate != null) {
            // sampleRate must parse as an integer once it is not Auto Select. rate is adjusted
            // locally and written back at the end of this block.
            if (!sampleRate.contains("Auto Select")) {
                int rate = Integer.parseInt(sampleRate);
                // For these containers, each audio bitrate has a minimum rate. The rate is only
                // raised, never lowered, and the lower bitrates switch a mono request to stereo
                // when the rate is low. Containers in neither list keep the requested rate.
                if (format.contains(".mp4") || format.contains(".mov") || format.contains(".3gp") || format.contains(".m4v")
                        || format.contains(".avi") || format.contains(".mkv") || format.contains(".mts")
                        || format.contains(".wmv") || format.contains(".m2ts") || format.contains(".ts")
                        || format.contains(".asf")) {
                    // For 512k and 448k the floor is 44100. For example, a requested 22050 becomes
                    // 44100, while 48000 stays unchanged.
                    if (audioBitrate.equals("512k")) {
                        if (rate < 44100) rate = 44100;
                    } else if (audioBitrate.equals("448k")) {
                        if (rate < 44100) rate = 44100;
                    } else if (audioBitrate.equals("384k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("320k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("256k")) {
                        // For 256k: a rate from 22050 up to 44100 is kept but turns mono into
                        // stereo. Below 22050 the rate is raised, so 16000 becomes 22050 with
                        // channels "2", and 44100 or more is left alone.
                        if (rate < 44100) {
                            if (rate >= 22050) {
                                if (channels.equals("1"))
                                    channels = "2";
                            } else {
                                rate = 22050;
                                channels = "2";
                            }
                        }
                    } else if (audioBitrate.equals("192k")) {
                        // For 192k the same pattern uses 16000 and 32000. For example, 11025
                        // becomes 16000 with stereo, 22050 stays but mono becomes stereo, and
                        // 32000 is untouched.
                        if (rate < 32000) {
                            if (rate >= 16000) {
                                if (channels.equals("1"))
                                    channels = "2";
                            } else {
                                rate = 16000;
                                channels = "2";
                            }
                        }
                    } else if (audioBitrate.equals("128k")) {
                        // For 128k the bounds are 11025 and 22050. For example, 8000 becomes 11025
                        // with stereo, and 16000 keeps its rate but forces stereo.
                        if (rate < 22050) {
                            if (rate >= 11025) {
                                if (channels.equals("1"))
                                    channels = "2";
                            } else {
                                rate = 11025;
                                channels = "2";
                            }
                        }
                    } else if (audioBitrate.equals("96k")) {
                        // For 96k and 64k the rate is not changed; only channels becomes "2",
                        // below 16000 and 11025 respectively. Bitrates of 32k and 24k get no
                        // adjustment in these containers.
                        if (rate < 16000)
                            channels = "2";
                    } else if (audioBitrate.equals("64k")) {
                        if (rate < 11025)
                            channels = "2";
                    }
                } else if (format.contains(".mpg") || format.contains(".vob")) {
                    // For .mpg and .vob the audio bitrate is capped at 384k first, then a minimum
                    // rate is applied. For example, 448k with 22050 becomes 384k with 32000, and a
                    // requested 128k at 16000 becomes 22050.
                    if (audioBitrate.equals("512k")) audioBitrate = "384k";
                    else if (audioBitrate.equals("448k")) audioBitrate = "384k";
                    if (audioBitrate.equals("512k")) {
                        rate = 32000;
                    } else if (audioBitrate.equals("448k")) {
                        if (rate < 44100) rate = 44100;
                    } else if (audioBitrate.equals("384k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("320k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("256k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("192k")) {
                        if (rate < 32000) rate = 32000;
                    } else if (audioBitrate.equals("128k")) {
                        if (rate < 22050) rate = 22050;
                    } else if (audioBitrate.equals("96k")) {
                        if (rate < 16000) rate = 16000;
                    } else if (audioBitrate.equals("64k")) {
                        if (rate < 16000) rate = 16000;
                    } else if (audioBitrate.equals("32k")) {
                        if (rate < 16000) rate = 16000;
                    } else if (audioBitrate.equals("24k")) {
                        // At 24k only 48000 is changed, down to 44100; any other rate passes
                        // through.
                        if (rate == 48000) rate = 44100;
                    }
                }
                // Stores the adjusted rate back as a string, so mode 10's -ar sees it. The
                // audioBitrate and channels changes above feed the command the same way.
                sampleRate = String.valueOf(rate);

            }
        }
        // Passes the service itself as the Context used to start progressService and to send the
        // completion broadcast.
        startCompression(this);
        // START_NOT_STICKY tells the system not to recreate the service after it is killed, so an
        // interrupted job is not rerun with a null Intent.
        return START_NOT_STICKY;

    }
}
