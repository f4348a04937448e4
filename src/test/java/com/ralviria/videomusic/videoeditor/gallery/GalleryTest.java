/*
 * Drives the app's gallery flow from the main menu under Robolectric. Each test writes real ffmpeg
 * test videos on the emulated /sdcard and registers their length and a frame with the shadow
 * MediaMetadataRetriever through known. It then taps a menu tile and a folder through openFolder,
 * and taps thumbnails through tap. The tool test checks which activity starts and which extra
 * carries the path, the short-clip test checks the refusal dialog, and the merge test runs the
 * started service and measures its output with ffprobe.
 */
package com.ralviria.videomusic.videoeditor.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.activity.ActivityEffect_Apply;
import com.ralviria.videomusic.videoeditor.activity.BgOverlayActivity;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;
import com.ralviria.videomusic.videoeditor.activity.SpeedFastActivity;
import com.ralviria.videomusic.videoeditor.activity.TextPreviewActivity;
import com.ralviria.videomusic.videoeditor.activity.TrimmerActivity;
import com.ralviria.videomusic.videoeditor.activity.VideoToMp3Activity;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.AddMusicActivity;
import com.ralviria.videomusic.videoeditor.videoutility.CompressActivity;
import com.ralviria.videomusic.videoeditor.videoutility.ConvertActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import host.Host;
import host.HostRunner;
import unnamed.BucketItem;
import unnamed.BucketListAdapter;
import unnamed.GalleryItemAdapter;
import unnamed.UrlItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HostRunner lets every test's sandbox share the one loaded Videokit class.
 */
@RunWith(HostRunner.class)
public class GalleryTest {
    /**
     * Built anew in setUp for each test; openFolder taps its tiles, so one menu serves several
     * gallery openings within a test.
     */
    private FirstActivity menu;

