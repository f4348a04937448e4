/*
 * Shows the scanned videos in a list and plays a chosen one in a dialog with a seek bar, time
 * labels, a play/pause toggle, volume keys and a native ad. Choosing a video rebuilds the shared
 * videoView, seekBar, toggle and text fields for the new dialog, so every listener and
 * progressRunnable act on the most recent dialog. progressRunnable reposts itself on mHandler
 * every 100 ms until removeCallbacks stops it, which seeking and dismissing both do. Deleting from
 * the dialog refreshes the shared MediaUtils.videoPaths list before it rebinds the adapter.
 */
package unnamed;

import com.ralviria.videomusic.videoeditor.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.io.File;

public final class VideoFragment extends Fragment {

    /**
     * Dialog height in pixels, derived from the screen size in onCreateView.
     */
    int dialogHeight;
    int screenHeight;
    int screenWidth;
    VideoView videoView;
    /**
     * Static, so it holds the list view of the most recently created fragment; DeleteClickListener
     * rebinds the adapter through it.
     */
    public static ListView listView;
    Uri uri;
    ImageView toggleIcon;
    ImageButton playButton;
    private Handler mHandler = new Handler();
    private MediaUtils mediaUtils = new MediaUtils();
    /**
     * Tap counter whose parity picks the toggle action; it is reset to 0 each time a dialog opens,
     * so the first tap (1, odd) pauses and the second (2, even) resumes.
     */
    int count = 0;
    private SeekBar seekBar;
    private TextView positionText,durationText;
    VideoListAdapter adapter;
    AudioManager audioManager;
    /**
     * Replaced by a new ad each time a player dialog opens.
     */
    private NativeAd nativeAd;
    // Updates seek bar to show play progress
    private Runnable progressRunnable = new ProgressUpdater();


    /**
     * Deletes the file at the given videoPaths index, clears and rescans the folder stored under
     * videofolder, and rebinds the adapter so the list redraws; dismissing the dialog then stops
     * progress updates through its dismiss listener.
     */
    final class DeleteClickListener implements OnClickListener{
        private final int position;
        private final Dialog dialog;
        public DeleteClickListener(int position, Dialog dialog) {
            this.position = position;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if (MediaUtils.videoPaths.contains(MediaUtils.videoPaths.get(position))) {
                MediaUtils.deleteRecursively(new File((MediaUtils.videoPaths.get(position))));
                MediaUtils.videoPaths.clear();
                // The rescan only refills the list because the clear just before it emptied the
                // shared list.
                MediaUtils.scanVideoFiles(new File(new PathStore(getActivity()).getString("videofolder")));
                listView.setAdapter(adapter);

                dialog.dismiss();
            }
        }
    }

    /**
     * Closes the dialog, sets MediaUtils.exitRequested to true and then finishes the host
     * activity.
     */
    final class ExitClickListener implements OnClickListener{
        private final Dialog dialog;
        private final int position;

        public ExitClickListener(Dialog dialog, int position) {
            this.dialog = dialog;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MediaUtils.exitRequested = true;
            getActivity().finish();
        }
    }

    /**
     * Class for handling click on toggle button for play pause
     *
     */
    final class PlayPauseClickListener implements OnClickListener {
        /**
         * Even counts resume playback and restart the progress poller, odd counts pause; the
         * poller keeps running while paused and shows the play icon, so only resuming needs to
         * restart it.
         */
        @Override
        public void onClick(View v) {
            count++;
            if (count % 2 == 0) {
                videoView.start();
                startProgressUpdates();
                toggleIcon.setBackgroundResource(R.drawable.ic_pause_white_24dp);
                // Changes toggle to pause name
            } else {
                videoView.pause();
                toggleIcon.setBackgroundResource(R.drawable.ic_play_arrow_white_24dp);
                // Changes toggle to its initial state name
            }

        }
    }


