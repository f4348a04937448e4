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

/**
 * Places up to five texts on a square frame over the video ("videouri"), each with its own font,
 * colour, size, position and time range. The range bar sets the range of the next text added.
 * Saving writes each text as textdir/image{i}.png, where ApplyText*ImageTask reads them, and
 * starts the textonvideo job.
 */
public class AddMultyTextActivity extends Activity {

    public static AddMultyTextActivity instance;
    static int selectedStart, selectedEnd;
    static final int MAX_TEXTS = 5;
    static final String TEXT_DIR = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/textdir";
    static final int[] COLORS = {Color.WHITE, Color.YELLOW, Color.RED, Color.GREEN, Color.CYAN, Color.BLACK};
    static final List<Typeface> FONTS = Arrays.asList(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE);

    String videoUri;
    MvideoView videoView;
    ViewGroup textContainer;
    TextView textView;
    String currentText;
    List<TextItem> textItems = new ArrayList<TextItem>();
    /** Index of the selected text; textItems.size() while a new one is being added. */
    int selectedIndex;
    int frameSize, videoWidth, videoHeight, durationMs, startMs, endMs;
    boolean firstLoad = true;
    RangeSeekBar<Integer> rangeSeekBar;
    RangeSeekBarPlay<Integer> timelineSeekBar;
    TextView startTimeText, endTimeText, durationText;
    Button playButton;
    Handler handler = new Handler();
    float touchX, touchY;
    boolean dragged, wasSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_multy_text);
        instance = this;
        videoUri = getIntent().getStringExtra("videouri");
        frameSize = getResources().getDisplayMetrics().widthPixels;
        findViewById(R.id.multytext_frame).setLayoutParams(new LinearLayout.LayoutParams(frameSize, frameSize));
        videoView = (MvideoView) findViewById(R.id.multytext_videoview);
        textContainer = (ViewGroup) findViewById(R.id.multytext_container);
        startTimeText = (TextView) findViewById(R.id.multytext_start);
        endTimeText = (TextView) findViewById(R.id.multytext_end);
        durationText = (TextView) findViewById(R.id.multytext_duration);
        playButton = (Button) findViewById(R.id.multytext_play);

        videoView.setOnPreparedListener(new AddMultyTextActivity$21(this));
        videoView.setOnErrorListener(new AddMultyTextActivity$2(this));
        videoView.setOnCompletionListener(mp -> pause());
        videoView.setVideoURI(Uri.parse(videoUri));
        playButton.setOnClickListener(v -> togglePlay());
        findViewById(R.id.multytext_back).setOnClickListener(v -> finish());
        findViewById(R.id.multytext_save).setOnClickListener(v -> saveTexts());
        findViewById(R.id.multytext_add).setOnClickListener(v -> addText());
        findViewById(R.id.multytext_font).setOnClickListener(v -> {
            if (selectedIndex < textItems.size()) textView.setTypeface(FONTS.get((FONTS.indexOf(textView.getTypeface()) + 1) % FONTS.size()));
        });
        findViewById(R.id.multytext_color).setOnClickListener(v -> {
            if (selectedIndex >= textItems.size()) return;
            int i = 0;
            while (i < COLORS.length && COLORS[i] != textView.getCurrentTextColor()) i++;
            textView.setTextColor(COLORS[(i + 1) % COLORS.length]);
        });
        findViewById(R.id.multytext_bigger).setOnClickListener(v -> scaleText(1.25f));
        findViewById(R.id.multytext_smaller).setOnClickListener(v -> scaleText(0.8f));
    }

    void addText() {
        if (textItems.size() >= MAX_TEXTS) {
            Toast.makeText(this, R.string.multytext_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        pause();
        // A view left by an add whose text was empty is dropped, so views and items keep one order.
        while (textContainer.getChildCount() > textItems.size()) textContainer.removeViewAt(textItems.size());
        textView = new TextView(this);
        textView.setTextSize(28);
        textView.setTextColor(COLORS[0]);
        textView.setTypeface(FONTS.get(0));
        textView.setOnTouchListener(this::onTextTouch);
        textContainer.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selectedIndex = textItems.size();
        EditText edit = new EditText(this);
        new AlertDialog.Builder(this).setTitle(R.string.multytext_add).setView(edit).setCancelable(false)
                .setPositiveButton(R.string.multytext_ok, new AddMultyTextActivity$7(this, edit))
                .setNegativeButton(R.string.multytext_cancel, new AddMultyTextActivity$8(this)).show();
    }

    void editText() {
        pause();
        textView.setVisibility(View.INVISIBLE);
        EditText edit = new EditText(this);
        edit.setText(textView.getText());
        new AlertDialog.Builder(this).setTitle(R.string.multytext_edit).setView(edit).setCancelable(false)
                .setPositiveButton(R.string.multytext_ok, new AddMultyTextActivity$9(this, edit))
                .setNegativeButton(R.string.multytext_cancel, new AddMultyTextActivity$10(this)).show();
    }

    /** A touch selects a text and drags it; a tap on the text already selected edits it. */
    boolean onTextTouch(View v, MotionEvent event) {
        int index = textContainer.indexOfChild(v);
        if (index >= textItems.size()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            wasSelected = index == selectedIndex;
            dragged = false;
            touchX = event.getRawX() - v.getX();
            touchY = event.getRawY() - v.getY();
            selectTextItem(index);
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
        textView.setScaleX(textView.getScaleX() * factor);
        textView.setScaleY(textView.getScaleY() * factor);
    }

    /** Reads the text view at index into its item again; an empty text keeps the item's label and range. */
    void updateTextItem(int index, String text) {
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
            textContainer.getChildAt(i).setBackgroundResource(i == selectedIndex ? R.drawable.multytext_selected : 0);
        }
    }

    void selectTextItem(int index) {
        selectedIndex = index;
        textView = (TextView) textContainer.getChildAt(index);
    }

    /** Back from a dialog: the player shows the start of the range. */
    void resumeEditing() {
        videoView.seekTo(startMs);
    }

    /** Shows and keeps the range [start, end] (ms); the bars are made once the duration is known. */
    void setPlaybackRange(int start, int end) {
        firstLoad = false;
        if (rangeSeekBar == null) {
            rangeSeekBar = new RangeSeekBar<Integer>(0, durationMs, this);
            rangeSeekBar.setNotifyWhileDragging(true);
            rangeSeekBar.setOnRangeSeekBarChangeListener(this::setPlaybackRange);
            timelineSeekBar = new RangeSeekBarPlay<Integer>(0, durationMs, this);
            ViewGroup bars = (ViewGroup) findViewById(R.id.multytext_range);
            bars.addView(rangeSeekBar);
            bars.addView(timelineSeekBar);
        }
        startMs = selectedStart = start;
        endMs = selectedEnd = end;
        rangeSeekBar.setSelectedMaxValue(end);
        rangeSeekBar.setSelectedMinValue(start);
        timelineSeekBar.setSelectedMinValue(start);
        timelineSeekBar.setSelectedMaxValue(end);
        startTimeText.setText(formatTime(start));
        endTimeText.setText(formatTime(end));
        durationText.setText(formatTime(end - start));
    }

    /** Sizes the video view to the video's shape inside the square frame. */
    void fitOverlayToVideo(int viewHeight, int viewWidth, int frameSize) {
        if (videoWidth <= 0 || videoHeight <= 0) return;
        int width = videoWidth >= videoHeight ? frameSize : frameSize * videoWidth / videoHeight;
        int height = videoWidth >= videoHeight ? frameSize * videoHeight / videoWidth : frameSize;
        if (width != viewWidth || height != viewHeight) {
            videoView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        }
    }

    static String formatTime(int ms) {
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    /** Plays the range; the play marker follows the video and stops at the range's end. */
    void togglePlay() {
        if (videoView.isPlaying()) {
            pause();
            return;
        }
        if (videoView.getCurrentPosition() < startMs || videoView.getCurrentPosition() >= endMs) videoView.seekTo(startMs);
        videoView.start();
        playButton.setBackgroundResource(R.drawable.pause_btn);
        followPlayback();
    }

    void followPlayback() {
        if (!videoView.isPlaying()) return;
        int position = videoView.getCurrentPosition();
        timelineSeekBar.setSelectedMaxValue(Math.min(position, endMs));
        if (position >= endMs) pause();
        else handler.postDelayed(this::followPlayback, 100);
    }

    void pause() {
        if (videoView.isPlaying()) videoView.pause();
        playButton.setBackgroundResource(R.drawable.play_btn);
    }

    /** Writes each text as an image where the text tasks read them and starts the job. */
    void saveTexts() {
        pause();
        selectedIndex = textItems.size();
        refreshTextViews();
        new File(TEXT_DIR).mkdirs();
        for (int i = 0; i < textItems.size(); i++) {
            updateTextItem(i, "");
            TextView v = (TextView) textContainer.getChildAt(i);
            int side = textItems.get(i).font;
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(side / 2f, side / 2f);
            canvas.scale(v.getScaleX(), v.getScaleY());
            canvas.translate(-v.getWidth() / 2f, -v.getHeight() / 2f);
            v.draw(canvas);
            String path = TEXT_DIR + "/image" + i + ".png";
            try (FileOutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not save the text image", Toast.LENGTH_SHORT).show();
                return;
            }
            MediaScannerConnection.scanFile(this, new String[]{path}, null, new AddMultyTextActivity$13(this));
        }
        TextItem.items.clear();
        TextItem.items.addAll(textItems);
        File folder = new File(new PathStore(this).getString("videofolder"));
        folder.mkdirs();
        FFmpegBroadCastReciever.totalTime = durationMs;
        FileHelper.putLong(this, FileHelper.KEY_DURATION, durationMs);
        new FFmpegBroadCastReciever().startAction(new String[]{videoUri, "0", "" + durationMs,
                folder.getAbsolutePath() + "/TextOnVideo" + System.currentTimeMillis() + ".mp4"}, "textonvideo", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        instance = null;
    }
}
