package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;
import com.ralviria.videomusic.videoeditor.R;

final class TextPreviewActivity$2 implements MediaPlayer.OnCompletionListener {

	final TextPreviewActivity activity;

	TextPreviewActivity$2(TextPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Rewinds to the start and resets the button, then syncs the seek bar to the position
		// after the rewind.
		this.activity.videoView.seekTo(0);
		this.activity.playButton.setBackgroundResource(R.drawable.play_btn);
		this.activity.seekBar.setProgress(this.activity.videoView.getCurrentPosition());
	}
}
