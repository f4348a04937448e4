package com.dorsalia.ffmpeg.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppTracker;

/**
 * Started by every job when it ends, with "flag" 2 (done) or 3 (failed) and "intent" "video";
 * records the flag that FinalActivity reads back through AppTracker.getSuccessFlagVideo.
 */
public class SucessFlagGetService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppTracker.getInstance(this).setSuccessFlagVideo(intent.getIntExtra("flag", 0));
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
