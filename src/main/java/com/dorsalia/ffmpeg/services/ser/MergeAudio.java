/*
 * Settings arrive from TrimSegments through the start intent and are kept in static fields.
 * getSegmentFilePath reads the static extension, so it must be set before a path is built. The
 * first worker thread builds the audio and then calls mergeVideoAndAudio, which starts a second
 * thread and returns at once. That second thread deletes the silent video and the temporary audio,
 * asks the media scanner to index the result, reports the outcome, kills the recorded pid and
 * stops the service. If the concat step fails, the first thread reports the failure itself.
 */
package com.dorsalia.ffmpeg.services.ser;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Process;

import com.dorsalia.ffmpeg.Videokit;
import com.dorsalia.ffmpeg.services.SucessFlagGetService;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;

/**
 * Builds one audio file from the blank segments in the concat list, then muxes it under a trimmed
 * video that has no audio track. Results go out as "com.dorsalia.ffmpeg.trimve" broadcasts.
 */
public class MergeAudio extends Service {

    /**
     * Values from the latest start intent. They are static so the static merge code can read them,
     * and each later start overwrites them.
     */
    public static String extension = "", videoPath = "",songName="";
    /**
     * Stays 0 until the loop in onStartCommand finds a matching entry, and keeps its earlier value
     * if none matches.
     */
    static int processId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // extension names the output container, songname becomes the output file name in
        // .videoseg, and videopath is the trimmed silent video, which is deleted after a
        // successful merge.
        extension = intent.getStringExtra("extension");
        songName=intent.getStringExtra("songname");

        videoPath = intent.getStringExtra("videopath");

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> procInfos = manager.getRunningServices(1000);
        for (int i = 0; i < procInfos.size(); i++) {
            // Matches the process that hosts this service class, unless that is the app's own
            // process, which the kill at the end must not end; the last matching entry wins.
            if (procInfos.get(i).service.getClassName().equals(MergeAudio.class.getName())
                    && procInfos.get(i).pid != Process.myPid())
                processId = procInfos.get(i).pid;
        }

        // The ffmpeg calls block until they finish, so the work runs on its own thread and
        // onStartCommand returns at once.
        new Thread(new Runnable() {
            public void run() {

                final  Context context=MergeAudio.this;

                // Always the same Aud.mp3 under /Audio; the -y option in the concat command
                // overwrites whatever is left there.
                final String audioPath = getAudioFilePath();
                String m = convertSegmentsToAudio(TrimSegments.getConcatListPath(), audioPath);

                if (m.equals("success")) {

                    // Starts the merge on its own thread and returns immediately, so the concat
                    // list below is cleared while the merge may still run. The merge reads only
                    // Aud.mp3, not the list.
                    mergeVideoAndAudio(videoPath, songName, context, audioPath);
                    // Empty and remove the concat list once the blank audio has been built
                    try
                    {
                        // Truncating first leaves the list empty even if the delete below fails.
                        PrintWriter writer=new PrintWriter(new File(TrimSegments.getConcatListPath()));
                        writer.print("");
                        writer.close();
                    }
                    catch (Exception ex)
                    {

                    }

                    try {
                        File fdfwe = new File(TrimSegments.getConcatListPath());
                        if (fdfwe.exists())
                        {
                            fdfwe.delete();
                        }
                    } catch (Exception ex) {

                    }
                    // Reporting, the kill and stopping are left to the merge thread.
                    return;
                }

                // Reached only when the concat step failed. Flag 3 tells SucessFlagGetService that
                // the job failed.
                Intent intent = new Intent();
                intent.setAction("com.dorsalia.ffmpeg.trimve");
                intent.putExtra("success", "fail");
                context.sendBroadcast(intent);
                Intent intent1 = new Intent(context, SucessFlagGetService.class);
                intent1.putExtra("flag", 3);
                intent1.putExtra("intent", "video");
                context.startService(intent1);
                Process.killProcess(processId);
                stopMergeService(context);
            }

        }).start();

