/*
 * Tests the add-music screen and its audio picker on generated media: a 5 s test-pattern video
 * with a silent track, and a 6 s tone that is silent for its first second. The picker's trim
 * dialog chooses part of the music, a service cuts it to an AudioUtils task's outputPath, and the
 * picker returns that as its result to AddMusicActivity. A second service then lays the music
 * under the video. Further tests cover a part too short to use, a full-length choice that needs no
 * cut, and a cut whose input has vanished.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audio.ActivityAudioGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import host.Host;
import host.HostRunner;
import unnamed.AudioUtils;
import unnamed.PathStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Music from the audio picker, cut to the chosen part, put on the video. */
@RunWith(HostRunner.class)
public class AddMusicTest {

    private File video, music, videos;

    @Before
    public void setUp() {
        Host.phone();
        // a 5 s video with a silent sound track (the gallery gives this screen videos with sound)
        video = new File(Host.SDCARD, "DCIM/Test/clip.mp4");
        video.getParentFile().mkdirs();
        // anullsrc gives silence, and "-t 5" bounds that endless source to the video's 5 s.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=5", "-f", "lavfi",
                "-i", "anullsrc=r=44100:cl=mono", "-t", "5", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", video.getPath());
        // 6 s of music that is silent for its first second
        music = new File(Host.SDCARD, "Music/song.mp3");
        music.getParentFile().mkdirs();
        // The volume expression is 0 before t=1 and 1 after it, evaluated per frame, so only 1..6
        // s is audible.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:sample_rate=44100:duration=6",
                "-af", "volume='if(lt(t,1),0,1)':eval=frame", "-c:a", "libmp3lame", music.getPath());
        videos = new File(Host.SDCARD, "VideoEditors/Test");
        videos.mkdirs();
        for (File f : videos.listFiles()) {
            f.delete();
        }
        new PathStore(Host.app()).putString("videofolder", videos.getPath());
        Host.playable(music);
    }

    @Test
    public void theChosenPartOfTheMusicBecomesTheVideosSound() {
        AddMusicActivity screen = Robolectric.buildActivity(AddMusicActivity.class,
                new Intent().putExtra("videouri", video.getPath())).setup().get();
        screen.findViewById(R.id.add_music_pick).performClick();
        Intent pick = shadowOf(Host.app()).getNextStartedActivity();
        ActivityAudioGallery gallery = Robolectric.buildActivity(ActivityAudioGallery.class, pick).setup().get();
        // 1/6 and 3/6 of the 6 s track are 1 s and 3 s.
        Dialog trim = choose(gallery, 1 / 6f, 3 / 6f);
        trim.findViewById(R.id.audio_trim_done).performClick();
        // the picker cuts 1 s..3 s out of the music and closes once that is done
        Host.runNextService();
        assertTrue(Host.waitFor(gallery::isFinishing, 30));
        Host.playable(new File(AudioUtils.tasks.get(0).outputPath));
        // The picker's result is handed to the screen directly, because the two activities were
        // built separately and nothing delivers it between them.
        shadowOf(screen).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        Host.waitFor(() -> screen.musicDuration > 0, 10);
        // The cut part is 3 - 1 = 2 s, so musicDuration must be 2000 ms within 100.
        assertEquals(2000, screen.musicDuration, 100);

        screen.findViewById(R.id.add_music_save).performClick();
        FinalActivity result = Host.startNextActivity();
        Host.runNextService();
        TextView status = (TextView) result.findViewById(R.id.processing_text);
        assertTrue(Host.waitFor(() -> result.getString(R.string.final_done).equals(status.getText().toString()), 60));
        assertEquals(1, videos.listFiles().length);
        File out = videos.listFiles()[0];
        assertEquals("video:h264,audio:aac", Host.streams(out));
        // the music sounds from the start (its silent first second was cut off) and stops after 2 s
        String silences = Host.run("ffmpeg", "-v", "info", "-i", out.getPath(), "-af", "silencedetect=n=-50dB:d=0.3", "-f", "null", "-");
        // The regex keeps each silence_start value on its own line, and starts[0] is the first
        // silence, which must begin where the 2 s of music ends.
        String[] starts = silences.replaceAll("(?s).*?silence_start: ([0-9.]+)", "$1\n").split("\n");
        assertEquals(Arrays.toString(starts), 2.0, Double.parseDouble(starts[0]), 0.15);
    }

    @Test
    public void thePickerRefusesATooShortPartAndKeepsTheWholeFileUncut() {
        ActivityAudioGallery gallery = Robolectric.buildActivity(ActivityAudioGallery.class).setup().get();
        // Equal thumbs at 0.5 choose an empty part, which is refused with a toast: no service
        // starts and the picker stays open.
        Dialog trim = choose(gallery, 0.5f, 0.5f);
        trim.findViewById(R.id.audio_trim_done).performClick();
        assertEquals(gallery.getString(R.string.selection_too_short), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedService());
        assertFalse(gallery.isFinishing());

        // Choosing 0..1, the whole file, finishes the picker with RESULT_OK and no cut, and the
        // newest task's outputPath is the original music path.
        trim = choose(gallery, 0f, 1f);
        trim.findViewById(R.id.audio_trim_done).performClick();
        assertNull(shadowOf(Host.app()).getNextStartedService());
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(music.getPath(), AudioUtils.tasks.get(AudioUtils.tasks.size() - 1).outputPath);
    }

    @Test
    public void aCutThatFailsLeavesThePickerOpenWithNothingChosen() {
        ActivityAudioGallery gallery = Robolectric.buildActivity(ActivityAudioGallery.class).setup().get();
        int tasks = AudioUtils.tasks.size();
        Dialog trim = choose(gallery, 1 / 6f, 3 / 6f);
        trim.findViewById(R.id.audio_trim_done).performClick();
        // the music is gone by the time the cut runs
        music.delete();
        Host.runNextService();
        // progressDialog returning to null marks the failed cut as over; the task list is
        // unchanged and the result stays RESULT_CANCELED.
        assertTrue(Host.waitFor(() -> AudioUtils.progressDialog == null, 30));
        assertFalse(gallery.isFinishing());
        assertEquals(tasks, AudioUtils.tasks.size());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
    }

    /** Taps the music in the picker's list and drags the trim dialog's thumbs to the given fractions. */
    private Dialog choose(ActivityAudioGallery gallery, float from, float to) {
        ListView list = (ListView) gallery.findViewById(R.id.audio_list);
        int row = 0;
        // Rows are scanned until one equals the music's file name, and that row is clicked to open
        // the trim dialog.
        while (!list.getItemAtPosition(row).equals(music.getName())) {
            row++;
        }
        list.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.layout(dialog.getWindow().getDecorView());
        // The second child of audio_trim_bars is the bar whose thumbs are dragged.
        View bar = ((ViewGroup) dialog.findViewById(R.id.audio_trim_bars)).getChildAt(1);
        // the thumbs sit on a track inset by their radius (10 dp)
        float inset = 10 * bar.getResources().getDisplayMetrics().density;
        // At density 2 the inset is 20 px, so on a 600 px bar the track is 560 and 0.5 lands at 20
        // + 280 = 300.
        float track = bar.getWidth() - 2 * inset;
        // The end thumb is moved before the start thumb, each grabbed at its own end of the track.
        drag(bar, inset + track, inset + to * track);
        drag(bar, inset, inset + from * track);
        return dialog;
    }

    /** A finger grabs the thumb at x and moves it to x1. */
    private static void drag(View bar, float x, float x1) {
        float y = bar.getHeight() / 2f;
        // DOWN, MOVE and UP are sent at the same height, the middle of the bar, so only x changes
        // during the drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
    }
}
