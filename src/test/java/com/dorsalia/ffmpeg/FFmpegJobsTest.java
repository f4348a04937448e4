/*
 * Robolectric tests that hand jobs to FFmpegBroadCastReciever the way the tool screens do, run the
 * service it starts, and inspect the real output files with the host's ffmpeg tools. They also
 * drive FinalActivity, the result screen. setUp gives every test a fresh 3 s 640x360 clip with
 * sound and an emptied output folder, and points both PathStore folders at that output folder.
 * start hands over a job and opens the result screen the dispatcher asks for. run also runs the
 * service and waits until the screen's play and share buttons are enabled.
 */
package com.dorsalia.ffmpeg;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.dorsalia.ffmpeg.services.ApplyEffectService;
import com.dorsalia.ffmpeg.services.ApplyGifService;
import com.dorsalia.ffmpeg.services.ApplyTextService;
import com.dorsalia.ffmpeg.services.ChangeSpeedSlowFast;
import com.dorsalia.ffmpeg.services.FilterService;
import com.dorsalia.ffmpeg.services.MergeVideoService;
import com.ralviria.videomusic.videoeditor.MyCreation.MyCreation;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;
import com.ralviria.videomusic.videoeditor.activity.TrimmerActivity;
import com.ralviria.videomusic.videoeditor.fragmentexample.ActivityViewVideo;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import host.Host;
import host.HostRunner;
import unnamed.FileHelper;
import unnamed.PathStore;
import unnamed.TextItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs the dispatcher hands to the ffmpeg services, as the tool screens hand them over, and the result screen. */
@RunWith(HostRunner.class)
public class FFmpegJobsTest {

    /**
     * clip is the source video, videos is the output folder, and result is the result screen
     * opened by the latest start.
     */
    private File clip, videos;
    private FinalActivity result;