    /**
     * Starts progress updates
     */
    private void startProgressUpdates() {
        // Removing first keeps a single callback chain; posting twice would update the views at
        // double rate.
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 100);
    }

    /**
     * Class for handling seek bar start move stop etc states
     */
    final class SeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

        // This method is called when progress is changing
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stops polling while the thumb is dragged; otherwise each tick would pull the thumb
            // back to the playing position.
            mHandler.removeCallbacks(progressRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mHandler.removeCallbacks(progressRunnable);
            // Progress is in milliseconds because the poller sets the max to the video duration,
            // so it maps straight to seekTo.
            videoView.seekTo(VideoFragment.this.seekBar.getProgress());
            startProgressUpdates();
        }
    }

    /**
     * Class for updating
     *
     */
    final class ProgressUpdater implements Runnable {
        /**
         * Each tick copies position and duration into the seek bar and the text, reposts itself
         * 100 ms later, and sets the toggle icon from isPlaying, so the icon also flips to play
         * when the video ends or is paused.
         */
        @Override
        public void run() {
            seekBar.setProgress(videoView.getCurrentPosition());
            seekBar.setMax(videoView.getDuration());
            mHandler.postDelayed(this, 100);
            durationText.setText(MediaUtils.formatDuration(videoView.getDuration()));
            positionText.setText(MediaUtils.formatDuration(videoView.getCurrentPosition()));
            if (videoView.isPlaying()) {
                toggleIcon.setBackgroundResource(R.drawable.ic_pause_white_24dp);

            }
            if (!videoView.isPlaying()) {
                toggleIcon.setBackgroundResource(R.drawable.ic_play_arrow_white_24dp);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_video, container, false);

        listView = (ListView) rootView.findViewById(R.id.VideoListView);

        Display display;
        display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();  // deprecated
        screenHeight = display.getHeight();
        // Landscape dialogs are width / 2.1 high and portrait ones height / 1.5; a 1920 by 1080
        // screen gives 914 px, and a 1080 by 1920 one gives 1280 px.
        if (screenWidth > screenHeight) {
            dialogHeight = (int) (screenWidth / 2.1);
        } else
        {
            dialogHeight = (int) (screenHeight / 1.5);
        }
        adapter = new VideoListAdapter(getActivity(),new VideoListAdapter.VideoSelectListener() {
            @Override
            public void onVideoSelected(final int position) {

                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // Routes the hardware volume keys to the music stream while the activity is in
                // front.
                getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
                final Dialog videoDialog = new Dialog(getActivity());
                videoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                videoDialog.setContentView(R.layout.media_player_dialogue);
                // Not cancelable, so neither back nor an outside touch closes it on its own;
                // VolumeKeyListener closes it on back.
                videoDialog.setCancelable(false);
                videoDialog.show();
                // The width is the screen width less 10 px, and the size is applied after show().
                videoDialog.getWindow().setLayout(screenWidth - 10, (int) (dialogHeight));
                WindowManager.LayoutParams lp = videoDialog.getWindow().getAttributes();
                lp.screenBrightness = 50f;
                videoDialog.getWindow().setAttributes(lp);
                final LinearLayout container = (LinearLayout) videoDialog.findViewById(R.id.native_ad_container);

                nativeAd = new NativeAd(getContext(), AdIds.nativeAdId);
                // The ad view is added to the dialog's container only when loading succeeds; on
                // error the container stays empty.
                nativeAd.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        View adView = NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_100);
                        container.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                // Request an ad
                nativeAd.loadAd();

                videoView = (VideoView) videoDialog.findViewById(R.id.VideoView);
                toggleIcon = (ImageView) videoDialog.findViewById(R.id.d1);
                playButton = (ImageButton) videoDialog.findViewById(R.id.playButton);
                seekBar = (SeekBar) videoDialog.findViewById(R.id.SeekBar);
                positionText = (TextView) videoDialog.findViewById(R.id.currentTime);
                durationText = (TextView) videoDialog.findViewById(R.id.endTime);
                String name = DelimitedText.substringBetween(MediaUtils.videoPaths.get(position), "/", ".");

                TextView videoName = (TextView) videoDialog.findViewById(R.id.Name);
                ImageButton crossButton = (ImageButton) videoDialog.findViewById(R.id.cancel);

                uri = Uri.parse(MediaUtils.videoPaths.get(position));
                videoView.setVideoURI(uri);
                videoView.start();
                // Playback has just started, so the counter restarts at 0 and the next toggle tap
                // pauses.
                count = 0;
                startProgressUpdates();
                // A 25-character name shows its first 20 characters followed by ..., 23 in all;
                // names of 20 or fewer characters show unchanged.
                if (name.length() > 20) {
                    videoName.setText(name.substring(0, 20) + "...");
                } else {
                    videoName.setText(name);

                }
                seekBar.setOnSeekBarChangeListener(new SeekListener());
                toggleIcon.setOnClickListener(new PlayPauseClickListener());
                // playButton closes the activity and crossButton deletes the playing file, each
                // through the listeners above.
                playButton.setOnClickListener(new ExitClickListener(videoDialog,position));
                crossButton.setOnClickListener(new DeleteClickListener(position,videoDialog));

                videoDialog.setOnKeyListener(new VolumeKeyListener(videoDialog));
                videoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Stops the self-reposting poller, which would otherwise keep reading the
                        // closed dialog's views every 100 ms.
                        mHandler.removeCallbacks(progressRunnable);
                    }
                });
            }
        });
        listView.setAdapter(adapter);
        return rootView;
    }
    /**
     * Handles keys while the dialog has focus; returning true for every key means the dialog
     * consumes them all.
     */
    final class VolumeKeyListener implements OnKeyListener{

        private final Dialog dialog;

        public VolumeKeyListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Back pauses and dismisses, and dismissing stops progress updates through the dismiss
            // listener.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                videoView.pause();
                dialog.dismiss();
                toggleIcon.setBackgroundResource(R.drawable.ic_pause_white_24dp);
                return true;
            }
            // Volume changes only on ACTION_DOWN, so a press and its release give one step, not
            // two; FLAG_SHOW_UI shows the system volume panel.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, // Stream type.
                        AudioManager.ADJUST_RAISE, // Direction to adjust the volume.
                        AudioManager.FLAG_SHOW_UI); // Show a toast describing the new volume level.

            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, // Stream type.
                        AudioManager.ADJUST_LOWER, // Direction to adjust the volume.
                        AudioManager.FLAG_SHOW_UI); // Show a toast describing the new volume level.

            }
            return true;
        }
    }
}
