/*
 * Runs a foreground service that trims a video with an ffmpeg command run through Videokit on a
 * background thread, then reports the outcome and ends its own process. A "selectFlag" of "1"
 * keeps one segment by stream copy; any other value cuts out the span between two millisecond
 * marks and re-encodes the rest. After the run, both paths send the same broadcast,
 * SucessFlagGetService code and AppTracker state (2 for success, 3 for fail), then kill the
 * recorded pid and stop the service.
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
import wseemann.media.FFmpegMediaMetadataRetriever;
import com.ralviria.videomusic.videoeditor.R;

public class TrimVideoService extends Service {

	/**
	 * Pid of the running service whose process name contains "trimvideoservice2", found on each
	 * start and killed when the trim ends.
	 */
	static int			servicePid;
	Notification	notification;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {

		super.onCreate();
		Intent notificationIntent = new Intent(this, FinalActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification = new NotificationCompat.Builder(this).setContentTitle("Videos Editor Notification")
					.setContentText("Video generation in Progress...").setTicker("Notification!").setWhen(System.currentTimeMillis())
					.setContentIntent(pendingIntent).setOngoing(true).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).build();
		startForeground(2291, notification);

	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		final String inputPath = intent.getStringExtra("videoUri");

		// The "startTime" extra feeds -ss and the "endTime" extra feeds -t below, as the variables
		// are named here.
		final String duration = intent.getStringExtra("startTime");
		final String startTime = intent.getStringExtra("endTime");
		final String outputPath = intent.getStringExtra("outputPath");
		// Millisecond marks of the span to remove, used only when selectFlag is not "1"; both
		// default to 0.
		long stNonSelected = intent.getLongExtra("stNonSelected", 0);
		long etNonSelected = intent.getLongExtra("etNonSelected", 0);
		final String selectFlag = intent.getStringExtra("selectFlag");

		// Keeps the pid of the last of up to 1000 running services whose process name contains
		// "trimvideoservice2".
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(1000);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).process.contains("trimvideoservice2")) {
				servicePid = (int) serviceList.get(i).pid;
			}
		}
		final Context context = this;
		// selectFlag must be present, since equals is called on it.
		if (selectFlag.equals("1")) {//selected flag
			new Thread(new Runnable() {

				@Override
				public void run() {
					String progressPath = FFmpegBroadCastReciever.getVidEditorsPath();
					String action = "com.dorsalia.ffmpeg.videoeditortrim";
					String success;
					// Seeks to the -ss value and keeps the -t length, copying both audio and video
					// streams without re-encoding.
					if (Videokit.getInstance().execute(new String[] { "-progress", progressPath, "-i", inputPath, "-ss", duration, "-t", startTime, "-acodec",
								"copy", "-vcodec", "copy", "-y", outputPath }))
						success = "success";
					else
						success = "fail";
					
					if (success.equals("success")) {
						Intent intent1 = new Intent();
						intent1.setAction(action);
						intent1.putExtra("success", success);
						context.sendBroadcast(intent1);
						Intent i = new Intent(context, SucessFlagGetService.class);
						i.putExtra("flag", 2);
						i.putExtra("intent", "video");
						context.startService(i);
						AppTracker.getInstance(context).setState(2);
						// Killing the process first means the stopService call after it may never
						// run.
						android.os.Process.killProcess(servicePid);
						Intent mintent = new Intent(context, TrimVideoService.class);
						context.stopService(mintent);
					}
					else {
						Intent intent1 = new Intent();
						intent1.setAction(action);
						intent1.putExtra("success", success);
						context.sendBroadcast(intent1);

						Intent i = new Intent(context, SucessFlagGetService.class);
						i.putExtra("flag", 3);
						i.putExtra("intent", "video");
						context.startService(i);
						AppTracker.getInstance(context).setState(3);
						android.os.Process.killProcess(servicePid);
						Intent mintent = new Intent(context, TrimVideoService.class);
						context.stopService(mintent);
					}
				}
			}).start();
		}
		else {// non selected flag

			// Integer division truncates to whole seconds, so 5000 ms gives "5" and 12500 ms gives
			// "12"; the graph below then keeps 0–5 s and 12 s to the end.
			final String startNon = "" + (int) (stNonSelected / 1000);
			final String endNon = "" + (int) (etNonSelected / 1000);
			new Thread(new Runnable() {

				@Override
				public void run() {
					String progressPath = FFmpegBroadCastReciever.getVidEditorsPath();
					String action = "com.dorsalia.ffmpeg.videoeditortrim";
					String success = null;
					String codec = null;
					// Reads the audio codec name to decide whether the input has audio to trim; if
					// the native library fails to load, the UnsatisfiedLinkError is caught and
					// codec stays null.
					try {
						FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
						metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
						metadataRetriever.setDataSource(inputPath);
						codec = metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
						metadataRetriever.release();
					}
					catch (UnsatisfiedLinkError e) {
					}
					// With no codec reported, only video is trimmed and concatenated and only
					// [outv] is mapped, so the output has no audio track.
					if (codec == null) {
						if (Videokit.getInstance().execute(new String[] { "-progress", progressPath, "-i", inputPath, "-strict", "experimental",
									"-filter_complex", "[0:v]trim=duration=" + startNon + "[av];[0:v]trim=start=" + endNon + ",setpts=PTS-STARTPTS[dv];"
												+ "[av][dv]concat[outv]", "-map", "[outv]", "-q:v", "3", "-y", outputPath }))
							success = "success";
						else
							success = "fail";
					}
					else {
						// Trims audio the same way as video, with atrim and asetpts, so both
						// streams stay in step, and maps [outv] and [outa]; -q:v 3 sets the
						// re-encoded video quality.
						if (Videokit.getInstance().execute(new String[] { "-progress", progressPath, "-i", inputPath, "-strict", "experimental",
									"-filter_complex", "[0:v]trim=duration=" + startNon + "[av];[0:a]atrim=duration=" + startNon + "[aa];"
												+ "[0:v]trim=start=" + endNon + ",setpts=PTS-STARTPTS[dv];" + "[0:a]atrim=start=" + endNon
												+ ",asetpts=PTS-STARTPTS[da];" + "[av][dv]concat[outv];" + "[aa][da]concat=v=0:a=1[outa]", "-map",
										"[outv]", "-map", "[outa]", "-q:v", "3", "-y", outputPath }))
							success = "success";
						else
							success = "fail";
					}

					// success is always set by one of the two branches above before this test.
					if (success.equals("success")) {
						Intent intent1 = new Intent();
						intent1.setAction(action);
						intent1.putExtra("success", success);
						context.sendBroadcast(intent1);
						Intent i = new Intent(context, SucessFlagGetService.class);
						i.putExtra("flag", 2);
						i.putExtra("intent", "video");
						context.startService(i);
						AppTracker.getInstance(context).setState(2);
						android.os.Process.killProcess(servicePid);
						Intent mintent = new Intent(context, TrimVideoService.class);
						context.stopService(mintent);
					}
					else {
						Intent intent1 = new Intent();
						intent1.setAction(action);
						intent1.putExtra("success", success);
						context.sendBroadcast(intent1);

						Intent i = new Intent(context, SucessFlagGetService.class);
						i.putExtra("flag", 3);
						i.putExtra("intent", "video");
						context.startService(i);
						AppTracker.getInstance(context).setState(3);
						android.os.Process.killProcess(servicePid);
						Intent mintent = new Intent(context, TrimVideoService.class);
						context.stopService(mintent);
					}
				}
			}).start();

		}

		return START_NOT_STICKY;
	}
}