    @Before
    public void setUp() {
        // Storage and the media provider are set up before FirstActivity is built, so the
        // galleries it starts can find the test videos.
        Host.phone();
        menu = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /** Each tool's gallery lists the folder's two videos and a tap opens that tool with the video. */
    @Test
    public void eachToolsGalleryOpensTheToolWithTheTappedVideo() {
        File dir = new File(Host.SDCARD, "DCIM/Pick");
        // Robolectric's retriever knows nothing of real files, so known gives it each file's
        // length and a frame.
        known(Host.video(dir, "a.mp4", 2, true));
        known(Host.video(dir, "b.mp4", 2, true));
        // Each row holds the menu tile's id, the activity its gallery must start, and the intent
        // extra that must carry the tapped path; only the speed tool uses VideoPath.
        Object[][] tools = {
                {R.id.addmusiclayout, AddMusicActivity.class, "videouri"},
                {R.id.trimviewLayout, TrimmerActivity.class, "videouri"},
                {R.id.video_to_mp3_layout, VideoToMp3Activity.class, "videouri"},
                {R.id.video_speed_layout, SpeedFastActivity.class, "VideoPath"},
                {R.id.textonvideologo, TextPreviewActivity.class, "videouri"},
                {R.id.convertedvideolaout, ConvertActivity.class, "videouri"},
                {R.id.effectvideolayout, ActivityEffect_Apply.class, "videouri"},
                {R.id.compresslayout, CompressActivity.class, "videouri"},
                {R.id.filtervideolayout, BgOverlayActivity.class, "videouri"}};
        for (Object[] tool : tools) {
            // The same menu is reused, so each pass starts a new gallery whose folder list must
            // again contain Pick.
            GalleryItemAdapter videos = openFolder((Integer) tool[0], "Pick");
            assertEquals(2, videos.getCount());
            // The path is read before the tap so it can be compared with the started intent's
            // extra; position 1 is the second of the two videos.
            String path = ((UrlItem) videos.getItem(1)).url;
            tap(videos, 1);
            // Takes the intent off the shadow's queue, so the next pass sees only its own start.
            Activity opened = Host.startNextActivity();
            assertEquals(tool[1], opened.getClass());
            assertEquals(path, opened.getIntent().getStringExtra((String) tool[2]));
        }
    }

    /** A clip under one second is refused with the message, and no tool opens. */
    @Test
    public void clipUnderOneSecondIsRefused() {
        // known stores the 0.5 s length as "500" milliseconds, below the one-second limit.
        known(Host.video(new File(Host.SDCARD, "DCIM/Short"), "s.mp4", 0.5, true));
        GalleryItemAdapter videos = openFolder(R.id.trimviewLayout, "Short");
        // Opening the gallery itself queued activity starts; clearing them makes the null check
        // below see only what the tap started.
        shadowOf(Host.app()).clearNextStartedActivities();
        tap(videos, 0);
        assertEquals("Video should be more than 1 second.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    /** Two clips chosen in the strip are merged by MergeVideoService into one video; FinalActivity shows it. */
    @Test
    public void twoClipsOfTheStripAreMergedIntoOne() {
        File dir = new File(Host.SDCARD, "DCIM/Merge");
        File a = known(Host.video(dir, "a.mp4", 2, true));
        File b = known(Host.video(dir, "b.mp4", 3, true));
        GalleryItemAdapter videos = openFolder(R.id.mergelayout, "Merge");
        // The two taps add both clips to the strip, the 2 s clip first.
        tap(videos, 0);
        tap(videos, 1);
        // Read from the static field, since openFolder returns only the adapter.
        GalleryActivity gallery = GalleryActivity.instance;
        assertEquals(2, gallery.clipListView.getAdapter().getCount());
        gallery.findViewById(R.id.gallery_next).performClick();
        assertTrue(gallery.previewLayout.isShown());
        gallery.findViewById(R.id.gallery_merge).performClick();

        FinalActivity result = Host.startNextActivity();
        // Peeked rather than taken, so runNextService below still finds this intent; the path
        // travels under the extra key outpuPath.
        final File out = new File(shadowOf(Host.app()).peekNextStartedService().getStringExtra("outpuPath"));
        Host.runNextService();
        // The static finished flag is polled while the main looper idles, for up to 120 s.
        assertTrue(Host.waitFor(() -> FFmpegBroadCastReciever.finished, 120));
        // The merged length must match the clips' sum, about 2 + 3 = 5 s, within 0.3 s.
        assertEquals(Host.duration(a) + Host.duration(b), Host.duration(out), 0.3);
        assertTrue(out.getPath().contains(ActivityOutputFragmentNew.videoMergeFolder)); // its tab lists it
        // the bar measures ffmpeg's out time (µs) against the clips' total: half of it reads 50
        result.progressValue = String.valueOf((long) ((Host.duration(a) + Host.duration(b)) * 500000));
        assertEquals(50, (int) Math.round(result.getProgressPercent()));
    }

    /** Taps the menu tile, opens the gallery it starts and taps the named folder. */
    private GalleryItemAdapter openFolder(int tile, String folder) {
        // Each click on the tile starts a new GalleryActivity, built here from the queued intent.
        menu.findViewById(tile).performClick();
        GalleryActivity gallery = Host.startNextActivity();
        BucketListAdapter folders = (BucketListAdapter) gallery.gridView.getAdapter();
        for (int i = 0; i < folders.getCount(); i++) {
            if (((BucketItem) folders.getItem(i)).bucketName.equals(folder)) {
                // A fresh row is built for the matching bucket, and the parent of its thumbnail is
                // clicked to open the folder.
                View row = folders.getView(i, null, gallery.gridView);
                ((View) row.findViewById(R.id.bucket_thumb).getParent()).performClick();
                // After the click the same grid shows the folder's videos, so its adapter is now a
                // GalleryItemAdapter.
                return (GalleryItemAdapter) gallery.gridView.getAdapter();
            }
        }
        // Reached only if no bucket has that name, for example when the videos were written to
        // another DCIM folder.
        throw new AssertionError(folder + " not among " + folders.getCount() + " folders");
    }

    private static void tap(GalleryItemAdapter videos, int position) {
        // The cell is built without a parent; depending on the gallery, the same tap starts a
        // tool, shows the short-clip dialog or adds to the merge strip.
        videos.getView(position, null, null).findViewById(R.id.thumbnail).performClick();
    }

    /** What the phone's own MediaMetadataRetriever reads from the file: its length and a frame of its size. */
    private static File known(File video) {
        // Duration is stored as milliseconds in text, e.g. 2.0 s becomes "2000"; the cast drops
        // any fraction of a millisecond.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf((long) (Host.duration(video) * 1000)));
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        return video;
    }
}
