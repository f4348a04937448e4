/*
 * Runs as a foreground service that applies an FFmpeg hue adjustment to a video on a background
 * thread. onStartCommand finds the pid of the running service process whose name contains
 * "filterser". It reads the input and output paths and the three hue values from the intent, then
 * starts a thread that runs the command through Videokit. The outcome is reported by a broadcast
 * with action "com.dorsalia.ffmpeg.videoeditorfilter", by starting SucessFlagGetService with flag
 * 2 or 3 and through AppTracker, before the process is killed.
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

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;

import unnamed.AppTracker;
import com.ralviria.videomusic.videoeditor.R;

public class FilterService extends Service {

	Notification notification;
	// pid of the "filterser" process, killed once the job is done
	static int processId;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent intent = new Intent(this,
                FinalActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        notification = new NotificationCompat.Builder(this)
                .setContentTitle("Videos Editor Notification")
                .setContentText("Video generation in Progress...")
                .setTicker("Notification!").setWhen(System.currentTimeMillis())
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setOngoing(true).setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher).build();

        // Uses notification id 2291, the same id as ChangeSpeedSlowFast; tapping the notification
        // opens FinalActivity.
        startForeground(2291, notification);


    }
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = manager
				.getRunningServices(1000);

		// The last matching entry wins; without a match processId keeps its earlier value, 0
		// before any assignment.
		for (int i = 0; i < services.size(); i++) {
			if ((services.get(i).process).contains("filterser")) {
				processId = services.get(i).pid;

			}
		}
		final String outputPath = intent.getStringExtra("outPutPath");
		final String inputPath = intent.getStringExtra("videoUri");
		final String hColor = intent.getStringExtra("hColor");
		final String sColor = intent.getStringExtra("sColor");
		final String bColor = intent.getStringExtra("bColor");
		Thread final_ser_thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Context context = FilterService.this;
				String message = "";
				String progressTarget = FFmpegBroadCastReciever.getVidEditorsPath();

				// "-map 0:a?" maps the audio stream only when the input has one, so a silent
				// video is filtered without audio.
				String[] command = { "-progress", progressTarget ,"-i", inputPath,
						"-strict", "experimental", "-filter_complex",
						"[0:v]hue=" + hColor + ":s=" + sColor + ":" + bColor
								+ "[out]", "-map", "[out]", "-map", "0:a?",
								"-q:v", "5", "-y", outputPath };



				if (Videokit.getInstance().execute(command)) {
					message = "success";
				} else {
					message = "fail";
				}
				// Flag 2 marks success and 3 failure, both for SucessFlagGetService and
				// AppTracker. The broadcast and the flags are all sent before the process is
				// killed.
				if (message.equals("success")) {
					Intent of = new Intent();
					Intent in = new Intent(context,
							SucessFlagGetService.class);
					of.setAction("com.dorsalia.ffmpeg.videoeditorfilter");

					of.putExtra("success", message);
					context.sendBroadcast(of);
					in.putExtra("flag", 2);
					in.putExtra("intent", "video");
					context.startService(in);
					AppTracker.getInstance(context).setResultFlag(2);
					android.os.Process.killProcess(processId);
					stopService(new Intent(context, TrimVideoService.class));
				} else {

					Intent of = new Intent();
					of.setAction("com.dorsalia.ffmpeg.videoeditorfilter");
					of.putExtra("success", message);
					context.sendBroadcast(of);
					Intent in = new Intent(context,
							SucessFlagGetService.class);
					in.putExtra("flag", 3);
					in.putExtra("intent", "video");
					context.startService(in);
					AppTracker.getInstance(context).setResultFlag(3);
					android.os.Process.killProcess(processId);
					stopService(new Intent(context, TrimVideoService.class));
				}
			}
		});
		final_ser_thread.start();

		// START_NOT_STICKY: the system does not restart this job on its own after the process
		// dies.
		return START_NOT_STICKY;
	}

}
