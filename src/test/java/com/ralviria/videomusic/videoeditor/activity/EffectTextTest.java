/*
 * Exercises the effect and text-on-video tools end to end with real ffmpeg runs. Each test writes
 * a single-colour clip with a sine tone, opens a screen with the clip path in the "videouri"
 * extra, readies its VideoView, and then taps through to the service the screen starts. setUp
 * stores the output folder through PathStore and empties it first, so finish can treat the only
 * file there as the result. Results are checked by probing heights, stream lists and durations,
 * and by sampling single pixels of decoded frames.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import host.Host;
import host.HostRunner;
import unnamed.PathStore;
import unnamed.TextItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Effects (a preview, then the full video) and texts on video, from the screens the gallery opens. */
@RunWith(HostRunner.class)
public class EffectTextTest {

    /**
     * The folder that outputs are written to; it is emptied before every test so it holds only
     * that test's output.
     */
    private File videos;

    @Before
    public void setUp() {
        Host.phone();
        videos = new File(Host.SDCARD, "VideoEditors/Test");
        videos.mkdirs();
        for (File f : videos.listFiles()) {
            f.delete();
        }
        // The app takes its output folder from this stored "videofolder" path, so saved videos
        // land in the folder emptied above.
        new PathStore(Host.app()).putString("videofolder", videos.getPath());
    }

