/*
 * Trims a time range out of a video with stream copy. The start intent carries the source path,
 * the range strings, the output name and a segment counter. onStartCommand reads the source's
 * has-audio metadata on the calling thread, and a worker thread then picks the output name, trims
 * through Videokit and either reports the result or hands off. When the source has no audio track,
 * the thread first appends one blank-audio line per segment to the concat list file and later
 * starts MergeAudio with the trimmed video. Job state lives in static fields, and stopTrimService
 * resets the counter and the metadata.
 */
package com.dorsalia.ffmpeg.services.ser;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;

import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.SucessFlagGetService;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TrimSegments extends Service {
    /**
     * Segment length, compared with the range length in seconds; each segment adds one blank-audio
     * line to the concat list.
     */
    public static long segmentDuration = 5;
    /**
     * extension is taken from the source path, reused by getOutputFilePath and passed on to
     * MergeAudio. startTime and endTime hold the millisecond strings of the current start.
     */
    public static String extension = "", outputFile, startTime, endTime;
    /**
     * The concat list text built up line by line. Each write replaces the whole file with this
     * string.
     */
    public static String concatList = "";
    // Has-audio metadata of the source; null when it carries no audio track
    static String sourceMetadata = "";
    /**
     * segmentCounter starts from the intent's counter and counts the segments already listed.
     * processId is filled by the loop in onStartCommand.
     */
    static int segmentCounter = 0, processId;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int st) {
        final String videoPath = intent.getStringExtra("videopath");
        final String mintime = intent.getStringExtra("mintime");
        final String maxtime = intent.getStringExtra("maxtime");
        final String songName = intent.getStringExtra("pos");
        // Integer.parseInt throws on a missing or non-numeric counter extra, before any work is
        // started.
        segmentCounter = Integer.parseInt(intent.getStringExtra("counter"));
        startTime = intent.getStringExtra("sttime");
        endTime = intent.getStringExtra("endt");
        // Final copies, so the thread uses the values of this start even if a later start
        // overwrites the statics.
        final String runStartTime = startTime, runEndTime = endTime;

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> procInfos = manager.getRunningServices(1000);
        for (int i = 0; i < procInfos.size(); i++) {
            // Matches the process that hosts this service class, unless that is the app's own
            // process; the last matching entry wins, and processId keeps its old value if none
            // matches.
            if (procInfos.get(i).service.getClassName().equals(TrimSegments.class.getName())
                    && procInfos.get(i).pid != Process.myPid())
                processId = procInfos.get(i).pid;
        }

        // Takes the text after the last dot, so "/sdcard/a/clip.mp4" gives "mp4". With no dot,
        // lastIndexOf returns -1 and the whole trimmed path is returned.
        extension = videoPath.trim().substring(videoPath.trim().lastIndexOf(".") + 1, videoPath.trim().length());

        // HAS_AUDIO yields null when the source has no audio track, and that null selects the
        // blank-audio route below. If setDataSource throws, sourceMetadata keeps its previous
        // value, which is "" after a reset.
        MediaMetadataRetriever meta = new MediaMetadataRetriever();
        try {
            meta.setDataSource(videoPath);
            sourceMetadata = meta
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (Exception e) {
        } finally {
            try {
                // Releasing in finally frees the retriever whether or not reading succeeded.
                meta.release();
            } catch (Exception e) {
            }
        }

        new Thread(new Runnable() {

            public void run() {

                final Context context = TrimSegments.this;

                // Range length is end minus start, divided by 1000 with the fraction dropped. For
                // example, start 0 and end 12500 give 12.
                long m = Long.parseLong(runEndTime) - Long.parseLong(runStartTime);
                m = m / 1000;
                String duration = String.valueOf(m);
                long maxduration = Long.parseLong(duration);
                long parts = TrimSegments.segmentDuration;

                // Only the exact string "00:00:00" takes this branch. Its steps match the general
                // branch below, and trimVideo tests the same string to choose its argument order.
                if (mintime.equals("00:00:00")) {

                    if (sourceMetadata == null) {
                        // No audio track: list blank audio segments to be merged in afterwards
                        outputFile = getOutputFilePath(songName + "audio");

                        // Worked case: counter 0, parts 5, maxduration 12. The loop runs while
                        // counter*5 < 12, so the counter goes 1, 2, 3 and three lines are added.
                        // With a starting counter of 2, one line is added. A range of 5 seconds or
                        // less takes the else branch and adds exactly one line.
                        if (parts < maxduration) {
                            while ((segmentCounter * parts) < maxduration) {
                                segmentCounter++;
                                concatList += "file '" + FirstActivity.getBlankAudioPath() + "'\n";
                                if (concatList != null) {
                                    try {
                                        // Rewrites the full list to the file after each added
                                        // line.
                                        writeConcatList(concatList);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            concatList += "file '" + FirstActivity.getBlankAudioPath() + "'\n";
                            try {
                                writeConcatList(concatList);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            // Asks the media scanner to index the list file at this fixed path.
                            // Failures are ignored.
                            scanMediaFile(context, new File("/storage/emulated/0/Audfile.txt"));
                        } catch (Exception e) {
                        }
                    } else {
                        // With audio, the output is named after songName alone. In the silent case
                        // "audio" is appended, which keeps the trimmed file apart from the final
                        // file MergeAudio names after songName.
                        outputFile = getOutputFilePath(songName);
                    }

                    // Trims with stream copy into .videoseg, and returns "success" or "fail".
                    String c = trimVideo(videoPath, mintime, maxtime, outputFile);
                    if (!c.equals("success")) {
                        // sendResult already kills processId and stops the service.
                        sendResult("com.dorsalia.ffmpeg.trimve", "fail", context);
                        Process.killProcess(processId);
                        return;
                    }

                    // Hands MergeAudio the extension, the silent trimmed video and songName. This
                    // stage sends no result itself, because MergeAudio reports once the audio is
                    // muxed in.
                    if (sourceMetadata == null) {
                        Intent service = new Intent(context,
                                MergeAudio.class);
                        service.putExtra("extension", extension);
                        service.putExtra("videopath", outputFile);
                        service.putExtra("songname", songName);
                        context.startService(service);
                        Process.killProcess(processId);
                        stopTrimService(context);
                        return;
                    }

                    // Three independent scan requests for the output; exceptions are swallowed in
                    // scanFile.
                    for (int g = 0; g < 3; g++) {
                        scanFile(outputFile);
                    }

                    // Broadcasts success, starts SucessFlagGetService with flag 2, kills processId
                    // and stops the service.
                    sendResult("com.dorsalia.ffmpeg.trimve", "success", context);
                    stopTrimService(context);
                    Process.killProcess(processId);
                    return;
                }

                // Any other start time: the same steps as the branch above.
                if (sourceMetadata == null) {
                    outputFile = getOutputFilePath(songName + "audio");

                    if (parts < maxduration) {
                        while ((segmentCounter * parts) < maxduration) {
                            segmentCounter++;
                            concatList += "file '" + FirstActivity.getBlankAudioPath() + "'\n";
                            if (concatList != null) {
                                try {
                                    writeConcatList(concatList);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        concatList += "file '" + FirstActivity.getBlankAudioPath() + "'\n";
                        try {
                            writeConcatList(concatList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        scanMediaFile(context, new File("/storage/emulated/0/Audfile.txt"));
                    } catch (Exception e) {
                    }
                } else {
                    outputFile = getOutputFilePath(songName);
                }

                // For a non-zero start, trimVideo seeks with -ss before reading the input.
                String c = trimVideo(videoPath, mintime, maxtime, outputFile);
                if (!c.equals("success")) {
                    sendResult("com.dorsalia.ffmpeg.trimve", "fail", context);
                    Process.killProcess(processId);
                    return;
                }

                if (sourceMetadata == null) {
                    Intent service = new Intent(context,
                            MergeAudio.class);
                    service.putExtra("extension", extension);
                    service.putExtra("videopath", outputFile);
                    service.putExtra("songname", songName);
                    context.startService(service);
                    Process.killProcess(processId);
                    stopTrimService(context);
                    return;
                }

                for (int g = 0; g < 3; g++) {
                    scanFile(outputFile);
                }

                sendResult("com.dorsalia.ffmpeg.trimve", "success", context);
                Process.killProcess(processId);
                stopTrimService(context);
            }
        }).start();

        return START_NOT_STICKY;
    }

    /**
     * Broadcasts the status under the given action. It sends flag 2 for "success" and flag 3 for
     * any other status to SucessFlagGetService, then kills the recorded pid and stops the service,
     * which also resets the counter and the metadata.
     */
    static void sendResult(String action, String status, Context context) {
        Intent intent2;
        int flag;
        if (status.equals("success")) {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra("success", status);
            context.sendBroadcast(intent);
            intent2 = new Intent(context, SucessFlagGetService.class);
            flag = 2;
        } else {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra("success", status);
            context.sendBroadcast(intent);
            intent2 = new Intent(context, SucessFlagGetService.class);
            flag = 3;
        }
        intent2.putExtra("flag", flag);
        intent2.putExtra("intent", "video");
        context.startService(intent2);
        Process.killProcess(processId);
        stopTrimService(context);
    }

    /**
     * Uses FirstActivity.instance as the context; any exception from the call is swallowed.
     */
    static void scanFile(String path) {
        try {
            MediaScannerConnection
                    .scanFile(FirstActivity.instance,
                            new String[]{path},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {

                                public void onScanCompleted(
                                        String path,
                                        Uri uri) {
                                }
                            });
        } catch (Exception e) {

        }
    }

    /**
     * Resets the counter and the has-audio value for the next start. The value becomes "" rather
     * than null, so the next run takes the blank-audio route only if its own metadata read returns
     * null.
     */
    public static void stopTrimService(Context context) {
        context.stopService(new Intent(context, TrimSegments.class));
        segmentCounter = 0;
        sourceMetadata = "";
    }

    /**
     * Copies both streams without re-encoding. For a start of "00:00:00", only -t is given, before
     * -i, so it limits how much input is read. Otherwise -ss before -i seeks the input and -t
     * after it caps the output length. maxtime is a length in both cases.
     */
    private String trimVideo(String videoPath, String mintime, String maxtime, String outputFile) {

        String result = null;

        if (mintime.equals("00:00:00")) {
            if (Videokit.getInstance().execute(
                    new String[]{"-t",maxtime, "-i", videoPath, "-c:v", "copy", "-c:a", "copy",
                            "-y", outputFile})) {
                result = "success";
                return result;
            } else {
                result = "fail";
            }
        } else {
            if (Videokit.getInstance().execute(
                    new String[]{"-ss", mintime, "-i", videoPath, "-t", maxtime,
                            "-c:v", "copy", "-c:a", "copy", "-y", outputFile})) {
                result = "success";
                return result;
            } else {
                result = "fail";
            }

        }
        return result;

    }

    /**
     * Opening the stream without append truncates the file, so each call replaces the whole list
     * with data, written in the platform default charset.
     */
    public static void writeConcatList(String data) throws IOException {
        File file = null;
        FileOutputStream out = null;
        try {
            file = new File(getConcatListPath());
            out = new FileOutputStream(file);
            file.createNewFile();
            out.write(data.getBytes());
            out.flush();
            out.close();
            // Clearing the reference stops the finally block from closing the stream a second
            // time.
            out = null;

        } catch (Exception e) {
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * For example, name "clip" with extension "mp4" gives <external storage>/.videoseg/clip.mp4.
     * MergeAudio builds its output paths in the same folder.
     */
    public static String getOutputFilePath(String name) {
        File myDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/.videoseg");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        return myDir.getAbsolutePath() + "/" + name + "." + extension;

    }


    /**
     * Returns <external storage>/Audfile.txt. MergeAudio reads, empties and deletes this same
     * file, so both services share one concat list.
     */
    public static String getConcatListPath() {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        dir = Environment.getExternalStorageDirectory() + "/Audfile.txt";
        return dir;
    }

    /**
     * Unlike scanFile, takes its context as a parameter; any exception from the call is swallowed.
     */
    public static void scanMediaFile(Context context, File files) {
        try {
            MediaScannerConnection.scanFile(context,
                    new String[]{files.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        } catch (Exception e) {

        }
    }
}
