/*
 * Applies a named colour or convolution effect to a time slice of one video with the bundled
 * ffmpeg. onCreate puts the service in the foreground. onStartCommand reads the source, start,
 * length, output path, effect name and preview flag, records the pid of the process named
 * ApplyEffectService2, and hands the work to a new thread. That thread checks the source for an
 * audio codec and builds the ffmpeg command with the filter from getEffectFilter. It runs the
 * command through Videokit, sends its reports, then kills the recorded pid and stops the service.
 * The preview and final branches differ only in output height.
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

import unnamed.AppTracker;

import wseemann.media.FFmpegMediaMetadataRetriever;
import com.ralviria.videomusic.videoeditor.R;

/**
 * Runs one ffmpeg effect command on a worker thread. It reports through the
 * "com.dorsalia.ffmpeg.applyeffectfilter" broadcast and through SucessFlagGetService, using flag
 * and tracker status 2 for success and 3 for failure.
 */
public class ApplyEffectService extends Service {

	Notification notification;
	String filesPath = "/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/";
	/**
	 * Static, so each worker thread kills the pid found by the latest onStartCommand.
	 */
	static int servicePid;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Intent notificationIntent = new Intent(this, FinalActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Tapping the notification opens FinalActivity in a new task.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification = new NotificationCompat.Builder(this)
				.setContentTitle("Videos Editor Notification")
				.setContentText("Video generation in Progress...")
				.setTicker("Notification!").setWhen(System.currentTimeMillis())
				.setContentIntent(pendingIntent).setOngoing(true)
				.setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher)
				.build();
		// Keeps the service in the foreground, with an ongoing notification, for as long as the
		// ffmpeg run lasts.
		startForeground(2291, notification);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		final String videoUri = intent.getStringExtra("videoUri");
		final String startTime = intent.getStringExtra("startTime");
		final String endTime = intent.getStringExtra("endTime");
		final String outputPath = intent.getStringExtra("outputPath");
		final String effectName = intent.getStringExtra("effectName");
		// If the extra is missing it defaults to 0, which selects the preview path.
		final int previewVal = intent.getIntExtra("previewVal", 0);
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// When several services match, the one listed last supplies the pid.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(1000)) {
			if (service.process.contains("ApplyEffectService2")) {
				servicePid = service.pid;
			}
		}

		// Preview renders at 270 lines, the final output at 720 lines
		if (previewVal == 0) {

			Thread th = new Thread(new Runnable() {

				@Override
				public void run() {
					// This path goes to ffmpeg's -progress option, which writes periodic key=value
					// progress lines to it.
					String vidEndit = FFmpegBroadCastReciever.getVidEditorsPath();
					String res = "success";
					String filter = getEffectFilter(effectName);

					String extractCodecPath = null;
					FFmpegMediaMetadataRetriever metadataRetriever = null;
					// Failures to load the native library or to open the source are swallowed and
					// leave extractCodecPath null, so the run goes ahead as if the video had no
					// audio. The finally block releases the retriever whenever it was created.
					try {
						metadataRetriever = new FFmpegMediaMetadataRetriever();
						metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
						metadataRetriever.setDataSource(videoUri);
						extractCodecPath = metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
					} catch (UnsatisfiedLinkError e) {
					} catch (RuntimeException e) {
					} finally {
						if (metadataRetriever != null) {
							metadataRetriever.release();
						}
					}

					// A null codec selects the command with no audio mapping.
					if (extractCodecPath == null) {
						// -ss and -t follow -i, so they apply to the output: startTime is the
						// offset, and ffmpeg reads endTime as a length, not an end point.
						// scale=-1:270 sets the height to 270 and derives the width from the
						// aspect ratio, so 1920x1080 becomes 480x270 before the effect. The
						// chain's result is labelled [bg] and mapped as the only video stream.
						if (Videokit
								.getInstance()
								.execute(new String[] { "-progress",vidEndit, "-i",
										videoUri, "-ss", startTime, "-t",
										endTime, "-strict", "experimental",
										"-filter_complex",
										"[0:v]" + "scale=-1:270," + filter
												+ "[bg]", "-map", "[bg]", "-q:v",
										"3", "-y", outputPath }) == false) {
							res = "fail";
						}
					} else {
						// Once any -map is given, ffmpeg no longer picks streams itself. So 0:a
						// must be mapped explicitly to keep the input's audio; this branch runs
						// only when an audio codec was found.
						if (Videokit
								.getInstance()
								.execute(new String[] { "-progress",vidEndit, "-i",
										videoUri, "-ss", startTime, "-t",
										endTime, "-strict", "experimental",
										"-filter_complex",
										"[0:v]" + "scale=-1:270," + filter
												+ "[bg]", "-map", "[bg]",
										"-map", "0:a", "-q:v", "3", "-y",
										outputPath }) == false) {
							res = "fail";
						}
					}
					// The broadcast, the SucessFlagGetService flag and the tracker status all go
					// out before killProcess. So they are sent even if the killed pid is the
					// process running this thread.
					if (res.equals("success")) {
						Intent intent = new Intent();
						intent.setAction("com.dorsalia.ffmpeg.applyeffectfilter");
						intent.putExtra("success", res);
						sendBroadcast(intent);

						Intent serviceIntent = new Intent(ApplyEffectService.this,
								SucessFlagGetService.class);
						serviceIntent.putExtra("flag", 2);
						serviceIntent.putExtra("intent", "video");
						startService(serviceIntent);

						AppTracker.getInstance(ApplyEffectService.this).setStatus(2);
						android.os.Process.killProcess(servicePid);
						stopService(new Intent(ApplyEffectService.this,
								ApplyEffectService.class));
					} else {

						// The failure path sends the same three reports, with "fail", flag 3 and
						// status 3.
						Intent intent = new Intent();
						intent.setAction("com.dorsalia.ffmpeg.applyeffectfilter");
						intent.putExtra("success", res);
						sendBroadcast(intent);

						Intent serviceIntent = new Intent(ApplyEffectService.this,
								SucessFlagGetService.class);
						serviceIntent.putExtra("flag", 3);
						serviceIntent.putExtra("intent", "video");
						startService(serviceIntent);

						AppTracker.getInstance(ApplyEffectService.this).setStatus(3);
						android.os.Process.killProcess(servicePid);
						stopService(new Intent(ApplyEffectService.this,
								ApplyEffectService.class));

					}
				}
			});
			th.start();
		} else {
			Thread th = new Thread(new Runnable() {

				@Override
				public void run() {
					String vidEndit = FFmpegBroadCastReciever.getVidEditorsPath();
					String res = "success";
					String filter = getEffectFilter(effectName);

					String extractCodecPath = null;
					FFmpegMediaMetadataRetriever metadataRetriever = null;
					try {
						metadataRetriever = new FFmpegMediaMetadataRetriever();
						metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
						metadataRetriever.setDataSource(videoUri);
						extractCodecPath = metadataRetriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_AUDIO_CODEC);
					} catch (UnsatisfiedLinkError e) {
					} catch (RuntimeException e) {
					} finally {
						if (metadataRetriever != null) {
							metadataRetriever.release();
						}
					}

					if (extractCodecPath == null) {
						// Same command as the preview branch, except for scale=-1:720: a 1920x1080
						// source becomes 1280x720.
						if (Videokit
								.getInstance()
								.execute(new String[] { "-progress",vidEndit, "-i",
										videoUri, "-ss", startTime, "-t",
										endTime, "-strict", "experimental",
										"-filter_complex",
										"[0:v]" + "scale=-1:720," + filter
												+ "[bg]", "-map", "[bg]", "-q:v",
										"3", "-y", outputPath }) == false) {
							res = "fail";
						}
					} else {
						if (Videokit
								.getInstance()
								.execute(new String[] { "-progress",vidEndit, "-i",
										videoUri, "-ss", startTime, "-t",
										endTime, "-strict", "experimental",
										"-filter_complex",
										"[0:v]" + "scale=-1:720," + filter
												+ "[bg]", "-map", "[bg]",
										"-map", "0:a", "-q:v", "3", "-y",
										outputPath }) == false) {
							res = "fail";
						}
					}
					if (res.equals("success")) {
						Intent intent = new Intent();
						intent.setAction("com.dorsalia.ffmpeg.applyeffectfilter");
						intent.putExtra("success", res);
						sendBroadcast(intent);

						Intent serviceIntent = new Intent(ApplyEffectService.this,
								SucessFlagGetService.class);
						serviceIntent.putExtra("flag", 2);
						serviceIntent.putExtra("intent", "video");
						startService(serviceIntent);

						AppTracker.getInstance(ApplyEffectService.this).setStatus(2);
						android.os.Process.killProcess(servicePid);
						stopService(new Intent(ApplyEffectService.this,
								ApplyEffectService.class));
					} else {

						Intent intent = new Intent();
						intent.setAction("com.dorsalia.ffmpeg.applyeffectfilter");
						intent.putExtra("success", res);
						sendBroadcast(intent);

						Intent serviceIntent = new Intent(ApplyEffectService.this,
								SucessFlagGetService.class);
						serviceIntent.putExtra("flag", 3);
						serviceIntent.putExtra("intent", "video");
						startService(serviceIntent);

						AppTracker.getInstance(ApplyEffectService.this).setStatus(3);
						android.os.Process.killProcess(servicePid);
						stopService(new Intent(ApplyEffectService.this,
								ApplyEffectService.class));

					}
				}
			});
			th.start();
		}
		// Not sticky: if the system kills the process, the service is not recreated and the effect
		// run is not retried.
		return Service.START_NOT_STICKY;

	}

	/**
	 * Matches the effect name ignoring case. The returned filter text sits between the scale step
	 * and the [bg] label, so for "hue" the preview graph becomes
	 * [0:v]scale=-1:270,hue=h=90:s=1[bg]. A name with no match returns null.
	 */
	public final String getEffectFilter(String effectName) {

		if (effectName.equalsIgnoreCase("Sepia")) {
			return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
		} else if (effectName.equalsIgnoreCase("invert_color")) {
			return "curves=negative";
		} else if (effectName.equalsIgnoreCase("gray_scale")) {
			return "colorchannelmixer=.33:.59:.11:0:.33:.59:.11:0:.33:.59:.11";
		} else if (effectName.equalsIgnoreCase("lighter")) {
			return "curves=lighter";
		} else if (effectName.equalsIgnoreCase("Hue")) {
			return "hue=h=90:s=1";
		} else if (effectName.equalsIgnoreCase("sharpen")) {
			// convolution takes one space-separated 3x3 matrix per plane, four in all, separated
			// by colons. Blur then adds four divisors, and the two edge filters add divisors
			// followed by biases.
			return "convolution=0 -1 0 -1 5 -1 0 -1 0:0 -1 0 -1 5 -1 0 -1 0:0 -1 0 -1 5 -1 0 -1 0:0 -1 0 -1 5 -1 0 -1 0";
		} else if (effectName.equalsIgnoreCase("blur")) {
			return "convolution=1 1 1 1 1 1 1 1 1:1 1 1 1 1 1 1 1 1:1 1 1 1 1 1 1 1 1:1 1 1 1 1 1 1 1 1:1/9:1/9:1/9:1/9";
		} else if (effectName.equalsIgnoreCase("edgeenhance")) {
			return "convolution=0 0 0 -1 1 0 0 0 0:0 0 0 -1 1 0 0 0 0:0 0 0 -1 1 0 0 0 0:0 0 0 -1 1 0 0 0 0:5:1:1:1:0:128:128:128";
		} else if (effectName.equalsIgnoreCase("edgedetect")) {
			return "convolution=0 1 0 1 -4 1 0 1 0:0 1 0 1 -4 1 0 1 0:0 1 0 1 -4 1 0 1 0:0 1 0 1 -4 1 0 1 0:5:5:5:1:0:128:128:128";
		} else if (effectName.equalsIgnoreCase("emboss")) {
			return "convolution=-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2:-2 -1 0 -1 1 1 0 1 2";
		} else if (effectName.equalsIgnoreCase("ColorNegative")) {
			return "curves=color_negative";
		} else if (effectName.equalsIgnoreCase("CrossProcess")) {
			return "curves=cross_process";
		} else if (effectName.equalsIgnoreCase("darker")) {
			return "curves=darker";
		} else if (effectName.equalsIgnoreCase("increase_contrast")) {
			return "curves=increase_contrast";
		} else if (effectName.equalsIgnoreCase("linear_contrast")) {
			return "curves=linear_contrast";
		} else if (effectName.equalsIgnoreCase("medium_contrast")) {
			return "curves=medium_contrast";
		} else if (effectName.equalsIgnoreCase("strong_contrast")) {
			return "curves=strong_contrast";
		} else if (effectName.equalsIgnoreCase("Vintage")) {
			return "curves=vintage";
		} else if (effectName.equalsIgnoreCase("Brightness")) {
			return "colorlevels=romin=0.5:gomin=0.5:bomin=0.5";
		} else if (effectName.equalsIgnoreCase("Vignette")) {
			return "vignette=PI/4";
		} else {
			return null;
		}
	}
}
