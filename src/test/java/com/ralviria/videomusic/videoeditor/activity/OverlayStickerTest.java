/*
 * Runs the overlay and sticker screens on a clip made by Host.video and checks what
 * ApplyGifService writes. setUp empties a separate output folder and stores it as "videofolder",
 * so finish can take the single file there as the result after polling the result screen's
 * flagComplete. Outputs are checked by duration, by the folder prefix the output tab lists, and by
 * pixels sampled where an overlay or sticker must show.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

import host.Host;
import host.HostRunner;
import unnamed.FilterItem;
import unnamed.PathStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An overlay, and stickers, on a video, from the screen the gallery opens for "filter". */
@RunWith(HostRunner.class)
public class OverlayStickerTest {

    private File clip, videos;

    @Before
    public void setUp() {
        Host.phone();
        clip = Host.video("clip.mp4", 3, true);
        videos = new File(Host.SDCARD, "VideoEditors/OverlayTest");
        videos.mkdirs();
        for (File f : videos.listFiles()) {
            f.delete();
        }
        new PathStore(Host.app()).putString("videofolder", videos.getPath());
    }

    @Test
    public void theOverlayFramesAreDrawnOverTheVideo() {
        BgOverlayActivity screen = open();
        screen.findViewById(R.id.overlay_old_movie).performClick();
        // Save is tapped only after the screen reports canSelect and shows overlayView, that is,
        // once the old-movie frames are in place.
        assertTrue(Host.waitFor(() -> screen.canSelect && screen.overlayView.getVisibility() == View.VISIBLE, 30));
        screen.findViewById(R.id.overlay_save).performClick();
        File out = finish();
        assertEquals(3.0, Host.duration(out), 0.2);
        // named as its tab lists it in the default folder
        assertTrue((ActivityOutputFragmentNew.rootFolder + "/" + out.getName()).startsWith(ActivityOutputFragmentNew.overlayVideoFolder));
        // the old-movie frames hold a 0xb08040 box that always covers (18..28, 12..24) of 64x36, scaled here to 960x540
        assertClose(new int[]{0xb0, 0x80, 0x40}, Host.pixel(out, 1, 345, 270));
        // The same spot on the source clip, (230, 180), which scales by 1.5 to (345, 270), must
        // not already have that colour, so the match in the output comes from the overlay.
        assertFalse(Arrays.toString(Host.pixel(clip, 1, 230, 180)), close(new int[]{0xb0, 0x80, 0x40}, Host.pixel(clip, 1, 230, 180)));
    }

