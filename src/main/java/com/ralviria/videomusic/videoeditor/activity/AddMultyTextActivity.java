/*
 * Lets the user lay several text labels over a video, then renders each label to a PNG and starts
 * a rendering job through FFmpegBroadCastReciever. The video plays in a view fitted inside a
 * square frame one screen-width wide, with a container of TextViews laid over it. textItems holds
 * one TextItem per finished view, in the same order as the container's children, and selectedIndex
 * points at the view being acted on. Adding opens a dialog whose OK handler records position,
 * scale, sizes and the current range; touches select, drag and re-edit views; the range bar drives
 * startMs and endMs. Saving copies every view back into its item, writes the images, copies the
 * list into TextItem.items and hands the video path, duration and output file to the job.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBarPlay;
import com.ralviria.videomusic.videoeditor.seekbar.MvideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileHelper;
import unnamed.PathStore;
import unnamed.TextItem;
import android.media.MediaPlayer;
import android.content.DialogInterface;

/**
 * Places up to five texts on a square frame over the video ("videouri"), each with its own font,
 * colour, size, position and time range. The range bar sets the range of the next text added.
 * Saving writes each text as textdir/image{i}.png, where ApplyText*ImageTask reads them, and
 * starts the textonvideo job.
 */
public class AddMultyTextActivity extends Activity {

