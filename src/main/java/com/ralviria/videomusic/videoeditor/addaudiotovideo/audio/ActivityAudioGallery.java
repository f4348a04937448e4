/*
 * Lists every audio file MediaStore reports and plays a chosen part of one. onCreate fills the
 * shared AudioItem.items list and, in the same order, a list of file names for the ListView, so a
 * row's position is also its index in AudioItem.items; taps go to TrackSelectListener.
 * togglePlayback starts or pauses mediaPlayer inside [startTime, endTime), while progressTask
 * polls every 100 ms to move playSeekBar and pauses playback at endTime. The trim receiver is
 * registered in onCreate and unregistered in onDestroy, which also releases the player and clears
 * AudioUtils.currentActivity if it still points here.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo.audio;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBarPlay;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast.TrimAudioBroadcast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioItem;
import unnamed.AudioUtils;
import unnamed.TimeFormatter2;

/**
 * Lists the audio files of the device. Tapping one opens the trim dialog (TrackSelectListener);
 * its Trim button hands the chosen part back to the caller with the extras path, starttime,
 * endtime and duration (ms, as strings), trimming it first when only a part is kept.
 */
public class ActivityAudioGallery extends Activity {
    /**
     * Static, so every instance shares them; togglePlayback and progressTask treat startTime to
     * endTime as the playable range, in the same milliseconds as MediaPlayer positions.
     */
    static int startTime, endTime, duration;
    static boolean notFlinging = true;
    MediaPlayer mediaPlayer;
    boolean isPlaying;
    int pos = -1;
    ArrayAdapter<String> audioAdapter;
    Dialog dialog;
    Uri selectedUri;
    Button cancelButton, trimButton, playPauseButton;
    /**
     * Percent from 0 to 100, divided by 100 into MediaPlayer's 0..1 gain: a progress of 50 gives
     * 0.5f on both channels.
     */
    float volume = 100.0f;
    TextView titleText, startTimeText, currentTimeText, endTimeText;
    /**
     * Where playback resumes; togglePlayback moves it back to startTime when it lies outside the
     * selection.
     */
    int playbackPosition;
    ViewGroup seekBarContainer;
    RangeSeekBar<Integer> rangeSeekBar;
    RangeSeekBarPlay<Integer> playSeekBar;
    final TimeFormatter2 timeFormatter = new TimeFormatter2();
    final Handler handler = new Handler();
    String trimSource;
    private final TrimAudioBroadcast trimReceiver = new TrimAudioBroadcast();

    final SeekBar.OnSeekBarChangeListener volumeChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The value is kept even with no player, so togglePlayback applies it when playback
            // next starts.
            volume = progress;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(volume / 100f, volume / 100f);
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Moves the playback bar while the selection plays, and stops playback at its end.
     */
    private final Runnable progressTask = new Runnable() {
        public void run() {
            // Stops the polling loop once playback is paused or the player has been released.
            if (!isPlaying || mediaPlayer == null) {
                return;
            }
            int now = mediaPlayer.getCurrentPosition();
            // At the end of the selection, togglePlayback pauses (isPlaying is still true) and
            // stores the current position, which is then replaced so the next play starts over.
            // With startTime 5000 and endTime 12000, a poll at 12050 pauses and sets
            // playbackPosition to 5000.
            if (now >= endTime) {
                togglePlayback();
                playbackPosition = startTime;
                return;
            }
            // The play bar's max marks the play position; its min was set to startTime when
            // playback began.
            playSeekBar.setSelectedMaxValue(now);
            currentTimeText.setText(timeFormatter.formatDuration(now));
            // Polling every 100 ms means the marker moves in steps of about that size and playback
            // can run up to that far past endTime.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_gallery);
        // TrimAudioBroadcast closes this screen once the trim it started has succeeded.
        AudioUtils.currentActivity = this;
        // Must stay paired with the unregisterReceiver call in onDestroy.
        registerReceiver(trimReceiver, new IntentFilter("com.ralviria.videomusic.videoeditor.TrimAudio"));
        // Cleared first so that row positions in the list line up with indexes in AudioItem.items.
        AudioItem.items.clear();
        List<String> names = new ArrayList<>();
        // The projection order fixes the column indexes read below: 0 is the file path and 1 is
        // the duration.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION}, null, null, null);
        // A null cursor leaves both lists empty, and the screen shows no rows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AudioItem.items.add(new AudioItem(cursor.getString(0), cursor.getLong(1)));
                names.add(new File(cursor.getString(0)).getName());
            }
            cursor.close();
        }
        audioAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ListView list = (ListView) findViewById(R.id.audio_list);
        list.setAdapter(audioAdapter);
        list.setOnItemClickListener(new TrackSelectListener(this));
        list.setOnScrollListener(new ListScrollListener(this));
    }

    /**
     * Plays the selection from where it was paused (or from its start), or pauses it.
     */
    void togglePlayback() {
        // Needs mediaPlayer, playSeekBar and playPauseButton to be set, which only happens once a
        // track has been chosen.
        if (isPlaying) {
            isPlaying = false;
            // The position is saved before pausing so the next play continues from here.
            playbackPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            playPauseButton.setBackgroundResource(R.drawable.trim_play);
        } else {
            // With startTime 5000 and endTime 12000, a saved 7000 resumes at 7000, while 12000 or
            // 3000 restarts at 5000.
            if (playbackPosition < startTime || playbackPosition >= endTime) {
                playbackPosition = startTime;
            }
            isPlaying = true;
            mediaPlayer.seekTo(playbackPosition);
            // The volume is applied again because it may have changed while nothing was playing.
            mediaPlayer.setVolume(volume / 100f, volume / 100f);
            mediaPlayer.start();
            // The min is set before the max; setSelectedMinValue pushes the max up to at least the
            // min, and the max then lands on the play position.
            playSeekBar.setSelectedMinValue(startTime);
            playSeekBar.setSelectedMaxValue(playbackPosition);
            playSeekBar.setVisibility(View.VISIBLE);
            playPauseButton.setBackgroundResource(R.drawable.pause_btn);
            // Posted immediately, so the marker updates right away instead of after the first 100
            // ms delay.
            handler.post(progressTask);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending progressTask run before the player is released.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
        }
        // Cleared only if it still refers to this activity, so a newer screen that has taken its
        // place keeps its entry.
        if (AudioUtils.currentActivity == this) {
            AudioUtils.currentActivity = null;
        }
        unregisterReceiver(trimReceiver);
        super.onDestroy();
    }
}
