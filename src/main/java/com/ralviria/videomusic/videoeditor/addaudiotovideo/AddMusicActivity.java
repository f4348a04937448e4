/*
 * Previews a video with picked music and then hands both to a background service that adds the
 * music to the video. The gallery fills AudioUtils.tasks, and its first task is shared state for
 * the rest of the class: the preview loop, the sliders, the window bar, the trim dialog and save
 * all read or write it. Once the music player is prepared, the window is reset to the whole music,
 * and the video and music start together from zero. While the preview plays, previewTask sets the
 * music volume every 200 ms, depending on whether the video position is inside the window. Save
 * copies the same task and the slider values into the service intent.
 */
package com.ralviria.videomusic.videoeditor.addaudiotovideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.Process.AddAudioWithVideoProcess;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audio.ActivityAudioGallery;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBar;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.audioseekcutter.RangeSeekBarPlay;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast.AddAudioWithVideoBroadcast;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.broadcast.TrimAudioBroadcast;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.videorangeseekbar.WindowedSeekBar;

import java.io.File;

import unnamed.AudioUtils;
import unnamed.FileHelper;
import unnamed.PathStore;
import unnamed.TimeFormatter2;
import unnamed.TrimTask;
import android.app.ProgressDialog;
import com.ralviria.videomusic.videoeditor.addaudiotovideo.Process.TrimAudioProcess;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Puts music on the video given as "videouri": the music is picked (and cut) in
 * ActivityAudioGallery, can be cut again in the trim dialog, plays with the video from its start,
 * with one volume inside the window chosen on the WindowedSeekBar and another outside it. Save
 * hands it to AddAudioWithVideoProcess and opens FinalActivity.
 */
public class AddMusicActivity extends Activity {
    /**
     * Static handle to the latest instance. onDestroy clears it only while it still points to this
     * activity, so an older instance being destroyed does not clear a newer one.
     */
    public static AddMusicActivity instance;
    VideoView videoPlayer;
    /**
     * musicPlayer plays the picked music along with the video. trimPlayer plays the picked audio
     * file inside the trim dialog. It is created in showTrimDialog and released, then set to null,
     * by the cancel button, the done button, a dialog cancel or onDestroy.
     */
    MediaPlayer musicPlayer, trimPlayer;
    /**
     * While true, trimProgressTask keeps rescheduling itself; stopTrimProgress clears it.
     */
    boolean isTrimPlaying;
    Dialog dialog;
    /**
     * Runs trimProgressTask. onDestroy and the cancel button remove everything still pending on
     * it.
     */
    final Handler playbackHandler = new Handler();
    // The kept part of the music, in ms of the picked audio file.
    int trimStart, trimEnd;
    String audioPath, videoPath;
    /**
     * The playback bar of the trim dialog. Its min is held at trimStart and its max follows the
     * play position, so the filled span shows how far the selection has played.
     */
    RangeSeekBarPlay<Integer> trimSeekBar;
    TextView trimStartText, trimEndText, trimPositionText, durationText, rangeStartText, rangeEndText;
    Button trimPlayButton;
    final TimeFormatter2 timeFormatter = new TimeFormatter2();
    // Volume sliders 0..99; 99 is full volume on the 1 - log(100 - v) / log(100) curve.
    int musicVolume = 99, overallVolume = 99, rangeVolume = 99, outsideVolume = 99;
    SeekBar musicSeekBar;
    /**
     * musicDuration is the prepared music length in ms. rangeMin and rangeMax map the window bar's
     * 0..100 thumbs to ms; rangeMin is never assigned here and stays 0, and rangeMax is set to
     * musicDuration once the music is prepared.
     */
    long musicDuration, rangeMin, rangeMax;
    /**
     * Stays 0 until the VideoView is prepared; save stores whatever value it holds.
     */
    int videoDuration;
    WindowedSeekBar windowedSeekBar;
    /**
     * Registered in onCreate for the TrimAudio action and unregistered in onDestroy; what it does
     * on a broadcast lies in TrimAudioBroadcast.
     */
    private final TrimAudioBroadcast trimReceiver = new TrimAudioBroadcast();
    // The task of the music picked before the gallery was opened again, if any.
    private TrimTask previousTask;

