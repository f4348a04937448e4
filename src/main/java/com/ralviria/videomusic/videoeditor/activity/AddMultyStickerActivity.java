/*
 * Lets the user place up to five animated stickers over a video, each with its own time range, and
 * then hands them to the filter job together with the overlay. Only one sticker is movable at a
 * time: it is the single StickerView in stickerContainer, and selectedIndex points at its
 * FilterItem in stickers. fixSticker writes that view's place into its item and swaps it for a
 * still image in stickerLayer, and the reAdd pass of addSticker then puts a new movable sticker in
 * the middle of the video. The range bar feeds setRange, which stores start and end in the movable
 * sticker's item. Save fixes the last sticker, copies the list into the shared FilterItem.items
 * and calls BgOverlayActivity.startFilter.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.FilterItem;
import unnamed.StickerView;

/**
 * Stickers on video ("videouri"), opened from BgOverlayActivity with its overlay ("overlayName",
 * "frameRate"): up to five animated stickers, each with its place and time range. The sticker last
 * added is moved on the video (StickerView view) and its range set on the range bar; adding the next one
 * fixes it. "Save" starts the filter job with the overlay and the stickers.
 */
public class AddMultyStickerActivity extends Activity {

    public static AddMultyStickerActivity instance;
    static int totalDuration;
    /**
     * addSticker refuses a new choice once stickers holds this many, so with five in the list the
     * sixth choice shows the limit dialog instead.
     */
    static final int MAX_STICKERS = 5;
    String videoUri, overlayName;
    int frameRate;
    /**
     * ready is cleared when the limit dialog is shown; useFullDuration is cleared by every
     * setRange call, including the one each new sticker makes.
     */
    boolean ready = true, useFullDuration = true;
    String stickerName;
    int stickerType, stickerDuration;
    AnimationDrawable stickerAnimation;
    ProgressDialog progressDialog;
    /**
     * Each item's size and style hold the start and end of its range in ms, and its text is shown
     * in the list; fixSticker fills in its place.
     */
    List<FilterItem> stickers = new ArrayList<FilterItem>();
    /** Index of the sticker being placed; stickers.size() when none is. */
    int selectedIndex;
    StickerView stickerView;
    ViewGroup stickerContainer, stickerLayer, stickerButtons;
    View emptyStateView, previewView;
    TextView rangeText, stickerList;
    Button playButton;
    RangeSeekBar<Integer> rangeSeekBar;
    int duration, trimStart, trimEnd;
    MvideoView videoView;
    View bdayBButton, bdayCButton, birdButton, dancingButton, ghostButton, giraffeDanceButton, helloButton, stayStrongButton,
            thankYouButton, twityButton, turtleButton, amazingButton, awesomeButton, beHappyButton, boysButton, dollButton,
            femaleCapButton, friendsForeverButton, gogleButton, heyButton, hurrayButton, loveButton, summerButton,
            summerTreeButton, tomatoButton, sixteenButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_multy_sticker);
        instance = this;
        videoUri = getIntent().getStringExtra("videouri");
        overlayName = getIntent().getStringExtra("overlayName");
        // Falls back to 10 when the extra is missing; the value is passed on unchanged to
        // startFilter.
        frameRate = getIntent().getIntExtra("frameRate", 10);
        videoView = (MvideoView) findViewById(R.id.sticker_videoview);
        stickerContainer = (ViewGroup) findViewById(R.id.sticker_container);
        stickerLayer = (ViewGroup) findViewById(R.id.sticker_layer);
        stickerButtons = (ViewGroup) findViewById(R.id.sticker_buttons);
        emptyStateView = findViewById(R.id.sticker_empty);
        previewView = findViewById(R.id.sticker_panel);
        rangeText = (TextView) findViewById(R.id.sticker_range);
        stickerList = (TextView) findViewById(R.id.sticker_list);
        playButton = (Button) findViewById(R.id.sticker_play);
        videoView.setOnPreparedListener(new AddMultyStickerActivity$39(this));
        videoView.setOnErrorListener(new AddMultyStickerActivity$40(this));
        videoView.setOnCompletionListener(mp -> playButton.setBackgroundResource(R.drawable.play_btn));
        videoView.setVideoURI(Uri.parse(videoUri));
        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                playButton.setBackgroundResource(R.drawable.play_btn);
            } else {
                videoView.start();
                playButton.setBackgroundResource(R.drawable.pause_btn);
            }
        });
        findViewById(R.id.sticker_back).setOnClickListener(v -> finish());
        // fixSticker must run before the copy so the sticker still being placed gets its place
        // written into its item; the shared list is cleared first so only this screen's stickers
        // reach the job.
        findViewById(R.id.sticker_save).setOnClickListener(v -> {
            if (videoView.isPlaying()) videoView.pause();
            fixSticker();
            FilterItem.items.clear();
            FilterItem.items.addAll(stickers);
            BgOverlayActivity.startFilter(this, videoUri, duration, overlayName, frameRate);
        });
        bdayBButton = button(R.id.stkr_bdayb, new AddMultyStickerActivity$2(this));
        bdayCButton = button(R.id.stkr_bdayc, new AddMultyStickerActivity$3(this));
        birdButton = button(R.id.stkr_bird, new AddMultyStickerActivity$4(this));
        dancingButton = button(R.id.stkr_dancing, new AddMultyStickerActivity$5(this));
        ghostButton = button(R.id.stkr_ghost, new AddMultyStickerActivity$6(this));
        giraffeDanceButton = button(R.id.stkr_giraffdance, new AddMultyStickerActivity$7(this));
        helloButton = button(R.id.stkr_hello, new AddMultyStickerActivity$8(this));
        stayStrongButton = button(R.id.stkr_staystrong, new AddMultyStickerActivity$9(this));
        thankYouButton = button(R.id.stkr_thankyou, new AddMultyStickerActivity$10(this));
        twityButton = button(R.id.stkr_twity, new AddMultyStickerActivity$11(this));
        turtleButton = button(R.id.stkr_turtle, new AddMultyStickerActivity$43(this));
        amazingButton = button(R.id.stkr2_amazing, new AddMultyStickerActivity$13(this));
        awesomeButton = button(R.id.stkr2_awesome, new AddMultyStickerActivity$14(this));
        beHappyButton = button(R.id.stkr2_behappy, new AddMultyStickerActivity$15(this));
        boysButton = button(R.id.stkr2_boys, new AddMultyStickerActivity$16(this));
        dollButton = button(R.id.stkr2_doll, new AddMultyStickerActivity$17(this));
        femaleCapButton = button(R.id.stkr2_femalecap, new AddMultyStickerActivity$18(this));
        friendsForeverButton = button(R.id.stkr2_friendsforevera, new AddMultyStickerActivity$19(this));
        gogleButton = button(R.id.stkr2_gogle, new AddMultyStickerActivity$20(this));
        heyButton = button(R.id.stkr2_hey, new AddMultyStickerActivity$21(this));
        hurrayButton = button(R.id.stkr2_hurray, new AddMultyStickerActivity$22(this));
        loveButton = button(R.id.stkr2_loove, new AddMultyStickerActivity$24(this));
        summerButton = button(R.id.stkr2_summera, new AddMultyStickerActivity$25(this));
        summerTreeButton = button(R.id.stkr2_summertree, new AddMultyStickerActivity$26(this));
        tomatoButton = button(R.id.stkr2_tomato, new AddMultyStickerActivity$27(this));
        sixteenButton = button(R.id.stkr3_sixteen, new AddMultyStickerActivity$28(this));
    }

    /**
     * Looks up the view, attaches the listener and returns the view so it can be kept in its
     * field.
     */
    View button(int id, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Selects only the given child of stickerButtons and clears every other one; a view outside
     * that group leaves them all cleared.
     */
    void setButtonSelection(View selected) {
        for (int i = 0; i < stickerButtons.getChildCount(); i++) {
            stickerButtons.getChildAt(i).setSelected(stickerButtons.getChildAt(i) == selected);
        }
    }

    /** First (reAdd false) the frames are put on disk and read off the UI thread; $33 then adds the sticker. */
    void addSticker(String name, int type, boolean reAdd, int frameMs) {
        // The limit is checked only for a new choice (reAdd false); the reAdd pass adds the
        // sticker without checking.
        if (!reAdd && stickers.size() >= MAX_STICKERS) {
            ready = false;
            new AlertDialog.Builder(this).setMessage(R.string.sticker_limit).setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener(new AddMultyStickerActivity$29(this)).show();
        } else if (!reAdd) {
            new Thread(new AddMultyStickerActivity$30(this, name, type, frameMs)).start();
        } else {
            // fixSticker empties stickerContainer, so it must run before the new StickerView is
            // added, or the new view would be removed as well; selectedIndex still points at the
            // previous sticker at this point.
            fixSticker();
            stickers.add(new FilterItem(name, 0, duration));
            // The square side is a third of the video's height plus a border on each side: a
            // 600-pixel-high video gives 200 plus twice BORDER, and the view is centred on the
            // video.
            int side = videoView.getHeight() / 3 + 2 * StickerView.BORDER;
            stickerView = new StickerView(this, stickerAnimation);
            stickerView.setOnStickerListener(new AddMultyStickerActivity$38(this));
            stickerView.setX(videoView.getLeft() + (videoView.getWidth() - side) / 2);
            stickerView.setY(videoView.getTop() + (videoView.getHeight() - side) / 2);
            stickerContainer.addView(stickerView, new FrameLayout.LayoutParams(side, side));
            stickerAnimation.start();
            emptyStateView.setVisibility(View.GONE);
            previewView.setVisibility(View.VISIBLE);
            refreshStickerList();
            // After the view is added, updateStickerState makes selectedIndex the new last item,
            // so setRange then writes the full range 0 to duration into it.
            updateStickerState();
            setRange(0, duration);
        }
    }

    /** The sticker being placed keeps its place and size: it is written to its item and left on the video. */
    void fixSticker() {
        // With no StickerView in the container no sticker is being placed, so nothing is written
        // and a second call does nothing.
        if (stickerContainer.getChildCount() == 0) return;
        FilterItem item = stickers.get(selectedIndex);
        // The place is kept in the item: width in font, rotation in color, position relative to
        // the video's top-left corner in x and y, and the video's height in alignment.
        item.font = stickerView.getLayoutParams().width;
        item.color = stickerView.getRotation();
        item.x = stickerView.getX() - videoView.getLeft();
        item.y = stickerView.getY() - videoView.getTop();
        item.alignment = videoView.getHeight();
        ImageView image = new ImageView(this);
        image.setImageDrawable(((ImageView) stickerView.getChildAt(0)).getDrawable());
        image.setPadding(StickerView.BORDER, StickerView.BORDER, StickerView.BORDER, StickerView.BORDER);
        image.setX(stickerView.getX());
        image.setY(stickerView.getY());
        // Emptying the container means the next updateStickerState sets selectedIndex to
        // stickers.size(), so setRange stops writing into a fixed sticker.
        stickerContainer.removeAllViews();
        stickerLayer.addView(image, new FrameLayout.LayoutParams(item.font, item.font));
    }

    void extractSticker(String name) {
        BgOverlayActivity.copyFrames(this, name);
        MediaScannerConnection.scanFile(this, new String[]{BgOverlayActivity.FILES_DIR + name}, null, new AddMultyStickerActivity$35(this));
    }

    /** Reads the sticker's frames into stickerAnimation, closes the loading dialog and adds the sticker. */
    void processSticker(String name, int type, int frameMs) {
        AnimationDrawable animation = new AnimationDrawable();
        for (int i = 0; i < type; i++) {
            // Frames are read from FILES_DIR, then the name, then img0000.png upward, with type as
            // the frame count: type 3 reads img0000 to img0002, each shown for frameMs;
            // setOneShot(false) makes them loop.
            String path = String.format(Locale.US, "%s%s/img%04d.png", BgOverlayActivity.FILES_DIR, name, i);
            animation.addFrame(new BitmapDrawable(getResources(), path), frameMs);
        }
        animation.setOneShot(false);
        stickerAnimation = animation;
        // The UI work is posted because this runs on the background thread; posted in this order,
        // the dialog closes before $33 runs.
        runOnUiThread(() -> progressDialog.dismiss());
        runOnUiThread(new AddMultyStickerActivity$33(this));
    }

    /** Lists the stickers with their ranges. */
    void refreshStickerList() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < stickers.size(); i++) {
            FilterItem item = stickers.get(i);
            text.append(i + 1).append(". ").append(item.text).append("  ").append(formatTime(item.size)).append(" - ")
                    .append(formatTime(item.style)).append('\n');
        }
        // trim drops the newline after the last line, and an empty list gives empty text.
        stickerList.setText(text.toString().trim());
    }

    /** The sticker being placed, if any, is the last one. */
    void updateStickerState() {
        // For example, with three stickers and one being placed the index is 2, its last item;
        // with none being placed it is 3, past the end, which setRange checks for.
        selectedIndex = stickerContainer.getChildCount() > 0 ? stickers.size() - 1 : stickers.size();
    }

    /** Shows [start, end] (ms) on the range bar and gives it to the sticker being placed. */
    void setRange(int start, int end) {
        useFullDuration = false;
        // The bar is created once, on the first call, spanning 0 to the duration at that moment;
        // its listener calls setRange again, so dragging updates the text and the item.
        if (rangeSeekBar == null) {
            rangeSeekBar = new RangeSeekBar<Integer>(0, duration, this);
            rangeSeekBar.setNotifyWhileDragging(true);
            rangeSeekBar.setOnRangeSeekBarChangeListener(this::setRange);
            ((ViewGroup) previewView).addView(rangeSeekBar);
        }
        trimStart = start;
        trimEnd = end;
        rangeSeekBar.setSelectedMaxValue(end);
        rangeSeekBar.setSelectedMinValue(start);
        rangeText.setText(formatTime(start) + " - " + formatTime(end));
        // Only a sticker that is being placed takes the range; fixed ones keep theirs.
        if (selectedIndex < stickers.size()) {
            stickers.get(selectedIndex).size = start;
            stickers.get(selectedIndex).style = end;
            refreshStickerList();
        }
    }

    static String formatTime(int ms) {
        // Minutes do not wrap into hours: 75000 ms gives 01:15 and 3725000 ms gives 62:05.
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference stops later lookups through instance from reaching a
        // destroyed screen.
        instance = null;
    }
}