    /**
     * Set to the newest instance in onCreate and cleared to null in onDestroy.
     */
    public static AddMultyTextActivity instance;
    /**
     * Static copies of startMs and endMs; setPlaybackRange and the OK handlers write them together
     * with the instance fields.
     */
    static int selectedStart, selectedEnd;
    static final int MAX_TEXTS = 5;
    /**
     * Absolute folder for the text images; saveTexts creates it with mkdirs before writing.
     */
    static final String TEXT_DIR = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/textdir";
    /**
     * The array order is the cycle order of the colour button, and COLORS[0] is the colour of
     * every new text.
     */
    static final int[] COLORS = {Color.WHITE, Color.YELLOW, Color.RED, Color.GREEN, Color.CYAN, Color.BLACK};
    /**
     * The list order is the cycle order of the font button, and FONTS.get(0) is the font of every
     * new text.
     */
    static final List<Typeface> FONTS = Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE);

    String videoUri;
    MvideoView videoView;
    ViewGroup textContainer;
    TextView textView;
    String currentText;
    List<TextItem> textItems = new ArrayList<TextItem>();
    /** Index of the selected text; textItems.size() while a new one is being added. */
    int selectedIndex;
    /**
     * frameSize is the screen width in pixels and also the frame's height; durationMs comes from
     * the first prepare; startMs and endMs are the range given to the next text added.
     */
    int frameSize, videoWidth, videoHeight, durationMs, startMs, endMs;
    /**
     * Stays true until the first call to setPlaybackRange, so only the first prepare reads the
     * video size and duration.
     */
    boolean firstLoad = true;
    RangeSeekBar<Integer> rangeSeekBar;
    RangeSeekBarPlay<Integer> timelineSeekBar;
    TextView startTimeText, endTimeText, durationText;
    Button playButton;
    /**
     * Created on the main thread, so the posted followPlayback ticks run on the UI thread;
     * onDestroy clears them.
     */
    Handler handler = new Handler();
    /**
     * Offset between the finger's raw screen position and the view's X and Y, taken on ACTION_DOWN
     * so a drag keeps the grab point under the finger.
     */
    float touchX, touchY;
    /**
     * dragged records any ACTION_MOVE since the last ACTION_DOWN; wasSelected records whether the
     * touched view was already selected before that ACTION_DOWN.
     */
    boolean dragged, wasSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_multy_text);
        instance = this;
        videoUri = getIntent().getStringExtra("videouri");
        frameSize = getResources().getDisplayMetrics().widthPixels;
        // Makes the frame square, as wide and as tall as the screen; fitOverlayToVideo later sizes
        // the video view inside it.
        findViewById(R.id.multytext_frame).setLayoutParams(new LinearLayout.LayoutParams(frameSize, frameSize));
        videoView = (MvideoView) findViewById(R.id.multytext_videoview);
        textContainer = (ViewGroup) findViewById(R.id.multytext_container);
        startTimeText = (TextView) findViewById(R.id.multytext_start);
        endTimeText = (TextView) findViewById(R.id.multytext_end);
        durationText = (TextView) findViewById(R.id.multytext_duration);
        playButton = (Button) findViewById(R.id.multytext_play);

        // The prepared listener reads the video's size and duration, builds the range bars and
        // fits the view.
        videoView.setOnPreparedListener(new AddMultyTextActivity$21(this));
        videoView.setOnErrorListener(new AddMultyTextActivity$2(this));
        // On completion the button returns to the play icon; the error listener returns false, so
        // it also ends here after an error.
        videoView.setOnCompletionListener(mp -> pause());
        videoView.setVideoURI(Uri.parse(videoUri));
        playButton.setOnClickListener(v -> togglePlay());
        findViewById(R.id.multytext_back).setOnClickListener(v -> finish());
        findViewById(R.id.multytext_save).setOnClickListener(v -> saveTexts());
        findViewById(R.id.multytext_add).setOnClickListener(v -> addText());
        findViewById(R.id.multytext_font).setOnClickListener(v -> {
            // indexOf gives -1 for a typeface missing from FONTS, so (−1 + 1) % 4 = 0 restarts at
            // DEFAULT; from MONOSPACE at 3, (3 + 1) % 4 = 0 also wraps to DEFAULT.
            if (selectedIndex < textItems.size()) textView.setTypeface(FONTS.get((FONTS.indexOf(textView.getTypeface()) + 1) % FONTS.size()));
        });
        findViewById(R.id.multytext_color).setOnClickListener(v -> {
            // Only a finished text can change colour; while a new view waits for its dialog,
            // selectedIndex equals the list size.
            if (selectedIndex >= textItems.size()) return;
            int i = 0;
            while (i < COLORS.length && COLORS[i] != textView.getCurrentTextColor()) i++;
            // A colour missing from COLORS leaves i at 6, and (6 + 1) % 6 = 1 picks YELLOW; BLACK
            // at 5 wraps to WHITE at 0.
            textView.setTextColor(COLORS[(i + 1) % COLORS.length]);
        });
        // 1.25 and 0.8 are inverses, so one bigger and one smaller step return to the same scale,
        // up to float rounding.
        findViewById(R.id.multytext_bigger).setOnClickListener(v -> scaleText(1.25f));
        findViewById(R.id.multytext_smaller).setOnClickListener(v -> scaleText(0.8f));
    }

    void addText() {
        // At five texts no new view is created and only a toast is shown.
        if (textItems.size() >= MAX_TEXTS) {
            Toast.makeText(this, R.string.multytext_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        pause();
        // A view left by an add whose text was empty is dropped, so views and items keep one order.
        while (textContainer.getChildCount() > textItems.size()) textContainer.removeViewAt(textItems.size());
        // The new view becomes textView at once, so the dialog handlers and the style buttons act
        // on it.
        textView = new TextView(this);
        textView.setTextSize(28);
        textView.setTextColor(COLORS[0]);
        textView.setTypeface(FONTS.get(0));
        textView.setOnTouchListener(this::onTextTouch);
        textContainer.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // selectedIndex equal to the list size marks a view with no item yet; onTextTouch and the
        // style buttons ignore it.
        selectedIndex = textItems.size();
        EditText edit = new EditText(this);
        // The dialog cannot be dismissed by back or by an outside tap, so only OK or Cancel closes
        // it, and each one leaves the container and list in a known state.
        new AlertDialog.Builder(this).setTitle(R.string.multytext_add).setView(edit).setCancelable(false)
                .setPositiveButton(R.string.multytext_ok, new AddMultyTextActivity$7(this, edit))
                .setNegativeButton(R.string.multytext_cancel, new AddMultyTextActivity$8(this)).show();
    }

    void editText() {
        pause();
        // The view stays hidden while the dialog is open; OK with text or Cancel makes it visible
        // again.
        textView.setVisibility(View.INVISIBLE);
        EditText edit = new EditText(this);
        edit.setText(textView.getText());
        new AlertDialog.Builder(this).setTitle(R.string.multytext_edit).setView(edit).setCancelable(false)
                .setPositiveButton(R.string.multytext_ok, new AddMultyTextActivity$9(this, edit))
                .setNegativeButton(R.string.multytext_cancel, new AddMultyTextActivity$10(this)).show();
    }

    /** A touch selects a text and drags it; a tap on the text already selected edits it. */
    boolean onTextTouch(View v, MotionEvent event) {
        // The view's position in the container is also its index in textItems.
        int index = textContainer.indexOfChild(v);
        // Returning false for the pending new view lets the touch fall through to whatever lies
        // under it.
        if (index >= textItems.size()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            wasSelected = index == selectedIndex;
            dragged = false;
            // Example: a view at X 100 touched at raw X 250 gives touchX 150; a move to raw X 300
            // then places the view at X 150.
            touchX = event.getRawX() - v.getX();
            touchY = event.getRawY() - v.getY();
            selectTextItem(index);
            // Redraws the frames so only the touched view shows the selected background.
            refreshTextViews();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setX(event.getRawX() - touchX);
            v.setY(event.getRawY() - touchY);
            dragged = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP && !dragged && wasSelected) {
            editText();
        }
        return true;
    }

    void scaleText(float factor) {
        if (selectedIndex >= textItems.size()) return;
        // Scale is a drawing transform, so getWidth and getHeight stay unscaled; updateTextItem
        // stores the scale separately from the size.
        textView.setScaleX(textView.getScaleX() * factor);
        textView.setScaleY(textView.getScaleY() * factor);
    }

    /** Reads the text view at index into its item again; an empty text keeps the item's label and range. */
    void updateTextItem(int index, String text) {
        // The container child and the list item share the same index, so index must be below
        // textItems.size().
        TextView v = (TextView) textContainer.getChildAt(index);
        TextItem old = textItems.get(index);
        // As on adding: the position is measured from the video, not from the border around it.
        int offsetX = videoView.getHeight() > videoView.getWidth() ? (frameSize - videoView.getWidth()) / 2 : 0;
        int offsetY = videoView.getWidth() > videoView.getHeight() ? (frameSize - videoView.getHeight()) / 2 : 0;
        textItems.set(index, new TextItem(text.isEmpty() ? old.text : text, v.getRotation(), v.getWidth(), v.getHeight(),
                v.getX() - offsetX, v.getY() - offsetY, old.size, old.style, v.getScaleX(), v.getScaleY(),
                videoView.getHeight(), videoView.getWidth(), v.getX(), v.getY()));
    }

    /** Frames the selected text. */
    void refreshTextViews() {
        for (int i = 0; i < textContainer.getChildCount(); i++) {
            // Resource 0 removes the background, so every view except the selected one loses its
            // frame.
            textContainer.getChildAt(i).setBackgroundResource(i == selectedIndex ? R.drawable.multytext_selected : 0);
        }
    }

    void selectTextItem(int index) {
        selectedIndex = index;
        // Keeps textView pointing at the selected child, since the style buttons and dialogs act
        // through it.
        textView = (TextView) textContainer.getChildAt(index);
    }

    /** Back from a dialog: the player shows the start of the range. */
    void resumeEditing() {
        // Only the playback position moves; the range itself is left as it is.
        videoView.seekTo(startMs);
    }

    /** Shows and keeps the range [start, end] (ms); the bars are made once the duration is known. */
    void setPlaybackRange(int start, int end) {
        firstLoad = false;
        // The bars are built only once, on the first call, when durationMs is known, because their
        // bounds are fixed at construction.
        if (rangeSeekBar == null) {
            rangeSeekBar = new RangeSeekBar<Integer>(0, durationMs, this);
            rangeSeekBar.setNotifyWhileDragging(true);
            // With notifyWhileDragging on, each drag step calls back into this method, so the
            // labels and the timeline follow the thumbs as they move.
            rangeSeekBar.setOnRangeSeekBarChangeListener(this::setPlaybackRange);
            timelineSeekBar = new RangeSeekBarPlay<Integer>(0, durationMs, this);
            ViewGroup bars = (ViewGroup) findViewById(R.id.multytext_range);
            bars.addView(rangeSeekBar);
            bars.addView(timelineSeekBar);
        }
        // The range is stored in both the instance and the static fields, and later OK handlers
        // read it from there.
        startMs = selectedStart = start;
        endMs = selectedEnd = end;
        // The maximum is set before the minimum; keep this order when changing these calls.
        rangeSeekBar.setSelectedMaxValue(end);
        rangeSeekBar.setSelectedMinValue(start);
        timelineSeekBar.setSelectedMinValue(start);
        timelineSeekBar.setSelectedMaxValue(end);
        startTimeText.setText(formatTime(start));
        endTimeText.setText(formatTime(end));
        // Example: a range from 15000 to 75000 ms shows 00:15, 01:15 and a duration of 01:00.
        durationText.setText(formatTime(end - start));
    }

    /** Sizes the video view to the video's shape inside the square frame. */
    void fitOverlayToVideo(int viewHeight, int viewWidth, int frameSize) {
        // Until a prepare reports a size, both are 0 and would cause a division by zero below.
        if (videoWidth <= 0 || videoHeight <= 0) return;
        // Example: frameSize 1080 and a 1920 × 1080 video give width 1080 and height 1080 × 1080 /
        // 1920 = 607; a 1080 × 1920 video gives 607 × 1080.
        int width = videoWidth >= videoHeight ? frameSize : frameSize * videoWidth / videoHeight;
        int height = videoWidth >= videoHeight ? frameSize * videoHeight / videoWidth : frameSize;
        if (width != viewWidth || height != viewHeight) {
            // Layout params are replaced only when the size differs, so an already fitted view is
            // not laid out again.
            videoView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        }
    }

    static String formatTime(int ms) {
        // Example: 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, "02:05"; minutes do not
        // wrap at an hour, so 3600000 ms shows "60:00".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Plays the range; the play marker follows the video and stops at the range's end. */
    void togglePlay() {
        if (videoView.isPlaying()) {
            pause();
            return;
        }
        // A position before the range or at or past its end restarts from startMs; a position
        // inside the range resumes where it is.
        if (videoView.getCurrentPosition() < startMs || videoView.getCurrentPosition() >= endMs) videoView.seekTo(startMs);
        videoView.start();
        playButton.setBackgroundResource(R.drawable.pause_btn);
        // Starts the 100 ms polling loop that moves the play marker.
        followPlayback();
    }

    void followPlayback() {
        // The loop ends by itself once the video is paused or stopped, so pause needs no cancel.
        if (!videoView.isPlaying()) return;
        int position = videoView.getCurrentPosition();
        // The timeline's upper thumb serves as the play marker and never passes endMs.
        timelineSeekBar.setSelectedMaxValue(Math.min(position, endMs));
        if (position >= endMs) pause();
        else handler.postDelayed(this::followPlayback, 100);
    }

    void pause() {
        // The button icon is reset even when the video was not playing, so pause can be called
        // from any state.
        if (videoView.isPlaying()) videoView.pause();
        playButton.setBackgroundResource(R.drawable.play_btn);
    }

    /** Writes each text as an image where the text tasks read them and starts the job. */
    void saveTexts() {
        pause();
        // Clears the selection so no view keeps its frame background when it is drawn into its
        // image; after this the style buttons do nothing until a text is touched.
        selectedIndex = textItems.size();
        refreshTextViews();
        new File(TEXT_DIR).mkdirs();
        for (int i = 0; i < textItems.size(); i++) {
            // An empty string keeps each item's label and range but takes its latest position,
            // size and scale from the view.
            updateTextItem(i, "");
            TextView v = (TextView) textContainer.getChildAt(i);
            // The bitmap's side comes from the item's font field; Bitmap.createBitmap throws on a
            // side of 0 or less.
            int side = textItems.get(i).font;
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Moves to the bitmap's centre, applies the view's scale and moves back by half the
            // view's size, so the scaled text is centred. Example: side 400 with a 200 × 80 view
            // at scale 1.5 draws 300 × 120 from (50, 140).
            canvas.translate(side / 2f, side / 2f);
            canvas.scale(v.getScaleX(), v.getScaleY());
            canvas.translate(-v.getWidth() / 2f, -v.getHeight() / 2f);
            v.draw(canvas);
            String path = TEXT_DIR + "/image" + i + ".png";
            // try-with-resources closes the stream on success and on failure alike.
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save the text image", Toast.LENGTH_SHORT).show();
                // A failed write stops the save before the job starts; images written for earlier
                // indices stay in the folder.
                return;
            }
            // Registers each image with the media scanner; the callback does nothing.
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new AddMultyTextActivity$13(this));
        }
        TextItem.items.clear();
        // The static list is how the items reach the job; it is cleared first, so items from an
        // earlier save do not remain.
        TextItem.items.addAll(textItems);
        // The output folder comes from the stored "videofolder" setting and is created if absent.
        File folder = new File(new PathStore(this).getString("videofolder"));
        folder.mkdirs();
        FFmpegBroadCastReciever.totalTime = durationMs;
        FileHelper.putLong(this, FileHelper.KEY_DURATION, durationMs);
        // The job receives the input video, start "0", the full duration in ms and an output name
        // made unique by the current time, under the job type "textonvideo".
        new FFmpegBroadCastReciever().startAction(new String[]{videoUri, "0", "" + durationMs,
                folder.getAbsolutePath() + "/TextOnVideo" + System.currentTimeMillis() + ".mp4"}, "textonvideo", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending followPlayback ticks so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }

    static final class AddMultyTextActivity$2 implements MediaPlayer.OnErrorListener {
        final AddMultyTextActivity activity;

        AddMultyTextActivity$2(AddMultyTextActivity addMultyTextActivity) {
            this.activity = addMultyTextActivity;
        }

        /**
         * Returning false makes MediaPlayer go on to call the completion listener after an error.
         */
        public final boolean onError(MediaPlayer arg0, int arg1, int arg2) {
            return false;
        }
    }

    /**
     * OK handler of the add dialog; it turns the pending view into a finished item.
     */
    static final class AddMultyTextActivity$7 implements DialogInterface.OnClickListener {
        final AddMultyTextActivity activity;
        final EditText text;

        AddMultyTextActivity$7(AddMultyTextActivity addMultyTextActivity, EditText editText) {
            this.activity = addMultyTextActivity;
            this.text = editText;
        }

        /**
         * Whitespace-only input is ignored and the dialog just closes.
         */
        public final void onClick(DialogInterface dialog, int which) {
            // On whitespace-only input the empty view stays in the container, and the next addText
            // removes it.
            if (!this.text.getText().toString().trim().equalsIgnoreCase("")) {
                this.activity.currentText = this.text.getText().toString().trim();
                this.activity.textView.setText(this.activity.currentText);
                this.activity.textView.setVisibility(View.VISIBLE);
                // Centres the view in the square frame from its current measured size. Example:
                // frameSize 1080 and width 300 give X (1080 − 300) / 2 = 390.
                float dif = (this.activity.frameSize - this.activity.textView.getWidth()) / 2;
                float difH = (this.activity.frameSize - this.activity.textView.getHeight()) / 2;
                this.activity.textView.setX(dif);
                this.activity.textView.setY(difH);
                // An index below the list size means an existing item is being edited.
                if (this.activity.textItems.size() > this.activity.selectedIndex) {
                    // Guards updateTextItem, which reads the child at selectedIndex.
                    if (this.activity.textContainer.getChildCount() > 0) {
                        this.activity.updateTextItem(this.activity.selectedIndex, "");
                    }
                    this.activity.refreshTextViews();
                }
                // An index equal to the list size means a new item is being added.
                if (this.activity.selectedIndex == this.activity.textItems.size()) {
                    if (this.activity.textContainer.getChildCount() > 0) {
                        AddMultyTextActivity target = this.activity;
                        String label = this.activity.currentText;
                        // The stored position excludes the border around the video inside the square frame
                        if (target.videoView.getHeight() > target.videoView.getWidth()) {
                            // Example: frameSize 1080 and a video view 608 wide give offset (1080 -
                            // 608) / 2 = 236, so X is stored 236 smaller. The last two arguments keep
                            // the raw X and Y.
                            int offset = (target.frameSize - target.videoView.getWidth()) / 2;
                            // The new item takes startMs and endMs as they stand before the reset
                            // below, so the range chosen before adding belongs to this text.
                            target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                    target.textView.getHeight(), target.textView.getX() - offset, target.textView.getY(), target.startMs,
                                    target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                    target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                    target.textView.getY()));
                        } else if (target.videoView.getWidth() > target.videoView.getHeight()) {
                            // Landscape video has its border above and below, so Y is shifted instead.
                            int offset = (target.frameSize - target.videoView.getHeight()) / 2;
                            target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                    target.textView.getHeight(), target.textView.getX(), target.textView.getY() - offset, target.startMs,
                                    target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                    target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                    target.textView.getY()));
                        } else {
                            // Square video has no border, so no offset applies.
                            target.textItems.add(new TextItem(label, target.textView.getRotation(), target.textView.getWidth(),
                                    target.textView.getHeight(), target.textView.getX(), target.textView.getY(), target.startMs,
                                    target.endMs, target.textView.getScaleX(), target.textView.getScaleY(),
                                    target.videoView.getHeight(), target.videoView.getWidth(), target.textView.getX(),
                                    target.textView.getY()));
                        }
                        // After an add, the range returns to the whole video for the next item. Both
                        // seek bars, the three labels and the static selectedStart and selectedEnd
                        // must stay in step.
                        this.activity.startMs = 0;
                        this.activity.endMs = this.activity.durationMs;
                        this.activity.rangeSeekBar.setSelectedMaxValue(this.activity.endMs);
                        this.activity.rangeSeekBar.setSelectedMinValue(this.activity.startMs);
                        this.activity.startTimeText.setText(AddMultyTextActivity.formatTime(this.activity.startMs));
                        this.activity.endTimeText.setText(AddMultyTextActivity.formatTime(this.activity.endMs));
                        this.activity.durationText.setText(AddMultyTextActivity.formatTime(this.activity.endMs - this.activity.startMs));
                        this.activity.timelineSeekBar.setSelectedMinValue(this.activity.startMs);
                        this.activity.timelineSeekBar.setSelectedMaxValue(this.activity.endMs);
                        AddMultyTextActivity.selectedStart = this.activity.startMs;
                        AddMultyTextActivity.selectedEnd = this.activity.endMs;
                        // selectedIndex still holds the old list size, which is now the new item's
                        // index. Example: with two items it is 2, and the third item sits at 2, so
                        // the new text stays selected.
                        this.activity.selectTextItem(this.activity.selectedIndex);
                    }
                    this.activity.refreshTextViews();
                    // Moves playback to 0, the start of the range that was just reset.
                    this.activity.resumeEditing();
                }
            }
        }
    }

    /**
     * Cancel handler of the add dialog.
     */
    static final class AddMultyTextActivity$8 implements DialogInterface.OnClickListener {
        final AddMultyTextActivity activity;

        AddMultyTextActivity$8(AddMultyTextActivity addMultyTextActivity) {
            this.activity = addMultyTextActivity;
        }

        public final void onClick(DialogInterface dialog, int which) {
            // Discards the text view being edited and returns to editing.
            this.activity.textContainer.removeView(this.activity.textView);
            this.activity.refreshTextViews();
            this.activity.resumeEditing();
            // Cancel closes the dialog; the pending view is already gone and selectedIndex still
            // equals the list size.
            dialog.cancel();
        }
    }

    /**
     * OK handler of the edit dialog opened by a tap on the selected text.
     */
    static final class AddMultyTextActivity$9 implements DialogInterface.OnClickListener {
        final AddMultyTextActivity activity;
        final EditText text;

        AddMultyTextActivity$9(AddMultyTextActivity addMultyTextActivity, EditText editText) {
            this.activity = addMultyTextActivity;
            this.text = editText;
        }

        /**
         * Applies edited text to the selected item, if one exists.
         */
        public final void onClick(DialogInterface dialog, int which) {
            if (!this.text.getText().toString().trim().equalsIgnoreCase("")) {
                this.activity.currentText = this.text.getText().toString().trim();
                this.activity.textView.setText(this.activity.currentText);
                this.activity.textView.setVisibility(View.VISIBLE);
                if (this.activity.textItems.size() > this.activity.selectedIndex) {
                    if (this.activity.textContainer.getChildCount() > 0) {
                        // Passing the new text replaces the label; the item's range stays the
                        // same.
                        this.activity.updateTextItem(this.activity.selectedIndex, this.activity.currentText);
                    }
                    this.activity.refreshTextViews();
                    this.activity.resumeEditing();
                }
                // The range controls are re-synced to startMs and endMs even when no item was updated,
                // keeping the seek bars, labels and static selection in step.
                this.activity.rangeSeekBar.setSelectedMaxValue(this.activity.endMs);
                this.activity.rangeSeekBar.setSelectedMinValue(this.activity.startMs);
                this.activity.startTimeText.setText(AddMultyTextActivity.formatTime(this.activity.startMs));
                this.activity.endTimeText.setText(AddMultyTextActivity.formatTime(this.activity.endMs));
                this.activity.durationText.setText(AddMultyTextActivity.formatTime(this.activity.endMs - this.activity.startMs));
                this.activity.timelineSeekBar.setSelectedMinValue(this.activity.startMs);
                this.activity.timelineSeekBar.setSelectedMaxValue(this.activity.endMs);
                AddMultyTextActivity.selectedStart = this.activity.startMs;
                AddMultyTextActivity.selectedEnd = this.activity.endMs;
            }
        }
    }

    /**
     * Cancel handler of the edit dialog; the item in textItems is left unchanged.
     */
    static final class AddMultyTextActivity$10 implements DialogInterface.OnClickListener {
        final AddMultyTextActivity activity;

        AddMultyTextActivity$10(AddMultyTextActivity addMultyTextActivity) {
            this.activity = addMultyTextActivity;
        }

        /**
         * Cancelling restores the hidden text view and resumes editing unchanged.
         */
        public final void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            this.activity.textView.setVisibility(View.VISIBLE);
            this.activity.resumeEditing();
        }
    }

    /**
     * Completion callback for the media scan of each saved image.
     */
    static final class AddMultyTextActivity$13 implements MediaScannerConnection.OnScanCompletedListener {
        final AddMultyTextActivity activity;

        AddMultyTextActivity$13(AddMultyTextActivity addMultyTextActivity) {
            this.activity = addMultyTextActivity;
        }

        /**
         * Scan results are not used.
         */
        public final void onScanCompleted(String path, Uri uri) {
        }
    }

    /**
     * Prepared listener of the video view.
     */
    static final class AddMultyTextActivity$21 implements MediaPlayer.OnPreparedListener {
        final AddMultyTextActivity activity;

        AddMultyTextActivity$21(AddMultyTextActivity addMultyTextActivity) {
            this.activity = addMultyTextActivity;
        }

        /**
         * The first load records size and duration and selects the whole video. Later loads replay the
         * chosen range from its start.
         */
        public final void onPrepared(MediaPlayer mp) {
            if (this.activity.firstLoad) {
                this.activity.videoWidth = mp.getVideoWidth();
                this.activity.videoHeight = mp.getVideoHeight();
                this.activity.durationMs = mp.getDuration();
                // Makes the static end match the full duration before the bars are built.
                AddMultyTextActivity.selectedEnd = this.activity.durationMs;
                this.activity.setPlaybackRange(0, this.activity.durationMs);
                // start then pause renders a frame without playing. The seek shows the frame at 300
                // ms.
                this.activity.videoView.start();
                this.activity.videoView.pause();
                this.activity.videoView.seekTo(300);
            } else {
                // Later prepares keep the range that was chosen, redrawing the bars and labels
                // from startMs and endMs.
                this.activity.setPlaybackRange(this.activity.startMs, this.activity.endMs);
                this.activity.videoView.start();
                this.activity.videoView.pause();
                // The paused frame shown is the one at the start of the range.
                this.activity.videoView.seekTo((int) this.activity.startMs);
            }
            // The overlay is refitted after every prepare, since the view size may have changed.
            this.activity.fitOverlayToVideo(this.activity.videoView.getHeight(), this.activity.videoView.getWidth(), this.activity.frameSize);
        }
    }
}