    @Test
    public void grayScaleIsPreviewedThenSavedOnTheWholeVideo() {
        File clip = clip("red.mp4", "red", 2);
        ActivityEffect_Apply apply = open(ActivityEffect_Apply.class, clip, R.id.effect_videoview);
        // The button is found by the position of "gray_scale" in EFFECTS, so effectButtons must
        // keep the same order as that array.
        apply.effectButtons[Arrays.asList(ActivityEffect_Apply.EFFECTS).indexOf("gray_scale")].performClick();
        // the preview is made small, then the progress screen opens it
        Host.startNextActivity();
        // Running ApplyEffectService renders the preview; the wait then polls until the service
        // has queued the next activity, which is the preview screen.
        Host.runService("ApplyEffectService");
        assertTrue(Host.waitFor(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 60));
        ActivityEffect_Preview preview = Host.startNextActivity();
        File small = new File(preview.videoPath);
        // The preview is expected to be 270 pixels high, a smaller render than the 720-pixel saved
        // video checked after saving.
        assertEquals("270", Host.run("ffprobe", "-v", "error", "-show_entries", "stream=height", "-of", "csv=p=0", small.getPath()).trim());
        assertGray(small);

        preview.findViewById(R.id.preview_save).performClick();
        // Saving goes through the result screen and runs the same service again, this time over
        // the full video.
        File out = finish("ApplyEffectService");
        assertEquals("720", Host.run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=height", "-of", "csv=p=0", out.getPath()).trim());
        assertEquals("video:h264,audio:aac", Host.streams(out));
        assertEquals(2.0, Host.duration(out), 0.2);
        assertGray(out);
    }

    @Test
    public void savingAfterTheSystemDestroyedTheEffectScreenGoesBackToIt() {
        File clip = clip("blue.mp4", "blue", 1);
        // setup().destroy() leaves no live effect screen, as when the system has reclaimed it,
        // before the preview is opened on its own.
        Robolectric.buildActivity(ActivityEffect_Apply.class, new Intent().putExtra("videouri", clip.getPath())).setup().destroy();
        ActivityEffect_Preview preview = open(ActivityEffect_Preview.class, clip, R.id.preview_videoview);
        preview.findViewById(R.id.preview_save).performClick();
        assertTrue(preview.isFinishing());
        // Saving must then only finish the preview and start no service.
        assertNull(shadowOf(Host.app()).getNextStartedService());
    }

    @Test
    public void twoTextsAreDrawnAtTheirPlacesAndTimes() {
        File clip = clip("gray.mp4", "gray", 4);
        TextPreviewActivity first = open(TextPreviewActivity.class, clip, R.id.textpreview_videoview);
        first.findViewById(R.id.textpreview_add).performClick();
        AddMultyTextActivity editor = Host.startNextActivity();
        Host.prepare(editor.videoView, clip);
        Host.layout(editor.videoView);
        // Each range is set on the bar before its text is added, so the first text gets 0..1500 ms
        // and the second 2000..3500 ms.
        setRange(editor, 0, 1500);
        addText(editor, "Hello");
        Host.layout(editor.videoView);
        setRange(editor, 2000, 3500);
        TextView second = addText(editor, "World");
        Host.layout(editor.videoView);
        // The drag moves 90 px left and 50 px down in view coordinates; the assertion below checks
        // that the stored item moved by exactly that amount.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, -90, 50, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, -90, 50, 0));
        editor.findViewById(R.id.multytext_save).performClick();

        // The items are read in the order they were added, so index 0 is "Hello" and index 1 is
        // "World"; they are named after the colours painted into their images.
        TextItem red = TextItem.items.get(0), blue = TextItem.items.get(1);
        // The app wrote each text as a square PNG of its item's size. Robolectric's default canvas draws no glyphs, so these
        // are blank: the test paints each one solid (same size) before the service runs, to see where and when ffmpeg put it.
        String[] colours = {"red", "blue"};
        for (int i = 0; i < 2; i++) {
            File image = new File(AddMultyTextActivity.TEXT_DIR, "image" + i + ".png");
            // Each image must be a square whose side is the item's font value, so font 120 gives
            // "120x120".
            String side = TextItem.items.get(i).font + "x" + TextItem.items.get(i).font;
            assertEquals(side, Host.run("ffprobe", "-v", "error", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", image.getPath()).trim());
            // The lavfi colour source writes one frame of the same size over the PNG, so the
            // service later overlays a solid square of that colour.
            Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=" + colours[i] + ":s=" + side, "-frames:v", "1", image.getPath());
        }
        // the second text was dragged 90 px left and 50 px down from where it was put, as the first
        assertTrue(blue.x == red.x - 90 && blue.y == red.y + 50);
        File out = finish("ApplyTextService");
        assertEquals(4.0, Host.duration(out), 0.2);
        // named as its tab lists it in the default folder
        assertTrue((ActivityOutputFragmentNew.rootFolder + "/" + out.getName()).startsWith(ActivityOutputFragmentNew.textOnVideoFolder));
        // At 0.5 s only the first range is active and at 2.5 s only the second, so each square
        // must show at its own place and only in its own time.
        assertTrue(isRed(pixel(out, 0.5, red)) && !isBlue(pixel(out, 0.5, blue)));
        assertTrue(!isRed(pixel(out, 2.5, red)) && isBlue(pixel(out, 2.5, blue)));
    }

    @Test
    public void eachTextStartsCentredAndASixthIsRefused() {
        AddMultyTextActivity editor = open(AddMultyTextActivity.class, clip("gray.mp4", "gray", 2), R.id.multytext_videoview);
        // Five texts are added one by one; each new view must start centred in the square frame of
        // side frameSize, so a 200x80 text in a 540 frame sits at (170, 230).
        for (int i = 0; i < 5; i++) {
            editor.findViewById(R.id.multytext_add).performClick();
            Host.layout(editor.videoView);
            TextView text = editor.textView;
            int width = text.getWidth(), height = text.getHeight();
            type("Text " + i);
            assertEquals((editor.frameSize - width) / 2, text.getX(), 0);
            assertEquals((editor.frameSize - height) / 2, text.getY(), 0);
        }
        // A sixth add must show the limit toast and leave the container at five children.
        editor.findViewById(R.id.multytext_add).performClick();
        assertEquals(editor.getString(R.string.multytext_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(5, editor.textContainer.getChildCount());
    }

    /** A 640x360 clip of one colour with sound. */
    private static File clip(String name, String colour, int seconds) {
        File clip = new File(Host.SDCARD, "DCIM/Test/" + name);
        clip.getParentFile().mkdirs();
        // ffmpeg encodes a 25 fps colour picture and a 440 Hz sine of the same length into an
        // h264/aac mp4, overwriting any earlier file of that name.
        Host.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=640x360:r=25:d=" + seconds, "-f", "lavfi",
                "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", clip.getPath());
        return clip;
    }

    private static <T extends Activity> T open(Class<T> screen, File clip, int videoViewId) {
        // The clip goes in the "videouri" extra, and the VideoView is prepared and laid out before
        // the caller taps anything.
        T activity = Robolectric.buildActivity(screen, new Intent(Host.app(), screen).putExtra("videouri", clip.getPath())).setup().get();
        Host.prepare((VideoView) activity.findViewById(videoViewId), clip);
        Host.layout(activity.findViewById(videoViewId));
        return activity;
    }

    /** A finger drags the range bar's end thumb, then its start thumb, to the given times. */
    private static void setRange(AddMultyTextActivity editor, int startMs, int endMs) {
        RangeSeekBar<Integer> bar = editor.rangeSeekBar;
        // Thumb centres run from radius to radius plus track, where radius is a third of the bar's
        // height, and a time maps linearly onto that span. For a 900-wide, 60-high bar and a 4000
        // ms video, radius 20 and track 860 put 1500 ms at 20 + 860 * 0.375 = 342.5.
        float radius = bar.getHeight() / 3f, track = bar.getWidth() - 2 * radius, max = editor.durationMs;
        // Each row holds a grab point and a release point: the end thumb is taken at the track's
        // right end and the start thumb at its left end.
        float[][] drags = {{radius + track, radius + track * endMs / max}, {radius, radius + track * startMs / max}};
        for (float[] drag : drags) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], radius, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, drag[1], radius, 0));
        }
    }

