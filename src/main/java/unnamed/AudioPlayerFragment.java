/*
 * Shows the shared audio list through AudioListAdapter and, when a row's edit action is chosen,
 * plays that file in a dialog with a seek bar, play/pause button, time label, native ad and close
 * button. The one MediaPlayer field is released and recreated for each dialog. updateProgress and
 * ProgressTask form a loop on the handler that moves the seek bar and time label about once a
 * second while playback runs. The dialog's listeners share state with that loop through fields
 * such as seekBar, timeView, playButton, count and showRemaining, which each new dialog replaces
 * or resets. onDestroy clears pending ticks before releasing the player.
 */
package unnamed;

import com.ralviria.videomusic.videoeditor.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.io.File;

public final class AudioPlayerFragment extends Fragment {
    ListView listView;
    AudioListAdapter adapter;
    /**
     * Starts as a blank player, so the first release in onItemAction and the one in onDestroy have
     * an object to act on.
     */
    private MediaPlayer player = new MediaPlayer();
    private SeekBar seekBar;
    AudioManager audioManager;
    /**
     * Current playback position in milliseconds, refreshed on each tick and formatted as elapsed
     * time.
     */
    private long startTime = 0L;
    private long duration = 0L;
    /**
     * Posts the once-a-second ProgressTask ticks; onDestroy removes every pending one.
     */
    private final Handler handler = new Handler();
    ImageButton playButton;
    TextView timeView;
    int dialogHeight;
    /**
     * Play button taps since the current dialog opened; its parity picks pause or resume.
     */
    int count = 0;
    /**
     * Taps on the time label. It is never reset, so the elapsed or remaining choice carries over
     * to later dialogs.
     */
    int timeTapCount = 0;
    private String remainingText;
    boolean showRemaining;
    private NativeAd nativeAd;

    /**
     * One tick. updateProgress runs first and schedules the next tick while playback continues;
     * the label is updated afterwards.
     */
    final class ProgressTask implements Runnable {