        return START_NOT_STICKY;
    }

    /**
     * Static, so the merge thread, which has only a Context, can stop the service.
     */
    static void stopMergeService(Context context) {
        context.stopService(new Intent(context, MergeAudio.class));
    }


    public static void mergeVideoAndAudio(final String videoFilePath,
                                          final String songName, final Context context, final String audioFilePath) {

        new Thread(new Runnable() {

            public void run() {
                // Uses songName and the static extension, and creates .videoseg if it is missing.
                // TrimSegments named the silent input songName plus "audio", so the two files do
                // not collide.
                final String segmentFilePath = getSegmentFilePath(songName);

                String status;
                // Copies the video stream and encodes the audio to AAC, with -strict experimental
                // allowing ffmpeg's built-in AAC encoder. -shortest ends the output when the
                // shorter input ends, so blank audio longer than the video is cut to the video's
                // length.
                if (Videokit.getInstance().execute(new String[]{"-i", videoFilePath, "-i", audioFilePath, "-c:v",
                        "copy", "-c:a", "aac", "-strict", "experimental",
                        "-shortest", "-y", segmentFilePath})) {
                    status = "success";

                    try {
                        // The trimmed input is deleted only after a successful merge; on failure
                        // it stays in place.
                        File deletefile = new File(videoFilePath);
                        if (deletefile.exists()) {
                            deletefile.delete();
                        }
                    } catch (Exception e) {
                    }

                    // Sends three separate scan requests for the same output. Any exception is
                    // swallowed inside scanFile.
                    for (int g = 0; g < 3; g++) {
                        scanFile(segmentFilePath);
                    }

                    try {
                        // Removes the temporary Aud.mp3 only.
                        File deletefile = new File(audioFilePath);
                        if (deletefile.exists()) {
                            deleteRecursively(deletefile);

                        }
                    } catch (Exception e) {
                    }

                } else {
                    status = "fail";
                }
                // Both outcomes broadcast the status under the same action. Flag 2 is sent for
                // success and flag 3 for failure.
                if (status.equals("success")) {
                    Intent intent = new Intent();
                    intent.setAction("com.dorsalia.ffmpeg.trimve");
                    intent.putExtra("success", status);
                    context.sendBroadcast(intent);
                    Intent intent1 = new Intent(context, SucessFlagGetService.class);
                    intent1.putExtra("flag", 2);
                    intent1.putExtra("intent", "video");
                    context.startService(intent1);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.dorsalia.ffmpeg.trimve");
                    intent.putExtra("success", status);
                    context.sendBroadcast(intent);
                    Intent intent1 = new Intent(context, SucessFlagGetService.class);
                    intent1.putExtra("flag", 3);
                    intent1.putExtra("intent", "video");
                    context.startService(intent1);
                }
                // Runs after either outcome: it ends the recorded pid and then stops the service.
                Process.killProcess(processId);
                stopMergeService(context);
            }
        }).

                start();
    }

    /**
     * Uses FirstActivity.instance as the context. Any exception from the call is swallowed, so a
     * failed request has no effect on the merge result.
     */
    static void scanFile(String path) {
        try {
            MediaScannerConnection.scanFile(FirstActivity.instance, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Deletes children before their directory, since a non-empty directory cannot be deleted. For
     * a plain file such as Aud.mp3 this is a single delete.
     */
    static void deleteRecursively(File directoryToBeDeleted) {
        if (directoryToBeDeleted.isDirectory()) {
            for (File child : directoryToBeDeleted.listFiles())
                deleteRecursively(child);
        }

        directoryToBeDeleted.delete();
    }

    /**
     * The concat demuxer reads "file '...'" lines from the list, and -safe 0 lets those lines hold
     * absolute paths. -codec copy joins the listed files without re-encoding, so they must share
     * one format.
     */
    private String convertSegmentsToAudio(String concatListPath,
                                          String audioFilePath) {
        if (Videokit.getInstance().execute(new String[]{"-f", "concat", "-safe", "0", "-i", concatListPath, "-codec", "copy", "-y", audioFilePath})) {
            return "success";
        } else {
            return "fail";
        }
    }

    /**
     * For example, name "clip" with extension "mp4" gives <external storage>/.videoseg/clip.mp4.
     * If extension is still "", the path ends in a bare dot.
     */
    public static String getSegmentFilePath(String name) {
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.videoseg");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        return myDir.getAbsolutePath() + "/" + name + "." + extension;
    }


    /**
     * A fixed path shared by every job; the folder is created on first use.
     */
    public static String getAudioFilePath() {
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Audio");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        return myDir.getAbsolutePath() + "/" + "Aud" + "." + "mp3";
    }

}
