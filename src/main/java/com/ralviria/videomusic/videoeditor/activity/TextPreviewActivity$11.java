package com.ralviria.videomusic.videoeditor.activity;

import android.media.MediaPlayer;

final class TextPreviewActivity$11 implements MediaPlayer.OnErrorListener {

	final TextPreviewActivity activity;

	TextPreviewActivity$11(TextPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// False means the error is unhandled, so the completion listener runs as well.
		return false;
	}
}