    /**
     * While the preview plays: moves the music bar and sets the window or outside volume.
     */
    private final Runnable previewTask = new Runnable() {
        public void run() {
            // The loop ends when there is no music or the video has stopped; playMusic posts it
            // again when the preview restarts.
            if (musicPlayer == null || !videoPlayer.isPlaying()) {
                return;
            }
            int now = videoPlayer.getCurrentPosition();
            musicSeekBar.setProgress(musicPlayer.getCurrentPosition());
            // rangeStart and rangeEnd are compared directly with the video position in ms, and
            // both ends count as inside the window.
            TrimTask task = AudioUtils.tasks.get(0);
            int v = now >= task.rangeStart && now <= task.rangeEnd ? rangeVolume : outsideVolume;
            // Worked values: v = 99 gives 1 - log(1)/log(100) = 1.0, v = 90 gives 1 -
            // log(10)/log(100) = 0.5, and v = 0 gives 0. The sliders cap v at 99, so 100 - v never
            // reaches 0.
            float f = (float) (1.0D - Math.log(100 - v) / Math.log(100D));
            musicPlayer.setVolume(f, f);
            // Posted on the VideoView. playMusic removes any pending copy before posting, so only
            // one loop runs at a time.
            videoPlayer.postDelayed(this, 200);
        }
    };

