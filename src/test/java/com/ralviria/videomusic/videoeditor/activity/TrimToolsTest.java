/*
 * Drives the trim, video-to-mp3 and speed tools on a real clip and checks the files their services
 * write. Each test opens a tool with the clip path in an intent extra and sets a range through the
 * time dialog or a speed on the bar. It then taps save, and finish opens the result screen, runs
 * the next started service and, once flagComplete is set, returns the single file in the expected
 * folder. Video and audio outputs go to two folders that are stored in PathStore and emptied
 * before each test.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Host;
import host.HostRunner;
import unnamed.PathStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trim, video to mp3 and speed, from the tool screen the gallery opens to FinalActivity. */
@RunWith(HostRunner.class)
public class TrimToolsTest {

    private File clip, videos, audios;

    @Before
    public void setUp() {
        Host.phone();
        // The clip is 6 s long, as the default end time "00:00:06" shows, so a range of 1..3 keeps
        // 2 s and removing it leaves 4 s.
        clip = Host.video("clip.mp4", 6, true);
        // the output folders, as the start screen stores them
        videos = new File(Host.SDCARD, "VideoEditors/Test");
        audios = new File(Host.SDCARD, "VideoEditors/TestAudio");
        for (File dir : new File[]{videos, audios}) {
            dir.mkdirs();
            for (File f : dir.listFiles()) {
                f.delete();
            }
        }
        new PathStore(Host.app()).putString("videofolder", videos.getPath());
        new PathStore(Host.app()).putString("audiofolder", audios.getPath());
    }

    @Test
    public void trimKeepsTheChosenRange() {
        TrimmerActivity trimmer = open(TrimmerActivity.class, "videouri", R.id.trim_videoview);
        typeRange(trimmer, "1", "3");
        assertEquals(2.0, runTrim(trimmer), 0.5);
    }

    @Test
    public void trimRemoveModeCutsTheRangeOut() {
        TrimmerActivity trimmer = open(TrimmerActivity.class, "videouri", R.id.trim_videoview);
        typeRange(trimmer, "1", "3");
        // trim_option_two switches to removing the range, so 6 - 2 = 4 s remain.
        trimmer.findViewById(R.id.trim_option_two).performClick();
        assertEquals(4.0, runTrim(trimmer), 0.3);
    }

    @Test
    public void trimRefusesAStartAfterTheEndAndRemovingTheWholeVideo() {
        TrimmerActivity trimmer = open(TrimmerActivity.class, "videouri", R.id.trim_videoview);
        // A start of 4 after an end of 2 is refused: the dialog stays open, a toast explains why,
        // and the times keep their defaults of 0 and 6 s.
        Dialog dialog = typeRange(trimmer, "4", "2");
        assertTrue(dialog.isShowing());
        assertEquals(trimmer.getString(R.string.trim_start_after_end), ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00", ((TextView) trimmer.findViewById(R.id.trim_start_text)).getText().toString());
        assertEquals("00:00:06", ((TextView) trimmer.findViewById(R.id.trim_end_text)).getText().toString());
        // With the range still covering the whole clip, remove mode would leave nothing, so it is
        // refused with a toast and trimMode is 1 afterwards.
        trimmer.findViewById(R.id.trim_option_two).performClick();
        assertEquals(trimmer.getString(R.string.trim_whole_video), ShadowToast.getTextOfLatestToast());
        assertEquals(1, trimmer.trimMode);
    }

    @Test
    public void videoToMp3ExtractsTheRangeAsMp3() {
        VideoToMp3Activity tool = open(VideoToMp3Activity.class, "videouri", R.id.trim_videoview);
        // A range of 2..5 s should yield a 3 s mp3.
        typeRange(tool, "2", "5");
        tool.findViewById(R.id.trim_save).performClick();
        // the clip's sound is aac: the dispatcher asks which format, the user takes MP3
        ShadowDialog.getLatestDialog().findViewById(R.id.audiotype1).performClick();
        File out = finish(audios);
        assertEquals("audio:mp3", Host.streams(out));
        assertEquals(3.0, Host.duration(out), 0.2);
    }

    @Test
    public void speedScalesTheDuration() {
        SpeedFastActivity tool = open(SpeedFastActivity.class, "VideoPath", R.id.videoview);
        // no speed chosen yet: the screen says so and starts nothing
        tool.findViewById(R.id.speed_okay_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(Host.app()).getNextStartedService());
        // The speed chosen at the bar's midpoint is expected to halve the 6 s clip to about 3 s.
        drag((SeekBar) tool.findViewById(R.id.speedbar), 0.5f);
        tool.findViewById(R.id.speed_okay_button).performClick();
        File out = finish(videos);
        assertEquals(3.0, Host.duration(out), 0.3);
    }

    private <T extends Activity> T open(Class<T> tool, String extra, int videoViewId) {
        // The speed tool reads its path from "VideoPath" and the others from "videouri", so the
        // caller passes the key in.
        Intent intent = new Intent(Host.app(), tool).putExtra(extra, clip.getPath());
        T activity = Robolectric.buildActivity(tool, intent).setup().get();
        Host.prepare((VideoView) activity.findViewById(videoViewId), clip);
        return activity;
    }

    /** Types whole seconds into the screen's time dialog and applies them; returns the dialog. */
    private static Dialog typeRange(Activity tool, String startSecond, String endSecond) {
        tool.findViewById(R.id.trim_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.trim_start_second)).setText(startSecond);
        ((EditText) dialog.findViewById(R.id.trim_end_second)).setText(endSecond);
        dialog.findViewById(R.id.trim_time_apply).performClick();
        return dialog;
    }

    private double runTrim(TrimmerActivity trimmer) {
        trimmer.findViewById(R.id.trim_save).performClick();
        // Save first shows a confirm dialog, and its OK starts the job.
        ShadowDialog.getLatestDialog().findViewById(R.id.trim_confirm_ok).performClick();
        File out = finish(videos);
        assertEquals("video:h264,audio:aac", Host.streams(out));
        return Host.duration(out);
    }

    /** Opens the result screen and runs the job the tool started; returns the one file made once the screen shows it done. */
    private File finish(File folder) {
        final FinalActivity result = Host.startNextActivity();
        Host.runNextService();
        assertTrue(Host.waitFor(() -> result.flagComplete, 60));
        File[] made = folder.listFiles();
        assertEquals(1, made.length);
        return made[0];
    }

    /** A finger drags the bar's thumb to the given fraction of its track. */
    private static void drag(SeekBar bar, float fraction) {
        Host.layout(bar);
        // x is the given fraction of the track between the paddings; paddings of 16 and 16 on a
        // 432-wide bar at 0.5 give 16 + 0.5 * 400 = 216.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
