/*
 * Drives the app's My Studio screen, its output browser and its settings through Robolectric, on
 * files made under Host.SDCARD. Each action is checked by what it leaves behind: the intent
 * started, the dialog shown, or the file gone. A media-scanner shadow answers each scan at once,
 * so screens that wait on a scan can go on. The helpers find rows as laid out (row), pick
 * popup-menu items (tapMenu), press a dialog's positive button (confirm) and unwrap share choosers
 * (assertSharedFile). Each helper idles the main looper, so posted work has run before the next
 * assertion.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.MyCreation.MyCreation;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.SelectPath.StorageChooser;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.StartModule.Setting;
import com.ralviria.videomusic.videoeditor.fragmentexamplenew.ActivityOutputFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import host.Host;
import host.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Studio, the output browser and the settings. */
@RunWith(HostRunner.class)
@Config(shadows = StudioTest.MediaScanner.class)
public class StudioTest {

    /** The phone's media scanner: it calls back for each scanned file, as the app waits for. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Runs the callbacks synchronously, one per path and in the order given, each with a file
         * URI for its path; a null callback makes the scan a no-op.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                if (callback != null) {
                    callback.onScanCompleted(path, Uri.fromFile(new File(path)));
                }
            }
        }
    }

    @Before
    public void setUp() {
        Host.phone();
        // Every source the media player opens reports 1000 ms and a preparation delay of 0, so
        // prepare finishes without waiting and playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void madeVideoAndAudioPlayShareAndDeleteInMyStudioAndTheOutputBrowser() {
        File videos = new File(Host.SDCARD, "VideoEditors/TextOnVideo");
        File audios = new File(Host.SDCARD, "VideoEditors/VideoTomp3");
        File video = Host.video(videos, "kept.mp4", 1, true);
        File oldVideo = Host.video(videos, "old.mp4", 1, true);
        audios.mkdirs();
        File audio = new File(audios, "song.mp3");
        File oldAudio = new File(audios, "old.mp3");
        // The audio files are moved into the folder that My Studio is pointed at; both moves must
        // succeed, or the later lookups by path find nothing.
        assertTrue(Host.audio("song.mp3", 1).renameTo(audio) && Host.audio("old.mp3", 1).renameTo(oldAudio));
        // The folders saved under these keys are where the studio's lists are read from.
        PathStore folders = new PathStore(Host.app());
        folders.putString("videofolder", videos.getPath());
        folders.putString("audiofolder", audios.getPath());

        FirstActivity menu = Robolectric.buildActivity(FirstActivity.class).setup().get();
        menu.findViewById(R.id.mystudiolayout).performClick();
        MyCreation studio = Host.startNextActivity();
        assertEquals(studio.getString(R.string.studio_title), ((Toolbar) studio.findViewById(R.id.toolbar)).getTitle());

        // My Studio, videos: play, share, delete (the list is read again from the chosen folder)
        ListView videoList = studio.findViewById(R.id.VideoListView);
        // The row is found by the file's index in MediaUtils.videoPaths, which the test takes to
        // follow the order of the list rows.
        tapMenu(row(videoList, MediaUtils.videoPaths.indexOf(video.getPath())).findViewById(R.id.menuButton), R.id.menuPlay);
        VideoView player = ShadowDialog.getLatestDialog().findViewById(R.id.VideoView);
        assertEquals(video.getPath(), shadowOf(player).getVideoURIString());
        tapMenu(row(videoList, MediaUtils.videoPaths.indexOf(video.getPath())).findViewById(R.id.menuButton), R.id.menuShare);
        assertSharedFile(video);
        for (int button : new int[]{R.id.menuButton, R.id.deleteButton}) {
            // Only row 0 is checked: each of its two buttons must carry a word, either on the
            // button itself or on a label beside it.
            assertShowsWord(row(videoList, 0).findViewById(button));
        }
        row(videoList, MediaUtils.videoPaths.indexOf(oldVideo.getPath())).findViewById(R.id.deleteButton).performClick();
        confirm();
        assertFalse(oldVideo.exists());
        // After the delete, the path list holds only the kept video, which shows that the list was
        // read again from the folder.
        assertEquals(Arrays.asList(video.getPath()), MediaUtils.videoPaths);

        // My Studio, audio
        ((TabLayout) studio.findViewById(R.id.studio_tabs)).getTabAt(1).select();
        // Selecting the tab posts its work to the main looper, so the audio list is not filled
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ListView audioList = studio.findViewById(R.id.audios_list);
        assertShowsWord(row(audioList, 0).findViewById(R.id.video_thumb_menu));
        tapMenu(row(audioList, MediaUtils.audioPaths.indexOf(audio.getPath())).findViewById(R.id.video_thumb_menu), R.id.video_menu_edit);
        assertEquals("song", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.audios_title)).getText().toString());
        tapMenu(row(audioList, MediaUtils.audioPaths.indexOf(audio.getPath())).findViewById(R.id.video_thumb_menu), R.id.video_menu_share);
        assertSharedFile(audio);
        tapMenu(row(audioList, MediaUtils.audioPaths.indexOf(oldAudio.getPath())).findViewById(R.id.video_thumb_menu), R.id.video_menu_delete);
        confirm();
        assertFalse(oldAudio.exists());
        assertEquals(Arrays.asList(audio.getPath()), MediaUtils.audioPaths);

        // The output browser: tab 8 is "Text on Video", tab 7 "Video to mp3"
        studio.findViewById(R.id.studio_footer).performClick();
        ActivityOutputFragmentNew browser = Host.startNextActivity();
        TabLayout tabs = browser.findViewById(R.id.tabs);
        tabs.getTabAt(8).select();
        // Row 0 is kept.mp4, since old.mp4 was deleted from the same folder above.
        View videoRow = row(VideoGridArgsFragment.gridView, 0);
        videoRow.findViewById(R.id.music_thumb).performClick();
        assertEquals(video.getPath(), shadowOf(Host.app()).getNextStartedActivity().getStringExtra("videofilename"));
        videoRow.findViewById(R.id.music_share).performClick();
        assertSharedFile(video);
        // a new name that can't be written (a slash names a missing folder) leaves the video as it was
        videoRow.findViewById(R.id.music_rename).performClick();
        ((EditText) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0)).setText("new/name");
        // The rename is confirmed with a name whose slash points into a folder that does not
        // exist; the next line checks that the file was not lost.
        confirm();
        assertTrue(video.exists());
        videoRow.findViewById(R.id.music_delete).performClick();
        confirm();
        // The test takes the grid turning GONE as the sign that the delete has run its course;
        // waitFor is given 10 as its limit.
        assertTrue(Host.waitFor(() -> VideoGridArgsFragment.gridView.getVisibility() == View.GONE, 10));
        assertFalse(video.exists());

        tabs.getTabAt(7).select();
        View audioRow = row(AudioListFragment.gridView, 0);
        audioRow.findViewById(R.id.music_thumb).performClick();
        Dialog playDialog = ShadowDialog.getLatestDialog();
        assertEquals(audio.getName(), ((TextView) playDialog.findViewById(R.id.music_name)).getText().toString());
        playDialog.findViewById(R.id.music_play).performClick();
        // The media-player info set in setUp is what lets this player report that it is playing.
        assertTrue(AudioListFragment.listAdapter.player.isPlaying());
        audioRow.findViewById(R.id.music_share).performClick();
        assertSharedFile(audio);
        audioRow.findViewById(R.id.music_delete).performClick();
        confirm();
        assertTrue(Host.waitFor(() -> AudioListFragment.gridView.getVisibility() == View.GONE, 10));
        assertFalse(audio.exists());
    }

    /** The "All" tab: a video row plays and shares as a video, an audio row opens the music player and shares as audio. */
    @Test
    public void theAllTabTreatsEachRowAsItsKind() {
        File video = Host.video(new File(Host.SDCARD, "VideoEditors/AllTest"), "clip.mp4", 1, true);
        File audio = new File(Host.SDCARD, "VideoEditors/AllTest/all.mp3");
        audio.getParentFile().mkdirs();
        assertTrue(Host.audio("all.mp3", 1).renameTo(audio));
        // The activity is only set up here; the rows are then found through
        // MediaListFragment.gridView by bind, not by tapping tabs.
        Robolectric.buildActivity(ActivityOutputFragmentNew.class).setup();
        View videoRow = bind(video);
        videoRow.findViewById(R.id.music_thumb).performClick();
        assertEquals(video.getPath(), shadowOf(Host.app()).getNextStartedActivity().getStringExtra("videofilename"));
        videoRow.findViewById(R.id.music_share).performClick();
        assertEquals("video/*", assertSharedFile(video));

        View audioRow = bind(audio);
        audioRow.findViewById(R.id.music_thumb).performClick();
        assertEquals(audio.getName(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.music_name)).getText().toString());
        audioRow.findViewById(R.id.music_share).performClick();
        assertEquals("audio/mp3", assertSharedFile(audio));
    }

    /** The "All" tab's row of the file. */
    private static View bind(File file) {
        // Walks the adapter's items rather than the laid-out children, so the file is found even
        // if its row is off screen.
        for (int i = 0; i < MediaListFragment.gridView.getCount(); i++) {
            if (((MediaItem) MediaListFragment.gridView.getItemAtPosition(i)).url.equals(file.getPath())) {
                // Passing null as the convert view makes the adapter inflate a fresh row, whose
                // click handlers act on item i.
                return MediaListFragment.gridView.getAdapter().getView(i, null, MediaListFragment.gridView);
            }
        }
        // Reached only when no item's url equals the file's path, for example when the media
        // listing missed the file.
        throw new AssertionError(file + " not listed");
    }

    @Test
    public void folderChosenInSettingsIsWhereTheNextJobWritesAndPurchaseStaysUnpaid() {
        File chosen = new File(Host.SDCARD, "Chosen");
        chosen.mkdirs();
        File clip = Host.video("clip.mp4", 2, true);

        FirstActivity menu = Robolectric.buildActivity(FirstActivity.class).setup().get();
        menu.findViewById(R.id.iv_setting).performClick();
        Setting setting = Host.startNextActivity();
        setting.findViewById(R.id.audio_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the first entry of the dialog that the folder button opens.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        ListView folderList = ShadowDialog.getLatestDialog().findViewById(R.id.chooser_list);
        for (int i = 0; i < folderList.getCount(); i++) {
            // Clicks every entry named "Chosen"; the first argument is null because the click is
            // made through the list, not through a row view.
            if (folderList.getItemAtPosition(i).equals("Chosen")) {
                folderList.performItemClick(null, i, i);
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.chooser_select).performClick();
        // The setting screen shows the chosen path once Select is pressed.
        assertEquals(chosen.getPath(), ((TextView) setting.findViewById(R.id.audio_location)).getText().toString());
        // a chooser made without the builder opens on the screen and with the options that it was last built with
        new StorageChooser().show();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(StorageChooser.dialog.isShowing());

        setting.findViewById(R.id.more_settings).performClick();
        Host.startNextActivity().findViewById(R.id.in_app_layout).performClick();
        Host.startNextActivity();
        // Opening the purchase screen and going back must not mark the app as purchased.
        assertFalse(AppTracker.getInstance(Host.app()).isPurchased());

        // the next job: video to mp3 through the dispatcher, the aac track kept as mp3
        new FFmpegBroadCastReciever().startAction(new String[]{clip.getPath(), "0", "1000"}, "videoTomp3", setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.audiotype1).performClick();
        Intent job = shadowOf(Host.app()).getNextStartedService();
        // Only the folder of the job's output path is checked, not the file name.
        assertEquals(chosen.getPath(), new File(job.getStringExtra("outputPath")).getParent());
    }

    /** A word shows on the control, or as a label beside it. */
    private static void assertShowsWord(View control) {
        // Searches the control's siblings, which are assumed to sit in one ViewGroup.
        ViewGroup parent = (ViewGroup) control.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // A sibling only counts if it is the control itself or is not clickable. A clickable
            // neighbour is another control, and its text would not label this one.
            if ((v == control || !v.isClickable()) && v instanceof TextView && ((TextView) v).getText().length() > 0) {
                return;
            }
        }
        throw new AssertionError("no word on " + control.getResources().getResourceEntryName(control.getId()));
    }

    /** Taps the positive button of the dialog shown last. */
    private static void confirm() {
        // Works only on an AlertDialog; the idle that follows runs what the click posts to the
        // main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a list position, as laid out on the screen. */
    private static View row(AdapterView<?> list, int position) {
        // Gives the list up to 50 steps of 20 ms of looper time to lay out enough rows for the
        // position; after that it stops waiting.
        for (int i = 0; i < 50 && list.getChildCount() <= position; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Converts the adapter position to a child index. If the row is still not laid out,
        // getChildAt returns null, and the caller fails on its next call.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Opens a row's popup menu and taps the item. */
    private static void tapMenu(View anchor, int itemId) {
        anchor.performClick();
        // The popup menu's content is taken as a ListView whose items are the MenuItems, so the
        // item is matched by id, not by its place in the list.
        ListView items = (ListView) shadowOf(Host.app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                items.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last activity started is a share chooser whose stream is the file; returns the shared type. */
    private static String assertSharedFile(File file) {
        // Idling first lets a share started from posted work reach the started-activity queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
        // The share intent is wrapped inside a chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI is turned into a path through its _data column. For example, a MediaStore
        // row whose _data is /sdcard/x.mp4 is compared as the file URI of /sdcard/x.mp4.
        if ("content".equals(stream.getScheme())) {
            Cursor c = Host.app().getContentResolver().query(stream, new String[]{"_data"}, null, null, null);
            assertTrue(c.moveToFirst());
            stream = Uri.fromFile(new File(c.getString(0)));
        }
        assertEquals(file.getPath(), stream.getPath());
        // Returns the MIME type so that callers can check it against the kind of file shared.
        return share.getType();
    }
}