    /** Taps "Add text", types the label and confirms; returns the new text's view. */
    private static TextView addText(AddMultyTextActivity editor, String label) {
        editor.findViewById(R.id.multytext_add).performClick();
        Host.layout(editor.videoView);
        type(label);
        return editor.textView;
    }

    private static void type(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(label);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any work queued by the confirm run before the caller reads
        // editor.textView.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the result screen, runs the job the screen started, and returns the one file made once it shows it done. */
    private File finish(String service) {
        FinalActivity result = Host.startNextActivity();
        Host.runService(service);
        // The folder is listed only once the result screen's flagComplete is set, and it must then
        // hold exactly one file.
        assertTrue(Host.waitFor(() -> result.flagComplete, 60));
        File[] made = videos.listFiles();
        assertEquals(1, made.length);
        return made[0];
    }

    private static void assertGray(File video) {
        for (int[] rgb : new int[][]{Host.pixel(video, 1, 100, 100), Host.pixel(video, 1, 10, 200)}) {
            // A pixel counts as gray when red differs from green, and green from blue, by less
            // than 12; (128, 131, 125) passes. Two points of the frame at 1 s are checked.
            assertTrue(Arrays.toString(rgb), Math.abs(rgb[0] - rgb[1]) < 12 && Math.abs(rgb[1] - rgb[2]) < 12);
        }
    }

    /** The output pixel at the centre of the text's image. */
    private static int[] pixel(File video, double second, TextItem text) {
        // Item coordinates are scaled by 540 / alignment. With alignment 360 the scale is 1.5, so
        // font 100 becomes a 150 side and x 40 becomes 60, and the sample is taken at 60 + 75 =
        // 135.
        double scale = 540.0 / text.alignment;
        int side = (int) (text.font * scale);
        return Host.pixel(video, second, (int) (text.x * scale) + side / 2, (int) (text.y * scale) + side / 2);
    }

    private static boolean isRed(int[] rgb) {
        // The thresholds allow for colour drift from lossy encoding: the main channel must be over
        // 180 and the other two under 80.
        return rgb[0] > 180 && rgb[1] < 80 && rgb[2] < 80;
    }

    private static boolean isBlue(int[] rgb) {
        return rgb[2] > 180 && rgb[0] < 80 && rgb[1] < 80;
    }
}