    @Test
    public void twoStickersAreDrawnAtTheirPlaces() {
        open().findViewById(R.id.overlay_stickers).performClick();
        AddMultyStickerActivity editor = Host.startNextActivity();
        Host.prepare(editor.videoView, clip);
        Host.layout(editor.videoView);
        add(editor, R.id.stkr_bird, 1);
        View first = editor.stickerView;
        // The first sticker is dragged from (150, 100) to (70, 60) within its own view before the
        // second one is added.
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 100, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 70, 60, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 70, 60, 0));
        add(editor, R.id.stkr2_tomato, 2);
        editor.findViewById(R.id.sticker_save).performClick();
        // The items are read after saving, in the order they were added: the bird first, the
        // tomato second.
        FilterItem bird = FilterItem.items.get(0), tomato = FilterItem.items.get(1);
        File out = finish();
        assertEquals(3.0, Host.duration(out), 0.2);
        assertClose(new int[]{0x40, 0xa0, 0xff}, pixel(out, 1, bird));
        assertClose(new int[]{0xe0, 0x20, 0x00}, pixel(out, 1, tomato));
    }

    @Test
    public void framesLeftOnDiskArePlayedWithoutCopying() {
        BgOverlayActivity first = open();
        first.findViewById(R.id.overlay_rainfall).performClick();
        assertTrue(Host.waitFor(() -> first.overlayView.getVisibility() == View.VISIBLE, 30));
        // a later visit finds the frames on disk and builds the animation from them at once
        BgOverlayActivity later = open();
        later.findViewById(R.id.overlay_rainfall).performClick();
        assertTrue(Host.waitFor(() -> later.overlayView.getVisibility() == View.VISIBLE && later.canSelect, 30));
        // Nine frames and a hidden progress dialog show that the second visit built the animation
        // from the frames already on disk.
        assertEquals(9, later.animation.getNumberOfFrames());
        assertFalse(later.progressDialog.isShowing());
    }

    @Test
    public void aRemovedStickerLeavesTheJobAndASixthIsRefused() {
        AddMultyStickerActivity editor = Robolectric.buildActivity(AddMultyStickerActivity.class, new Intent(Host.app(),
                AddMultyStickerActivity.class).putExtra("videouri", clip.getPath()).putExtra("overlayName", "none")).setup().get();
        Host.prepare(editor.videoView, clip);
        Host.layout(editor.videoView);
        for (int i = 1; i <= 5; i++) {
            add(editor, R.id.stkr_ghost, i);
        }
        // Clicking the second child of stickerView removes that sticker, so five stickers drop to
        // four and one more ghost brings the count back to five.
        editor.stickerView.getChildAt(1).performClick();
        assertEquals(4, editor.stickers.size());
        add(editor, R.id.stkr_ghost, 5);
        // A sixth sticker is refused by an alert with the limit message, and ready stays false
        // until that alert is dismissed.
        editor.findViewById(R.id.stkr_hello).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.sticker_limit), shadowOf(refused).getMessage());
        assertEquals(5, editor.stickers.size());
        assertFalse(editor.ready);
        refused.dismiss();
        assertTrue(Host.waitFor(() -> editor.ready, 5));
    }

    /** The screen as the gallery opens it, its video prepared and laid out. */
    private BgOverlayActivity open() {
        BgOverlayActivity screen = Robolectric.buildActivity(BgOverlayActivity.class, new Intent(Host.app(), BgOverlayActivity.class)
                .putExtra("videouri", clip.getPath())).setup().get();
        Host.prepare(screen.videoView, clip);
        Host.layout(screen.videoView);
        return screen;
    }

    /** Taps a sticker button and waits until the sticker is on the video. */
    private static void add(AddMultyStickerActivity editor, int button, int count) {
        editor.findViewById(button).performClick();
        // The count must be the running total after this add, for example 2 for the second
        // sticker, while stickerContainer holds exactly one child.
        assertTrue(Host.waitFor(() -> editor.ready && editor.stickers.size() == count && editor.stickerContainer.getChildCount() == 1, 30));
        Host.layout(editor.videoView);
    }

    /** Opens the result screen, runs the job, and returns the one file made once the screen shows it done. */
    private File finish() {
        FinalActivity result = Host.startNextActivity();
        Host.runService("ApplyGifService");
        assertTrue(Host.waitFor(() -> result.flagComplete, 60));
        // The WhatsApp share button is expected to be enabled once the job is done.
        assertTrue(result.findViewById(R.id.button_whatsapp).isEnabled());
        File[] made = videos.listFiles();
        assertEquals(1, made.length);
        return made[0];
    }

    /** The output pixel at the centre of the sticker, placed as ApplyGifService places it. */
    private static int[] pixel(File video, double second, FilterItem sticker) {
        double scale = 540.0 / sticker.alignment;
        // With alignment 360, font 120 and x 50, the scale is 1.5, the side is 180 - 44 = 136, and
        // the sample x is 75 + 20 + 68 = 163.
        int side = (int) (sticker.font * scale) - 44;
        return Host.pixel(video, second, (int) (sticker.x * scale) + 20 + side / 2, (int) (sticker.y * scale) + 20 + side / 2);
    }

    private static boolean close(int[] expected, int[] rgb) {
        // Each channel must lie within 29 of the expected value, which leaves room for encoding
        // drift.
        return Math.abs(expected[0] - rgb[0]) < 30 && Math.abs(expected[1] - rgb[1]) < 30 && Math.abs(expected[2] - rgb[2]) < 30;
    }

    private static void assertClose(int[] expected, int[] rgb) {
        assertTrue(Arrays.toString(rgb), close(expected, rgb));
    }
}