    /**
     * While the trim dialog plays: moves the playback bar and stops at the end of the selection.
     */
    private final Runnable trimProgressTask = new Runnable() {
        public void run() {
            // Stops once playback is paused or the trim player has been dropped.
            if (!isTrimPlaying || trimPlayer == null) {
                return;
            }
            int now = trimPlayer.getCurrentPosition();
            // Reaching the end of the selection pauses through toggleTrimPlayback, which clears
            // isTrimPlaying, removes this callback and resets the play button.
            if (now >= trimEnd) {
                toggleTrimPlayback(AddMusicActivity.this);
                return;
            }
            // Only the max moves, so the span from trimStart to the current position fills as the
            // selection plays.
            trimSeekBar.setSelectedMaxValue(now);
            trimPositionText.setText(timeFormatter.formatDuration(now));
            playbackHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music);
        instance = this;
        videoPath = getIntent().getStringExtra("videouri");
        videoPlayer = (VideoView) findViewById(R.id.add_music_video);
        // The video length is known only after preparation; save passes videoDuration on.
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoDuration = mp.getDuration();
            }
        });
        videoPlayer.setVideoPath(videoPath);
        musicSeekBar = (SeekBar) findViewById(R.id.add_music_progress);
        durationText = (TextView) findViewById(R.id.add_music_duration);
        rangeStartText = (TextView) findViewById(R.id.add_music_range_start);
        rangeEndText = (TextView) findViewById(R.id.add_music_range_end);
        windowedSeekBar = (WindowedSeekBar) findViewById(R.id.add_music_window);
        // The window listener writes into the two thumb labels and the action label, and stores
        // the chosen window in the task.
        windowedSeekBar.setSeekBarChangeListener(new AddMusicActivity$9(this, (TextView) findViewById(R.id.add_music_thumb1),
                (TextView) findViewById(R.id.add_music_thumb2), (TextView) findViewById(R.id.add_music_action)));
        ((SeekBar) findViewById(R.id.add_music_volume)).setOnSeekBarChangeListener(new AddMusicActivity$18(this));
        ((SeekBar) findViewById(R.id.add_music_range_volume)).setOnSeekBarChangeListener(new AddMusicActivity$16(this));
        ((SeekBar) findViewById(R.id.add_music_outside_volume)).setOnSeekBarChangeListener(new AddMusicActivity$17(this));
        // Keeps the current task aside and empties the list, so the gallery's new pick becomes
        // task 0. onActivityResult puts the kept task back if nothing is picked.
        findViewById(R.id.add_music_pick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pausePreview();
                previousTask = AudioUtils.tasks.isEmpty() ? null : AudioUtils.tasks.get(0);
                AudioUtils.tasks.clear();
                startActivityForResult(new Intent(AddMusicActivity.this, ActivityAudioGallery.class), 1);
            }
        });
        // With no music picked the button only starts the video. With music, a paused preview
        // restarts from zero through startPreview instead of resuming.
        findViewById(R.id.add_music_play).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (videoPlayer.isPlaying()) {
                    pausePreview();
                } else if (musicPlayer != null) {
                    startPreview();
                } else {
                    videoPlayer.start();
                }
            }
        });
        findViewById(R.id.add_music_trim).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showTrimDialog();
            }
        });
        findViewById(R.id.add_music_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                save();
            }
        });
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(trimReceiver, new IntentFilter("com.ralviria.videomusic.videoeditor.TrimAudio"));
    }

    /**
     * The gallery returns the picked audio ("path") and the kept part ("starttime", "endtime", ms);
     * the music that plays is the file of the task it added, the cut copy or the audio itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, missing data or an empty task list restores the earlier task, if there was
        // one. The current music player is left as it is.
        if (resultCode != RESULT_OK || data == null || AudioUtils.tasks.isEmpty()) {
            AudioUtils.tasks.clear();
            if (previousTask != null) {
                AudioUtils.tasks.add(previousTask);
            }
            return;
        }
        audioPath = data.getStringExtra("path");
        // parseInt throws NumberFormatException on a missing or non-numeric extra, and nothing
        // here catches it.
        trimStart = Integer.parseInt(data.getStringExtra("starttime"));
        trimEnd = Integer.parseInt(data.getStringExtra("endtime"));
        // The old player is released before it is replaced.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = new MediaPlayer();
        // Preparation is asynchronous; AddMusicActivity$8 finishes the setup and starts the
        // preview.
        musicPlayer.setOnPreparedListener(new AddMusicActivity$8(this));
        try {
            // Plays the task's outputPath rather than the "path" extra, so a cut copy plays
            // whenever the gallery made one.
            musicPlayer.setDataSource(AudioUtils.tasks.get(0).outputPath);
            musicPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            musicPlayer.release();
            musicPlayer = null;
            Toast.makeText(this, "Cannot play this audio", Toast.LENGTH_SHORT).show();
            return;
        }
        // The panel is shown only after preparation has started without an exception.
        findViewById(R.id.add_music_panel).setVisibility(View.VISIBLE);
    }

    /**
     * previewTask stops by itself on its next run, because the video is no longer playing.
     */
    void pausePreview() {
        videoPlayer.pause();
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * The dialog to cut the picked audio again: a range bar over the whole file with a playback
     * bar under it, play/pause, cancel and trim.
     */
    void showTrimDialog() {
        // Pausing first keeps the preview from sounding under the dialog.
        pausePreview();
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_audio_trim);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Touching outside does not close the dialog. The back key still cancels it, which runs
        // AddMusicActivity$14.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.audio_trim_title)).setText(new File(audioPath).getName());
        dialog.findViewById(R.id.audio_trim_volume).setVisibility(View.GONE);
        trimStartText = (TextView) dialog.findViewById(R.id.audio_trim_start);
        trimEndText = (TextView) dialog.findViewById(R.id.audio_trim_end);
        trimPositionText = (TextView) dialog.findViewById(R.id.audio_trim_current);
        trimPlayButton = (Button) dialog.findViewById(R.id.audio_trim_play);
        // A new player is made each time the dialog opens. It is prepared synchronously, so
        // playback can start at once.
        trimPlayer = new MediaPlayer();
        try {
            trimPlayer.setDataSource(audioPath);
            trimPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            trimPlayer.release();
            trimPlayer = null;
            dialog.dismiss();
            Toast.makeText(this, "Cannot play this audio", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both bars span the whole picked file, from 0 to the task's audio duration in ms, not
        // just the kept part.
        int length = (int) AudioUtils.tasks.get(0).audio.duration;
        RangeSeekBar<Integer> rangeBar = new RangeSeekBar<>(0, length, this);
        trimSeekBar = new RangeSeekBarPlay<>(0, length, this);
        rangeBar.setOnRangeSeekBarChangeListener(new AddMusicActivity$15(this));
        ViewGroup bars = (ViewGroup) dialog.findViewById(R.id.audio_trim_bars);
        bars.addView(trimSeekBar);
        bars.addView(rangeBar);
        // The selection opens on the current kept part, for example 5000..20000 ms of a 60000 ms
        // file.
        rangeBar.setSelectedMinValue(trimStart);
        rangeBar.setSelectedMaxValue(trimEnd);
        // Stays hidden until toggleTrimPlayback starts playback.
        trimSeekBar.setVisibility(View.INVISIBLE);
        trimStartText.setText(timeFormatter.formatDuration(trimStart));
        trimEndText.setText(timeFormatter.formatDuration(trimEnd));
        trimPositionText.setText(timeFormatter.formatDuration(trimStart));
        trimPlayButton.setOnClickListener(new AddMusicActivity$13(this));
        dialog.findViewById(R.id.audio_trim_cancel).setOnClickListener(new AddMusicActivity$10(this));
        dialog.findViewById(R.id.audio_trim_done).setOnClickListener(new AddMusicActivity$11(this));
        dialog.setOnCancelListener(new AddMusicActivity$14(this));
    }

    /**
     * Starts the add-audio job on the picked music and shows its progress in FinalActivity.
     */
    void save() {
        pausePreview();
        // The folder path comes from the "videofolder" key in PathStore. mkdirs creates the folder
        // if it is absent, and its result is not checked.
        File folder = new File(new PathStore(this).getString("videofolder"));
        folder.mkdirs();
        // The current time in ms makes each saved file name distinct.
        String out = folder.getAbsolutePath() + "/AddAudio" + System.currentTimeMillis() + ".mp4";
        // Needs a picked music, because get(0) throws on an empty task list.
        TrimTask task = AudioUtils.tasks.get(0);
        // Resets the static counter kept by the broadcast class before the job starts.
        AddAudioWithVideoBroadcast.receiveCount = 0;
        // Stores the video length under FileHelper.KEY_DURATION for later reads.
        FileHelper.putLong(this, FileHelper.KEY_DURATION, (long) videoDuration);
        Intent intent = new Intent(this, AddAudioWithVideoProcess.class);
        intent.putExtra("videopath", videoPath);
        // Sends the task's outputPath, so a cut copy is used if one exists. The window goes in ms
        // and both volumes as raw slider values 0..99.
        intent.putExtra("audiopath", task.outputPath);
        intent.putExtra("outputpath", out);
        intent.putExtra("range_start", task.rangeStart);
        intent.putExtra("range_end", task.rangeEnd);
        intent.putExtra("range_volume", rangeVolume);
        intent.putExtra("outside_volume", outsideVolume);
        startService(intent);
        // FinalActivity opens at once while the service keeps running.
        Intent finalIntent = new Intent(this, FinalActivity.class);
        finalIntent.putExtra("flag", "audio");
        startActivity(finalIntent);
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before the players are released, so neither loop touches a
        // released player.
        playbackHandler.removeCallbacksAndMessages(null);
        videoPlayer.removeCallbacks(previewTask);
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (trimPlayer != null) {
            trimPlayer.release();
            trimPlayer = null;
        }
        unregisterReceiver(trimReceiver);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The music is ready: the window is the whole music, and the preview starts from the top.
     */
    static void showWholeMusic(AddMusicActivity a) {
        // Sets the bar's view width from its current width before placing the thumbs at 0 and 100
        // percent.
        a.windowedSeekBar.setViewWidth(a.windowedSeekBar.getWidth());
        a.windowedSeekBar.setLeftThumb(0);
        a.windowedSeekBar.setRightThumb(100);
        AudioUtils.tasks.get(0).rangeStart = 0;
        // The window becomes the whole music; for example, 180000 ms of music gives a window of
        // 0..180000.
        AudioUtils.tasks.get(0).rangeEnd = a.musicDuration;
        a.startPreview();
    }

    /**
     * Video and music play together from the top.
     */
    void startPreview() {
        // Both players seek to zero before either starts. playMusic runs last, so its posted
        // previewTask finds the video already playing.
        rewindMusicBar(this);
        rewindVideo(this);
        rewindMusic(this);
        playVideo(this);
        playMusic(this);
    }

    /**
     * The music bar goes back to the start.
     */
    static void rewindMusicBar(AddMusicActivity a) {
        a.musicSeekBar.setProgress(0);
    }

    /**
     * The video goes back to the start.
     */
    static void rewindVideo(AddMusicActivity a) {
        a.videoPlayer.seekTo(0);
    }

    /**
     * The music goes back to the start.
     */
    static void rewindMusic(AddMusicActivity a) {
        if (a.musicPlayer != null) {
            a.musicPlayer.seekTo(0);
        }
    }

    /**
     * The video plays.
     */
    static void playVideo(AddMusicActivity a) {
        a.videoPlayer.start();
    }

    /**
     * The music plays with it, its volume following the window.
     */
    static void playMusic(AddMusicActivity a) {
        if (a.musicPlayer != null) {
            a.musicPlayer.start();
            // Removing any pending copy before posting keeps a single previewTask loop however
            // often the preview restarts.
            a.videoPlayer.removeCallbacks(a.previewTask);
            a.videoPlayer.post(a.previewTask);
        }
    }

    /**
     * The trim dialog's preview stops moving its bar.
     */
    static void stopTrimProgress(AddMusicActivity a) {
        a.isTrimPlaying = false;
        a.playbackHandler.removeCallbacks(a.trimProgressTask);
    }

    /**
     * Plays the selection in the trim dialog from its start, or pauses it.
     */
    static void toggleTrimPlayback(AddMusicActivity a) {
        if (a.isTrimPlaying) {
            stopTrimProgress(a);
            a.trimPlayer.pause();
            a.trimPlayButton.setBackgroundResource(R.drawable.trim_play);
        } else {
            a.isTrimPlaying = true;
            // Always plays from trimStart, never from the point where it was paused.
            a.trimPlayer.seekTo(a.trimStart);
            a.trimPlayer.start();
            // Min and max both sit at trimStart, so the bar starts empty.
            a.trimSeekBar.setSelectedMinValue(a.trimStart);
            a.trimSeekBar.setSelectedMaxValue(a.trimStart);
            a.trimSeekBar.setVisibility(View.VISIBLE);
            a.trimPlayButton.setBackgroundResource(R.drawable.pause_btn);
            a.playbackHandler.post(a.trimProgressTask);
        }
    }

    /**
     * The released trim player is dropped.
     */
    static void dropTrimPlayer(AddMusicActivity a) {
        // Only clears the reference; every caller releases the player first.
        a.trimPlayer = null;
    }

    static final class AddMusicActivity$8 implements android.media.MediaPlayer.OnPreparedListener {
        public final void onPrepared(MediaPlayer mediaplayer) {
            // Stores the player passed to the listener in musicPlayer.
            activity.musicPlayer = mediaplayer;
            // convert the slider value to a logarithmic volume
            float f1 = (float)(1.0D - Math.log(100 - activity.musicVolume) / Math.log(100D));
            activity.musicPlayer.setVolume(f1, f1);
            // The bar max is in ms, matching the progress that previewTask sets from
            // getCurrentPosition.
            activity.musicSeekBar.setMax(activity.musicPlayer.getDuration());
            activity.musicDuration = activity.musicPlayer.getDuration();
            // Shares the length through the static AudioUtils.audioDuration.
            AudioUtils.audioDuration = activity.musicDuration;
            // showWholeMusic uses musicDuration, not rangeMax, so rangeMax can be set afterwards.
            // The window bar's mapping reads rangeMax only when a thumb moves.
            AddMusicActivity.showWholeMusic(activity);
            activity.rangeMax = activity.musicDuration;
            activity.durationText.setText(AudioUtils.formatTime((int)activity.musicDuration));
        }

        AddMusicActivity$8(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$9 implements WindowedSeekBar.RangeSeekBarListener {
        public final void onStateChanged(int i) {
            // Only state 2 writes to the action label.
            if(i == 2)
                actionText.setText((new StringBuilder("Action Stop ")).append(i).toString());
        }

        public final void onRangeChanged(int i, int j, int k) {
            // Maps thumb percent to ms. With rangeMin 0 and rangeMax 180000, i = 25 gives 1800 *
            // 25 = 45000 and j = 75 gives 135000.
            long l = (long)(activity.rangeMin + ((double)(activity.rangeMax - activity.rangeMin) / 100D) * (double)i);
            long l1 = (long)(activity.rangeMin + ((double)(activity.rangeMax - activity.rangeMin) / 100D) * (double)j);
            thumb1Text.setText((new StringBuilder("Thumb 1 Value :")).append(i).append(" % ").toString());
            thumb2Text.setText((new StringBuilder("Thumb 2 Value :")).append(j).append(" %").toString());
            activity.rangeStartText.setText(activity.timeFormatter.formatDuration(l));
            activity.rangeEndText.setText(activity.timeFormatter.formatDuration(l1));
            // k == 1 only writes the label. k == 2 stores the window, but only when exactly one
            // task exists; other values change only the labels.
            if(k == 1)
                actionText.setText((new StringBuilder("Action Stop ")).append(k).toString());
            else
            if(k == 2 && AudioUtils.tasks.size() == 1)
            {
                AudioUtils.tasks.get(0).rangeStart = l;
                AudioUtils.tasks.get(0).rangeEnd = l1;
            }
        }

        final TextView thumb1Text;
        final TextView thumb2Text;

        AddMusicActivity$9(AddMusicActivity addmusicactivity, TextView textview, TextView textview1, TextView textview2) {
            activity = addmusicactivity;
            thumb1Text = textview;
            thumb2Text = textview1;
            actionText = textview2;
        }

        private final AddMusicActivity activity;
        private final TextView actionText;
    }

    static final class AddMusicActivity$10 implements View.OnClickListener {
        AddMusicActivity$10(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onClick(View view) {
            // Releases the dialog's player, if there is one, before the dialog closes.
            if(activity.trimPlayer != null) {
                activity.trimPlayer.release();
                AddMusicActivity.dropTrimPlayer(activity);
            }
            activity.dialog.dismiss();
            // Restarts the preview from zero in the same order as startPreview.
            AddMusicActivity.rewindMusicBar(activity);
            AddMusicActivity.rewindVideo(activity);
            AddMusicActivity.rewindMusic(activity);
            AddMusicActivity.playVideo(activity);
            AddMusicActivity.playMusic(activity);
            // Clears isTrimPlaying and the trim callback; removeCallbacksAndMessages then drops
            // anything else pending on playbackHandler.
            AddMusicActivity.stopTrimProgress(activity);
            activity.playbackHandler.removeCallbacksAndMessages(null);
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$11 implements View.OnClickListener {
        AddMusicActivity$11(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onClick(View view) {
            // The chosen part is written to the task before the length check, so it stays even
            // when the check returns early.
            TrimTask trimtask2 = AudioUtils.tasks.get(0);
            trimtask2.trimStart = activity.trimStart;
            trimtask2.trimEnd = activity.trimEnd;
            if(activity.trimPlayer != null) {
                activity.trimPlayer.release();
                AddMusicActivity.dropTrimPlayer(activity);
                AddMusicActivity.stopTrimProgress(activity);
            }
            // A selection of 1 ms or less shows a message and returns with the dialog still open.
            if(activity.trimEnd - activity.trimStart <= 1) {
                Toast.makeText(activity, activity.getString(0x7f10010a), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a selection shorter than the whole file starts a cut. Choosing the whole file
            // just closes the dialog and leaves outputPath as it is.
            if(activity.trimEnd - activity.trimStart < AudioUtils.tasks.get(0).audio.duration)
            {
                TrimAudioBroadcast.receiveCount = 0;
                // The name is "trim" plus the current ms, and the extension is the text after the
                // last dot of audioPath; for example, song.mp3 gives mp3.
                String s = AudioUtils.buildOutputPath((new StringBuilder("trim")).append(System.currentTimeMillis()).toString(), activity.audioPath.toString().trim().substring(1 + activity.audioPath.toString().trim().lastIndexOf("."), activity.audioPath.toString().trim().length()));
                // Set before the service starts, so save and any later player of the task use the
                // cut file.
                AudioUtils.tasks.get(0).outputPath = s;
                Intent intent = new Intent(activity, TrimAudioProcess.class);
                // The service gets the start and the length rather than the end. For example,
                // 5000..20000 sends 5000 and 15000 ms, both formatted by AudioUtils.formatTime.
                intent.putExtra("trim_start_time", AudioUtils.formatTime(activity.trimStart));
                intent.putExtra("trim_end_time", AudioUtils.formatTime(activity.trimEnd - activity.trimStart));
                intent.putExtra("inputpath", activity.audioPath.toString());
                intent.putExtra("outputpath", s);
                activity.startService(intent);
                // Kept in the static AudioUtils.progressDialog, where code outside this class can
                // reach it.
                AudioUtils.progressDialog = new ProgressDialog(activity);
                AudioUtils.progressDialog.setTitle("wait");
                AudioUtils.progressDialog.show();
            }
            activity.dialog.dismiss();
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$13 implements View.OnClickListener {
        AddMusicActivity$13(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onClick(View view) {
            try {
                // Any exception from hiding the bar or from the next call is only
                // logged.
                activity.trimSeekBar.setVisibility(View.INVISIBLE);
                // Starting playback shows the bar again; pausing leaves it hidden.
                AddMusicActivity.toggleTrimPlayback(activity);
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$14 implements android.content.DialogInterface.OnCancelListener {
        AddMusicActivity$14(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onCancel(DialogInterface dialoginterface) {
            // On a back-key cancel the trim player is released, but unlike the cancel button the
            // preview does not restart.
            if(activity.trimPlayer != null) {
                activity.trimPlayer.release();
                AddMusicActivity.dropTrimPlayer(activity);
                AddMusicActivity.stopTrimProgress(activity);
            }
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$15 implements RangeSeekBar.OnRangeChangeListener {
        AddMusicActivity$15(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onRangeChanged(Object obj, Object obj1) {
            Integer integer = (Integer)obj;
            Integer integer1 = (Integer)obj1;
            activity.trimStartText.setText(activity.timeFormatter.formatDuration(integer.intValue()));
            activity.trimEndText.setText(activity.timeFormatter.formatDuration(integer1.intValue()));
            activity.trimPositionText.setText((new StringBuilder()).append("").append(activity.timeFormatter.formatDuration(integer.intValue())).toString());
            // The done button reads these values when it cuts.
            activity.trimStart = integer.intValue();
            activity.trimEnd = integer1.intValue();
            // While not playing, the playback bar shows the whole selection.
            activity.trimSeekBar.setSelectedMinValue(integer);
            activity.trimSeekBar.setSelectedMaxValue(integer1);
            // Moving a thumb during playback pauses it, hides the playback bar and resets the play
            // button; the next play starts from the new trimStart.
            if(activity.isTrimPlaying) {
                AddMusicActivity.stopTrimProgress(activity);
                activity.trimSeekBar.setVisibility(View.INVISIBLE);
                activity.trimPlayer.pause();
                activity.trimPlayButton.setBackgroundResource(0x7f08005e);
            }
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$16 implements android.widget.SeekBar.OnSeekBarChangeListener {
        AddMusicActivity$16(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
            f = 0.0F;
        }

        public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
            try {
                // 100 is clamped to 99, so 100 - v stays above 0 in the log.
                int j = i == 100 ? 99 : i;
                activity.rangeVolume = j;
                // Applies at once only while the video plays inside the window; otherwise
                // previewTask uses the new value on its next run. Exceptions are swallowed after
                // rangeVolume has already been stored.
                if(activity.videoPlayer.getCurrentPosition() >= AudioUtils.tasks.get(0).rangeStart && activity.videoPlayer.getCurrentPosition() <= AudioUtils.tasks.get(0).rangeEnd && activity.videoPlayer.isPlaying()) {
                    float f1 = (float)(1.0D - Math.log(100 - activity.rangeVolume) / Math.log(100D));
                    f = f1;
                    activity.musicPlayer.setVolume(f1, f1);
                }
            }
            catch(Exception exception) {
            }
        }

        public final void onStartTrackingTouch(SeekBar seekbar) {
        }

        public final void onStopTrackingTouch(SeekBar seekbar) {
        }

        float f;
        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$17 implements android.widget.SeekBar.OnSeekBarChangeListener {

        AddMusicActivity$17(AddMusicActivity addmusicactivity1) {
            activity = addmusicactivity1;
        }

        public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
            float f;
            if(i == 100)
                i = 99;
            // Also sets musicVolume, which the next prepared music player starts with.
            activity.musicVolume = i;
            activity.outsideVolume = i;
            // Applies at once when the position is at or past rangeEnd, or at or before
            // rangeStart, while the video plays. Unlike the other two sliders, no exception is
            // caught here.
            if(activity.videoPlayer.getCurrentPosition() >= AudioUtils.tasks.get(0).rangeEnd && activity.videoPlayer.isPlaying())
            {
                f = (float)(1.0D - Math.log(100 - activity.outsideVolume) / Math.log(100D));
                activity.musicPlayer.setVolume(f, f);
            }
            if(activity.videoPlayer.getCurrentPosition() <= AudioUtils.tasks.get(0).rangeStart && activity.videoPlayer.isPlaying())
            {
                f = (float)(1.0D - Math.log(100 - activity.outsideVolume) / Math.log(100D));
                activity.musicPlayer.setVolume(f, f);
            }
        }

        public final void onStartTrackingTouch(SeekBar seekbar) {
        }

        public final void onStopTrackingTouch(SeekBar seekbar) {
        }

        private final AddMusicActivity activity;
    }

    static final class AddMusicActivity$18 implements android.widget.SeekBar.OnSeekBarChangeListener {
        AddMusicActivity$18(AddMusicActivity addmusicactivity) {
            activity = addmusicactivity;
        }

        public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
            try {
                // Capped at 99 for the same log curve.
                i = Math.min(i, 99);
                // Sets all four volumes, so this slider overrides the window and outside choices
                // until those sliders move again.
                activity.musicVolume = i;
                activity.overallVolume = i;
                activity.rangeVolume = i;
                activity.outsideVolume = i;
                f = (float)(1.0D - Math.log(100 - i) / Math.log(100D));
                // Applied at once wherever the position is; previewTask then reapplies the window
                // or outside value, now equal. Without a music player the exception is ignored and
                // the volumes stay stored.
                activity.musicPlayer.setVolume(f, f);
            }
            catch(Exception exception) {
            }
        }

        public final void onStartTrackingTouch(SeekBar seekbar) {
        }

        public final void onStopTrackingTouch(SeekBar seekbar) {
        }

        float f;
        private final AddMusicActivity activity;
    }
}
