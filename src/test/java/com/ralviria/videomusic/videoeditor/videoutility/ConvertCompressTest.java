/*
 * Runs the convert and compress tools end to end under Robolectric. Each test writes a real test
 * video with ffmpeg, opens the tool screen through open, and picks options in the dialogs the
 * action button shows. runJob then builds FinalActivity and runs the two services the app started,
 * until VideoProcessTask clears its output path. The output file named under
 * FileHelper.KEY_OUTPUT_PATH is checked with ffprobe through probe and the Host helpers. setUp
 * stores the output folder and installs a SecurityManager for the test, and tearDown puts the
 * previous one back.
 */
package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;
import host.HostRunner;
import unnamed.FileHelper;
import unnamed.PathStore;
import unnamed.VideoProcessTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ConvertCompressTest {
    /**
     * Holds whatever manager was installed before setUp, so tearDown can restore exactly that.
     */
    private SecurityManager saved;

    @Before
    public void setUp() {
        Host.phone();
        // Written before any screen is built, so the app reads this folder from the store.
        new PathStore(Host.app()).putString("videofolder", new File(Host.SDCARD, "VideoEditors").getPath());
        saved = System.getSecurityManager();
        // Service3 ends its process (":conandcom" on a phone) with System.exit: here that is refused.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so the replacement manager restricts nothing
            // but exit.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception unwinds out of the service instead of stopping the JVM that runs
                // the tests.
                throw new SecurityException("Service3 ends its own process on a phone");
            }
        });
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so later test classes run without the exit check.
        System.setSecurityManager(saved);
    }

    @Test
    public void convertWritesTheChosenFormat() {
        File in = Host.video("convert.mp4", 2, true);
        // launchSource is static and is set before the screen is built; the convert tests use 4
        // and the compress tests use 3.
        FirstActivity.launchSource = 4;
        ConvertActivity activity = open(ConvertActivity.class, in);
        activity.findViewById(R.id.utility_action).performClick();
        // The action button opens a choice dialog, and its format entry opens a second dialog,
        // fetched next as the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.convert_choice_format).performClick();
        Dialog formats = ShadowDialog.getLatestDialog();
        ((Spinner) formats.findViewById(R.id.convert_format_spinner)).setSelection(ConvertActivity.audioOptions1.indexOf(".mkv"));
        formats.findViewById(R.id.convert_format_ok).performClick();
        FinalActivity result = runJob();
        // The screen records the output path through FileHelper, so the test reads it there
        // instead of building the name itself.
        File out = new File(FileHelper.getString(activity, FileHelper.KEY_OUTPUT_PATH));
        assertTrue(out.getName().endsWith(".mkv") && out.getPath().contains(ActivityOutputFragmentNew.convertVideoFolder));
        // ffprobe reports Matroska files under this combined format name.
        assertEquals("matroska,webm", probe(out, "format=format_name"));
        assertEquals("video:mpeg4,audio:aac", Host.streams(out));
        assertEquals(2.0, Host.duration(out), 0.2);
        // The done text is set after the job ends, so it is polled for up to 10 s while the main
        // looper idles.
        assertTrue(Host.waitFor(() -> text(result, R.id.processing_text).equals(result.getString(R.string.final_done)), 10));
    }

    @Test
    public void audioSettingsFollowTheBitrateRules() {
        File in = Host.video("rate.mp4", 1, true);
        FirstActivity.launchSource = 4;
        ConvertActivity activity = open(ConvertActivity.class, in);
        activity.findViewById(R.id.utility_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.convert_choice_audio).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.convert_all_options).performClick();
        ((Spinner) settings.findViewById(R.id.convert_spinner2)).setSelection(ConvertActivity.spinnerOptions6.indexOf("256k"));
        ((Spinner) settings.findViewById(R.id.convert_spinner3)).setSelection(ConvertActivity.spinnerOptions7.indexOf("16000"));
        ((Spinner) settings.findViewById(R.id.convert_spinner4)).setSelection(ConvertActivity.spinnerOptions8.indexOf("1"));
        settings.findViewById(R.id.convert_settings_ok).performClick();
        runJob();
        // At 256k Service3 lifts 16000 Hz mono to 22050 Hz stereo.
        File out = new File(FileHelper.getString(activity, FileHelper.KEY_OUTPUT_PATH));
        // probe joins the two values with a comma, so 22050 Hz and 2 channels read "22050,2".
        assertEquals("22050,2", probe(out, "stream=sample_rate,channels", "-select_streams", "a:0"));
    }

    @Test
    public void compressWritesASmallerFile() {
        File in = Host.video("compress.mp4", 2, true);
        FirstActivity.launchSource = 3;
        CompressActivity activity = open(CompressActivity.class, in);
        activity.findViewById(R.id.utility_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.compress_medium).performClick();
        FinalActivity result = runJob();
        File out = new File(FileHelper.getString(activity, FileHelper.KEY_OUTPUT_PATH));
        assertTrue(out.getPath().contains(ActivityOutputFragmentNew.compressVideoFolder)); // its tab lists it
        // From the 640-pixel-wide source, medium compression must give a 320-wide first video
        // stream.
        assertEquals("320", probe(out, "stream=width", "-select_streams", "v:0"));
        // Only a non-empty file smaller than the source passes, showing the job wrote real output.
        assertTrue(out.length() > 0 && out.length() < in.length());
        // Sizes are shown in whole kilobytes by integer division, e.g. 150000 bytes reads 146KB.
        assertTrue(Host.waitFor(() -> text(result, R.id.text_created_size).equals(out.length() / 1024 + "KB"), 10));
        // Checked only after the created size has appeared.
        assertEquals(in.length() / 1024 + "KB", text(result, R.id.text_original_size));
    }

    @Test
    public void failedJobIsReportedAndCleanedUp() {
        File in = Host.video("gone.mp4", 1, true);
        FirstActivity.launchSource = 3;
        CompressActivity activity = open(CompressActivity.class, in);
        activity.findViewById(R.id.utility_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.compress_low).performClick();
        // The source disappears before ffmpeg reads it.
        assertTrue(in.delete());
        FinalActivity result = runJob();
        // On failure FinalActivity closes itself, and no output file is left behind.
        assertTrue(result.isFinishing());
        assertFalse(new File(FileHelper.getString(activity, FileHelper.KEY_OUTPUT_PATH)).exists());
    }

    /** Opens the screen as the gallery does, with the player preparing the video as a phone's would. */
    private static <T extends android.app.Activity> T open(Class<T> screen, File video) {
        // ffprobe prints the stream's width and height first, then the format's entries, one value
        // per line.
        String[] info = Host.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=bit_rate,duration", "-of", "default=nw=1:nk=1", video.getPath()).trim().split("\n");
        // Keys 18, 19 and 20 get the first, second and fourth lines; the third line is left
        // unused.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), 18, info[0]);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), 19, info[1]);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), 20, info[3]);
        // The path goes in the videouri extra, the key the gallery uses for these two tools.
        T activity = Robolectric.buildActivity(screen, new Intent(Host.app(), screen).putExtra("videouri", video.getPath())).setup().get();
        // Called after setup so that the VideoView's OnPreparedListener is already set.
        Host.prepare((VideoView) activity.findViewById(R.id.utility_video), video);
        return activity;
    }

    /** Shows the progress screen and runs Service3 and progressService until VideoProcessTask has seen the end. */
    private static FinalActivity runJob() {
        // FinalActivity is built first, then the two services in the order the app started them.
        FinalActivity result = Host.startNextActivity();
        Host.runNextService();
        Host.runNextService();
        // The job counts as ended once VideoProcessTask.outputPath returns to null; the wait is up
        // to 60 s.
        assertTrue(Host.waitFor(() -> VideoProcessTask.outputPath == null, 60));
        return result;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String probe(File f, String entries, String... select) {
        // The select arguments go between -v error and -show_entries, e.g. -select_streams a:0.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(select));
        cmd.addAll(Arrays.asList("-show_entries", entries, "-of", "default=nw=1:nk=1", f.getPath()));
        // Output with several values comes one per line, and the lines are joined with commas.
        return Host.run(cmd.toArray(new String[0])).trim().replace('\n', ',');
    }
}
