package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class TextPreviewActivity$10 implements MediaPlayer.OnPreparedListener {

	final TextPreviewActivity activity;

	TextPreviewActivity$10(TextPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Only the first load reads the duration into the field and the static copy. Later loads
		// reuse the stored durationMs as the seek bar maximum.
		if (this.activity.firstLoad) {
			this.activity.durationMs = mp.getDuration();
			TextPreviewActivity.savedDuration = (long) this.activity.durationMs;
			this.activity.setSeekMax(this.activity.durationMs);
			this.activity.videoView.start();
			this.activity.videoView.pause();
			this.activity.videoView.seekTo(300);
		} else {
			this.activity.setSeekMax(this.activity.durationMs);
			this.activity.videoView.start();
			this.activity.videoView.pause();
			this.activity.videoView.seekTo(0);
		}

	}
}
