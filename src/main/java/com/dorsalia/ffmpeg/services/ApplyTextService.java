/*
 * Foreground Android service that starts a text-overlay export. onStartCommand reads the video
 * path, trim times, output path and image-entry list from the Intent. It records the pid of the
 * process named for this service and starts one task thread chosen by the entry count. The tasks
 * read textDirPath for their PNG inputs and use servicePid to kill the process when they finish.
 */
package com.dorsalia.ffmpeg.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;
import com.ralviria.videomusic.videoeditor.R;

public class ApplyTextService extends Service {

	List<String> allPaths;

	/**
	 * Fixed directory holding image0.png onward, read by every image task.
	 */
	String textDirPath = "/sdcard/Android/data/"
			+ "com.ralviria.videomusic.videoeditor" + "/.files/textdir";

	/**
	 * Static so the task threads can reach it; it stays 0 until a matching process is found.
	 */
	static int servicePid;
	Notification notification;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Intent notificationIntent = new Intent(this, FinalActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification = new NotificationCompat.Builder(this)
				.setContentTitle("Videos Editor Notification")
				.setContentText("Video generation in Progress...")
				.setTicker("Notification!")
				.setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent).setOngoing(true)
				.setAutoCancel(true)
				.setSmallIcon(R.mipmap.ic_launcher).build();
		// Foreground status with an ongoing notification keeps the export running while the app is
		// in the background.
		startForeground(2291, notification);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		String uriPath = intent.getStringExtra("videoUri");
		String startTime = intent.getStringExtra("startTime");
		String endTime = intent.getStringExtra("endTime");
		String outputPath = intent.getStringExtra("outputPath");

		allPaths = intent.getStringArrayListExtra("allPathStringList");
		ActivityManager manager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> service = manager
				.getRunningServices(1000);

		// Remember the pid of this service's process so the task can kill it when done
		for (int i = 0; i < service.size(); i++) {
			// Process names are matched by substring, so when several match, the last one found
			// wins.
			if (service.get(i).process.contains("ApplyTextService")) {
				servicePid = service.get(i).pid;
			}
		}

		Thread thread;
		// The entry count picks the task: zero is a plain trim, and one to five use the matching
		// overlay variant.
		if (allPaths.size() <= 0) {
			thread = new Thread(new ApplyTextNoImageTask(this, uriPath,
					startTime, endTime, outputPath, ApplyTextService.this));
		}
		else if (allPaths.size() == 1) {
			thread = new Thread(new ApplyTextOneImageTask(this, allPaths,
					uriPath, startTime, endTime, outputPath,
					ApplyTextService.this));
		} else if (allPaths.size() == 2) {
			thread = new Thread(new ApplyTextTwoImageTask(this, allPaths,
					uriPath, startTime, endTime, outputPath,
					ApplyTextService.this));
		} else if (allPaths.size() == 3) {
			thread = new Thread(new ApplyTextThreeImageTask(this, allPaths,
					uriPath, startTime, endTime, outputPath,
					ApplyTextService.this));
		} else if (allPaths.size() == 4) {
			thread = new Thread(new ApplyTextFourImageTask(this, allPaths,
					uriPath, startTime, endTime, outputPath,
					ApplyTextService.this));
		}

		else if (allPaths.size() == 5) {
			thread = new Thread(new ApplyTextFiveImageTask(this, allPaths,
					uriPath, startTime, endTime, outputPath,
					ApplyTextService.this));
		} else {
			// More than five entries: no thread starts and no result is reported.
			return Service.START_NOT_STICKY;
		}
		thread.start();

		// Not sticky: if the system kills the service, it is not restarted with a null Intent.
		return Service.START_NOT_STICKY;
	}
}