        @Override
        public final void run() {
            updateProgress();
            startTime = player.getCurrentPosition();
            // Current position minus duration is negative, for example 30,000 - 180,000 = -150,000
            // ms; every minus sign is removed from the formatted text and a single "-" prepended,
            // giving a countdown label.
            remainingText = MediaUtils.formatTimeShort(player.getCurrentPosition() - player.getDuration());
            String substring = remainingText.replaceAll("-", "");
            if (showRemaining) {
                timeView.setText("-" + substring);
            } else {
                timeView.setText(MediaUtils.formatDuration(startTime));
            }
            // Once playback stops, for example at the end of the file, the button switches back to
            // the play image.
            if (!player.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.audio_active_play_dialog);
            }
        }
    }

    /**
     * Moves the seek bar and schedules the next tick only while playing, so the loop ends by
     * itself; every start of playback must call this again to restart it.
     */
    public final void updateProgress() {
        seekBar.setProgress(player.getCurrentPosition());
        if (player.isPlaying()) {
            handler.postDelayed(new ProgressTask(), 1000L);
        } else {
            player.pause();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_audios, container, false);
        listView = (ListView) rootView.findViewById(R.id.audios_list);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Dialog height is a third of the screen height on tablets, a third of the width on
        // wider-than-tall screens and a fifth of the height otherwise, for example 1920 / 5 = 384
        // px on a 1080x1920 phone.
        final int width = display.getWidth();
        final int height = display.getHeight();
        if (AdIds.isTablet(getActivity())) {
            dialogHeight = height / 3;
        } else if (width > height) {
            dialogHeight = width / 3;
        } else {
            dialogHeight = height / 5;
        }

        adapter = new AudioListAdapter(getActivity(), new AudioListAdapter.ItemActionListener() {
            @Override
            public final void onItemAction(final int position) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // Routes the hardware volume keys to the music stream; audioManager is kept for
                // the dialog's own volume key handling.
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                // The previous player is released before the chosen file gets a new one, so the
                // field holds one player at a time.
                player.release();
                player = MediaPlayer.create(getActivity(), Uri.parse(MediaUtils.audioPaths.get(position)));
                if (player.isPlaying()) player.pause();
                // Reset so that the first play button tap in this dialog pauses.
                count = 0;
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_audio_play);
                // Back does not close the dialog by default; the key listener below pauses
                // playback and dismisses it instead.
                dialog.setCancelable(false);
                dialog.show();
                // The dialog spans the display width less 10 px and the height chosen in
                // onCreateView.
                dialog.getWindow().setLayout(width - 10, dialogHeight);
                // Without dimming, the list behind the dialog stays at full brightness.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                final LinearLayout adContainer = (LinearLayout) dialog.findViewById(R.id.dialog_ad);
                nativeAd = new NativeAd(getContext(), AdIds.nativeAdId);
                // The ad loads asynchronously and is rendered into the dialog's container only on
                // success; errors leave the container empty.
                nativeAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        View adView = NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_120);
                        adContainer.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                nativeAd.loadAd();

                // Same path-to-name extraction as the list rows; names longer than 20 characters
                // show their first 20 followed by "...mp3".
                String a = DelimitedText.substringBetween(MediaUtils.audioPaths.get(position), "/", ".");
                TextView titleView = (TextView) dialog.findViewById(R.id.audios_title);
                ImageButton cencelButton = (ImageButton) dialog.findViewById(R.id.cencel);
                timeView = (TextView) dialog.findViewById(R.id.time);
                playButton = (ImageButton) dialog.findViewById(R.id.active_play);

                if (MediaUtils.audioPaths.get(position) != null) {
                    if (a.length() > 20) {
                        titleView.setText(a.substring(0, 20) + "...mp3");
                    } else {
                        titleView.setText(a);
                    }

                    seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
                    // The bar's maximum is the duration in milliseconds, so its progress values
                    // are player positions.
                    seekBar.setMax(player.getDuration());
                    duration = player.getDuration();
                    startTime = player.getCurrentPosition();
                    player.start();
                    // Starting playback before updateProgress means the tick loop sees a playing
                    // player and keeps scheduling.
                    updateProgress();

                    playButton.setBackgroundResource(R.drawable.audio_active_pause);
                    seekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public final boolean onTouch(View v, MotionEvent event) {
                            if (player.isPlaying()) {
                                SeekBar sb = (SeekBar) v;
                                player.seekTo(sb.getProgress());
                            }
                            return false;
                        }
                    });
                    playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // An odd count pauses and an even count resumes. The count is reset
                            // whenever a dialog opens.
                            count++;
                            if (count % 2 != 0) {
                                player.pause();
                                // Syncs the bar to where playback paused, since the tick loop
                                // stops once the player is no longer playing.
                                seekBar.setProgress(player.getCurrentPosition());
                                playButton.setBackgroundResource(R.drawable.audio_active_play_dialog);
                            } else {
                                player.start();
                                // Resuming must restart the tick loop, which ended when playback
                                // paused.
                                updateProgress();
                                playButton.setBackgroundResource(R.drawable.audio_active_pause);
                            }

                        }
                    });

                    cencelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {

                            if (player.isPlaying()) {
                                player.pause();
                            }
                            if (MediaUtils.audioPaths.contains(MediaUtils.audioPaths.get(position))) {
                                MediaUtils.deleteRecursively(new File(MediaUtils.audioPaths.get(position)));
                                MediaUtils.audioPaths.clear();
                                MediaUtils.scanAudioFiles(new File(new PathStore(getActivity()).getString("audiofolder")));
                                listView.setAdapter(adapter);
                                dialog.dismiss();
                            }
                        }
                    });

                    timeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            timeTapCount++;
                            if (timeTapCount % 2 != 0) {
                                showRemaining = true;
                            } else {
                                showRemaining = false;
                            }
                        }
                    });

                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                if (player.isPlaying()) player.pause();
                                dialog.dismiss();
                            }

                            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                            }
                            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                            }
                            return true;
                        }
                    });
                }
            }
        });
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public final void onResume() {
        // Refreshes the rows on return, so changes made to the shared path list while away are
        // shown.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Pending ticks are removed before the release, so no ProgressTask runs against a released
        // player.
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }
}