    @Before
    public void setUp() {
        Host.phone();
        // a 3 s camera-like clip (a key frame each second, no B-frames) with sound
        clip = new File(Host.SDCARD, "DCIM/Test/clip.mp4");
        clip.getParentFile().mkdirs();
        // The second lavfi input is a 440 Hz tone encoded as AAC, so the clip has both the h264
        // video stream and the audio stream that the assertions expect.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25:duration=3", "-f", "lavfi",
                "-i", "sine=frequency=440:sample_rate=44100:duration=3", "-c:a", "aac", "-c:v", "libx264", "-g", "25", "-bf", "0",
                "-pix_fmt", "yuv420p", clip.getPath());
        videos = new File(Host.SDCARD, "VideoEditors/FfTest");
        videos.mkdirs();
        // Files left from an earlier test are removed, so only this test's outputs are checked.
        for (File f : videos.listFiles()) {
            f.delete();
        }
        // Video and audio outputs both land in the test folder, where the tests look for them.
        new PathStore(Host.app()).putString("videofolder", videos.getPath());
        new PathStore(Host.app()).putString("audiofolder", videos.getPath());
    }

    @Test
    public void mergeJoinsTheClipsEveryTimeAndPlaysTheResult() {
        // The 3 s clip and this 2 s clip should merge into about 5 s.
        File second = Host.video("second.mp4", 2, true);
        GalleryActivity.selectedPaths = new ArrayList<>(Arrays.asList(clip.getPath(), second.getPath()));
        for (File f : new File[]{clip, second}) {
            // Both clips report a 640x360 frame, so the sizes match, unlike in the next test.
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        }
        // The merge runs twice in the same process; the second run must produce the same 5 s h264
        // and AAC file.
        for (int run = 0; run < 2; run++) {
            run("Mergevideo");
            File out = new File(FileHelper.getString(result, FileHelper.KEY_OUTPUT_PATH));
            assertEquals("video:h264,audio:aac", Host.streams(out));
            assertEquals(5.0, Host.duration(out), 0.3);
        }
        // Cleared so that the next started activity is the one the play button starts.
        shadowOf(Host.app()).clearNextStartedActivities();
        result.findViewById(R.id.button_play).performClick();
        // The main looper is run so that any work the click posted is done before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ActivityViewVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(FileHelper.getString(result, FileHelper.KEY_OUTPUT_PATH), play.getStringExtra("videofilename"));
        // The video viewer must set up without error from exactly that intent.
        Robolectric.buildActivity(ActivityViewVideo.class, play).setup();
    }

    @Test
    public void clipsOfDifferentSizesAreReencodedEvenWhenTheLastTwoMatch() {
        File second = Host.video("second.mp4", 2, true), third = Host.video("third.mp4", 2, true);
        GalleryActivity.selectedPaths = new ArrayList<>(Arrays.asList(clip.getPath(), second.getPath(), third.getPath()));
        // The first clip is 640x360 and the other two are 320x240, so the last pair alone would
        // look like a match.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        for (File f : new File[]{second, third}) {
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        start("Mergevideo");
        // The merge service is only started, not run; its flag must read "diffrent", spelled as
        // the code sends it.
        assertEquals("diffrent", shadowOf(Host.app()).peekNextStartedService().getStringExtra("flag"));
    }

    @Test
    public void textOnVideoWithoutTextsCopiesTheRange() {
        // items is static and shared across tests, so it is cleared to give a job with no texts.
        TextItem.items.clear();
        File out = new File(videos, "text.mp4");
        // With no texts, the 0 to 2000 ms range of the clip should come out as a 2 s h264 and AAC
        // file.
        run("textonvideo", clip.getPath(), "0", "2000", out.getPath());
        assertEquals("video:h264,audio:aac", Host.streams(out));
        assertEquals(2.0, Host.duration(out), 0.2);
    }

    @Test
    public void aSilentClipIsTrimmedAndGivenBlankSound() throws Exception {
        File silent = Host.video("silent.mp4", 2, false);
        File blank = new File(Host.SDCARD, "MergedVideos/blank.mp3");
        blank.getParentFile().mkdirs();
        // Five seconds of mono silence, which the trim job takes as the sound for a clip that has
        // none.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "5", blank.getPath());
        File usersSong = new File(Host.SDCARD, "Audio/song.mp3");
        usersSong.getParentFile().mkdirs();
        // A one-byte file in the user's Audio folder, which must survive the job.
        Files.write(usersSong.toPath(), new byte[]{1});
        shadowOf(Host.app()).clearStartedServices();
        // The values are start 0, end 2000, length 2000, the silent clip and the segment name; the
        // output is expected at .videoseg/seg1.mp4.
        new FFmpegBrocastReceiver().startTask(new String[]{"0", "2000", "2000", silent.getPath(), "seg1"}, "trim", Host.app());
        Host.runNextService();
        // Each wait returns once the running service has started the next one in the chain; the
        // output is checked only after the second service has started its follower.
        assertTrue(Host.waitFor(() -> shadowOf(Host.app()).peekNextStartedService() != null, 30));
        Host.runNextService();
        File out = new File(Host.SDCARD, ".videoseg/seg1.mp4");
        assertTrue(Host.waitFor(() -> shadowOf(Host.app()).peekNextStartedService() != null, 30));
        assertEquals("video:h264,audio:aac", Host.streams(out));
        assertEquals(2.0, Host.duration(out), 0.2);
        // only the job's own sound file goes; the user's files in the Audio folder stay
        assertTrue(usersSong.exists());
    }

    @Test
    public void aFailedJobDeletesItsOutputAndClosesTheResultScreen() throws Exception {
        File out = new File(videos, "failed.mp4");
        // The output file exists beforehand, so the test can show that the failed job deletes it.
        out.createNewFile();
        // The input file does not exist, so ffmpeg fails.
        start("trimvideo", new File(Host.SDCARD, "missing.mp4").getPath(), "0", "1000", out.getPath(), "1");
        Host.runNextService();
        assertTrue(Host.waitFor(() -> result.isFinishing(), 30));
        assertFalse(out.exists());
        assertEquals(result.getString(R.string.error_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDeletesThePartialOutputAndIgnoresTheLateResult() throws Exception {
        File out = new File(videos, "cancelled.mp4");
        start("trimvideo", clip.getPath(), "0", "1000", out.getPath(), "1");
        // Stands in for the partial output written before the cancel.
        out.createNewFile();
        result.findViewById(R.id.cancel_button).performClick();
        assertTrue(result.isFinishing());
        assertFalse(out.exists());
        // The service still runs after the cancel. Once it has started its follower, the main
        // looper delivers any late result, and finished must stay false.
        Host.runNextService();
        assertTrue(Host.waitFor(() -> shadowOf(Host.app()).peekNextStartedService() != null, 30));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FFmpegBroadCastReciever.finished);
    }

    @Test
    public void theResultScreenOpenedFromTheNotificationViewsTheOutput() {
        // The notification opens the screen with a plain intent, so the output path comes from the
        // stored KEY_OUTPUT_PATH.
        FileHelper.putString(Host.app(), FileHelper.KEY_OUTPUT_PATH, clip.getPath());
        result = Robolectric.buildActivity(FinalActivity.class, new Intent(Host.app(), FinalActivity.class)).setup().get();
        result.findViewById(R.id.pros_button).performClick();
        Intent view = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ActivityViewVideo.class.getName(), view.getComponent().getClassName());
        assertEquals(clip.getPath(), view.getStringExtra("videofilename"));
    }

    @Test
    public void theResultScreenShowsProgressSharesDeletesAndLeaves() throws Exception {
        // The menu and the trim screen are open beneath, so the test can check that home finishes
        // only the editor screens.
        FirstActivity menu = Robolectric.buildActivity(FirstActivity.class).setup().get();
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class,
                new Intent(Host.app(), TrimmerActivity.class).putExtra("videouri", clip.getPath())).setup().get();
        shadowOf(Host.app()).clearNextStartedActivities();
        File out = new File(videos, "trimmed.mp4");
        FileHelper.putLong(Host.app(), FileHelper.KEY_DURATION, 3000L); // the whole clip, as the trim screen stores it
        start("trimvideo", clip.getPath(), "0", "1000", out.getPath(), "1");
        // at the phone's width each of the five share and play buttons shows its word on one line
        Host.layout(result.getWindow().getDecorView());
        for (int id : new int[]{R.id.button_facebook, R.id.button_twitter, R.id.button_instagram, R.id.button_whatsapp, R.id.button_play}) {
            Button button = result.findViewById(id);
            assertTrue(button.getText() + " is cut", button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight()
                    >= button.getPaint().measureText(button.getText().toString()) && button.getLayout().getLineCount() == 1);
        }
        Host.runNextService();
        // ffmpeg is done and the screen has read its last out_time_ms; the main looper has not yet run the result broadcast
        String outTime = null;
        // The progress file is polled every 100 ms, up to 300 times, until it has progress=end and
        // the screen's progressValue equals its last out_time_ms. The greedy (?s).* makes the
        // regex capture the last out_time_ms in the file.
        for (int i = 0; i < 300 && (outTime == null || !outTime.equals(result.progressValue)); i++) {
            Thread.sleep(100);
            String progress = new String(Files.readAllBytes(new File(FFmpegBroadCastReciever.getProgressFilePath()).toPath()));
            outTime = progress.contains("progress=end") ? progress.replaceAll("(?s).*out_time_ms=(\\d+).*", "$1") : null;
        }
        // the bar shows that time (µs) as a share of the 3000 ms, until the broadcast's turn ends the job at 100
        int shown = -1;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The main looper runs one task at a time, up to 3000 steps, until play is enabled. The
        // loop keeps the last progress below 100 so the value before the final broadcast can be
        // checked.
        for (int i = 0; i < 3000 && !result.findViewById(R.id.button_play).isEnabled(); i++) {
            if (FinalActivity.progressBar.getProgress() < 100) {
                shown = FinalActivity.progressBar.getProgress();
            }
            if (main.isIdle()) {
                Thread.sleep(10);
            } else {
                main.runOneTask();
            }
        }
        // out_time_ms is in µs, so the percent of the 3000 ms is µs / 1000 / 3000 * 100 = µs /
        // 30000; for example 1,000,000 µs gives 33.
        assertEquals((int) (Long.parseLong(outTime) / 30000), shown);
        assertEquals(100, FinalActivity.progressBar.getProgress());

        // share: the output goes to the chosen app
        result.findViewById(R.id.button_whatsapp).performClick();
        Intent share = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share button sends the output only to that app's package.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(out.getPath(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // delete: a tap on the created or the original card asks, yes deletes that file
        for (int card : new int[]{R.id.created_layout, R.id.original_layout}) {
            result.findViewById(card).performClick();
            // The first card deletes the output and the second deletes the source clip; each
            // delete waits for the dialog's yes.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            main.idle();
        }
        assertFalse(out.exists());
        assertFalse(clip.exists());
        // home: the editor screens and this one end, the menu below is what shows
        result.findViewById(R.id.home_button).performClick();
        main.idle();
        assertTrue(trimmer.isFinishing());
        assertTrue(result.isFinishing());
        assertFalse(menu.isFinishing());
        // Home leaves the screens below to show and starts nothing new.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
        // My Creation, from the screen as the notification opens it
        result = Robolectric.buildActivity(FinalActivity.class, new Intent(Host.app(), FinalActivity.class)).setup().get();
        result.findViewById(R.id.mycre_button).performClick();
        assertEquals(MyCreation.class, Host.startNextActivity().getClass());
        assertTrue(result.isFinishing());
    }

    /** Each service runs in the process that its own lookup, and the result screen's cancel, search for by name. */
    @Test
    public void servicesRunInTheProcessesTheirCodeLooksUp() throws Exception {
        // Each pair is a service class and the process-name suffix its code looks up.
        Object[][] services = {{ChangeSpeedSlowFast.class, "videospeedservice1"}, {MergeVideoService.class, "videotomergeservice4"},
                {ApplyGifService.class, "ApplyGifService2"}, {ApplyEffectService.class, "ApplyEffectService2"},
                {ApplyTextService.class, "ApplyTextService"}, {FilterService.class, "filterser"}};
        for (Object[] service : services) {
            // processName comes from the manifest entry; the ":" prefix marks a private process
            // named by the suffix.
            String process = Host.app().getPackageManager().getServiceInfo(new ComponentName(Host.app(), (Class<?>) service[0]), 0).processName;
            assertTrue(process, process.endsWith(":" + service[1]));
        }
    }

    /** Hands the job to the dispatcher as a tool screen does and opens the result screen it asks for. */
    private void start(String action, String... values) {
        // Cleared so that the next started service is this job's.
        shadowOf(Host.app()).clearStartedServices();
        new FFmpegBroadCastReciever().startAction(values, action, Host.app());
        // The dispatcher must have started the result screen; it is built and kept in result for
        // the test.
        result = Host.startNextActivity();
    }

    /** Runs the job's service until the result screen shows the job done. */
    private void run(String action, String... values) {
        start(action, values);
        Host.runNextService();
        // The play button is enabled only when the screen shows the job done; the share button
        // must be enabled as well.
        assertTrue(Host.waitFor(() -> result.findViewById(R.id.button_play).isEnabled(), 60));
        assertTrue(result.findViewById(R.id.button_whatsapp).isEnabled());
    }
}
