/*
 * Runs a foreground service that joins 2 to 10 video files into one square 480x480 clip with an
 * ffmpeg command run through Videokit. onStartCommand reads the path list and output path from the
 * start intent, records the pid of a matching running service process and calls mergeVideos.
 * mergeVideos builds a scale-and-pad filter chain in the static filterGraph, then runs one ffmpeg
 * command on a background thread. finishMerge reports the outcome by broadcast, through
 * SucessFlagGetService and through AppTracker, then stops the service and kills the recorded
 * process.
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
import android.util.Log;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppTracker;
import com.ralviria.videomusic.videoeditor.R;

public class MergeVideoService extends Service {

	/**
	 * Pid of the running service whose process name contains "videotomergeservice4", set in
	 * onStartCommand and passed to killProcess when the merge ends; it keeps its previous value,
	 * or 0, when no process matches.
	 */
	static int	servicePid;
	ArrayList<String>	pathList;
	String				inputTextUri, outputPath;
	/**
	 * Shared by every instance: progressPath is the file ffmpeg writes progress to, and
	 * filterGraph holds the per-input scale chain that mergeVideos rebuilds before each run.
	 */
	static String		progressPath, filterGraph = "";

	public static boolean					running		= false;
	Notification								notification;

	/**
	 * Reports the merge outcome and shuts the service down; result is "success" or "fail", and
	 * anything other than "success" takes the failure path.
	 */
	private void finishMerge(final String action, final String result, final Context context) {

		// Truncates the file at getListFilePath to empty; any error opening or writing it is
		// ignored so reporting still goes ahead.
		try {
			PrintWriter writer = new PrintWriter(new File(FFmpegBroadCastReciever.getListFilePath()));
			writer.print("");
			writer.close();
		}
		catch (Exception e) {
		}
		// Both branches do the same steps and differ only in the code 2 (success) or 3 (fail) sent
		// to SucessFlagGetService and AppTracker; the broadcast carries the raw result string
		// under the "success" extra.
		if (result.equals("success")) {
			Log.e("Mergevideo", "Mergevideo ffmpeg sucess jordan");
			Intent intent1 = new Intent();
			intent1.setAction(action);
			intent1.putExtra("success", result);
			context.sendBroadcast(intent1);
			Intent i = new Intent(context, SucessFlagGetService.class);
			i.putExtra("flag", 2);
			i.putExtra("intent", "video");
			context.startService(i);
			AppTracker.getInstance(context).setState(2);
			Log.e("Mergevideo", "Mergevideo stop self jordan");

			// stopSelf(int) stops the service only if 2291 is its most recent start id, so the
			// stopService call that follows is what stops it regardless.
			stopSelf(2291);
			Log.e("Mergevideo", "Mergevideo stop self jordan");
			Intent intent = new Intent(context, MergeVideoService.class);
			context.stopService(intent);
			// Runs last because it ends the process holding servicePid, and no later statement
			// could be relied on to run.
			android.os.Process.killProcess(servicePid);

		}
		else {
			Log.e("Mergevideo", "Mergevideo ffmpeg fail jordan");
			Intent intent1 = new Intent();
			intent1.setAction(action);
			intent1.putExtra("success", result);
			context.sendBroadcast(intent1);

			Intent i = new Intent(context, SucessFlagGetService.class);
			i.putExtra("flag", 3);
			i.putExtra("intent", "video");
			context.startService(i);
			AppTracker.getInstance(context).setState(3);
			Log.e("Mergevideo", "Mergevideo stop self jordan");
			stopSelf(2291);
			Log.e("Mergevideo", "Mergevideo stop self jordan");
			Intent intent = new Intent(context, MergeVideoService.class);
			context.stopService(intent);
			android.os.Process.killProcess(servicePid);

		}
	}

	/**
	 * Builds one ffmpeg concat command for the given paths and runs it off the main thread, then
	 * hands the result to finishMerge.
	 */
	private void mergeVideos(final ArrayList<String> paths, final String output, final Context context) {
		Log.e("Mergevideo", "Mergevideo method jordan");
		int sz = paths.size();
		// Cleared first because filterGraph is static and would otherwise keep the chains from an
		// earlier merge.
		filterGraph = "";
		// Adds one chain per input that fits it inside 480x480 keeping its aspect ratio, pads it
		// to 480x480 centred and sets square pixels, labelled v0, v1 and so on; for 1280x720 the
		// width is min(853.3,480)=480 and the height min(480,270)=270, so the pad offsets are 0
		// and (480-270)/2=105. The "\\," puts an escaped comma into the ffmpeg expression.
		for (int i = 0; i < sz; i++)
			filterGraph = filterGraph + "[" + i + ":v]scale=min(iw*480/ih\\,480):min(480\\,ih*480/iw), pad=480:480:(480-iw)/2:(480-ih)/2,setsar=1:1[v" + i
							+ "];";

		// The ffmpeg call blocks until it finishes, so it runs on a new thread; finishMerge is
		// therefore also called on that thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// One branch per list size from 2 to 10, each naming every input with -i and
				// concatenating [vN][N:a] pairs in list order; a list of any other size matches no
				// branch, so no command runs and finishMerge is not called.
				if (paths.size() == 2) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					// Each input needs both a video and an audio stream, because the graph names
					// [N:v] and [N:a]. The -progress option writes progress to progressPath, -y
					// overwrites the output, audio is encoded at 32k, and -strict -2 permits
					// experimental encoders.
					if (Videokit.
							getInstance().
							execute(new String[] { "-progress", progressPath, "-y", "-i", in1, "-i", in2, "-filter_complex", filterGraph
										+ "[v0][0:a][v1][1:a] concat=n=2:v=1:a=1", "-b:a", "32k", "-q:v", "6", "-strict", "-2", "-y", output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 3) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					if (Videokit.
							getInstance().
							execute(new String[] { "-progress", progressPath, "-y", "-i", in1, "-i", in2, "-i", in3, "-filter_complex", filterGraph
										+ "[v0][0:a][v1][1:a][v2][2:a] concat=n=3:v=1:a=1", "-b:a", "32k", "-q:v", "6", "-strict", "-2", "-y", output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 4) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					if (Videokit.getInstance()
								.execute(new String[] { "-progress", progressPath, "-y", "-i", in1, "-i", in2, "-i", in3, "-i", in4, "-filter_complex",
										filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a] concat=n=4:v=1:a=1", "-b:a", "32k", "-q:v", "6", "-strict", "-2",
										"-y", output })) {

						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 5) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					if (Videokit.getInstance()
								.execute(new String[] { "-progress", progressPath, "-y", "-i", in1, "-i", in2, "-i", in3, "-i", in4, "-i", in5, "-filter_complex",
										filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a] concat=n=5:v=1:a=1", "-b:a", "32k", "-q:v", "6", "-strict", "-2",
										"-y", output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 6) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					final String in6 = paths.get(5);

					if (Videokit.getInstance()
								.execute(new String[] { "-progress", progressPath, "-y", "-i", in1, "-i", in2, "-i", in3, "-i", in4, "-i", in5, "-i", in6,
										"-filter_complex", filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a][v5][5:a] concat=n=6:v=1:a=1", "-b:a",
										"32k", "-q:v", "6", "-strict", "-2", "-y", output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 7) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					final String in6 = paths.get(5);
					final String in7 = paths.get(6);

					// From seven inputs on, the command uses -qscale:v, which ffmpeg treats as the
					// same option as -q:v in the smaller branches.
					if (Videokit.getInstance()
								.execute(new String[] {
										"-progress",
										progressPath,
										"-y",
										"-i",
										in1,
										"-i",
										in2,
										"-i",
										in3,
										"-i",
										in4,
										"-i",
										in5,
										"-i",
										in6,
										"-i",
										in7,
										"-filter_complex",
										filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a][v5][5:a][v6][6:a] concat=n=7:v=1:a=1",
										"-b:a",
										"32k",
										"-qscale:v",
										"6",
										"-strict",
										"-2",
										"-y",
										output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}

				else if (paths.size() == 8) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					final String in6 = paths.get(5);
					final String in7 = paths.get(6);
					final String in8 = paths.get(7);

					if (Videokit.getInstance()
								.execute(new String[] {
										"-progress",
										progressPath,
										"-y",
										"-i",
										in1,
										"-i",
										in2,
										"-i",
										in3,
										"-i",
										in4,
										"-i",
										in5,
										"-i",
										in6,
										"-i",
										in7,
										"-i",
										in8,
										"-filter_complex",
										filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a][v5][5:a][v6][6:a][v7][7:a] concat=n=8:v=1:a=1",
										"-b:a",
										"32k",
										"-qscale:v",
										"6",
										"-strict",
										"-2",
										"-y",
										output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if (paths.size() == 9) {
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					final String in6 = paths.get(5);
					final String in7 = paths.get(6);
					final String in8 = paths.get(7);
					final String in9 = paths.get(8);

					if (Videokit.getInstance()
								.execute(new String[] {
										"-progress",
										progressPath,
										"-y",
										"-i",
										in1,
										"-i",
										in2,
										"-i",
										in3,
										"-i",
										in4,
										"-i",
										in5,
										"-i",
										in6,
										"-i",
										in7,
										"-i",
										in8,
										"-i",
										in9,
										"-filter_complex",
										filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a][v5][5:a][v6][6:a][v7][7:a][v8][8:a] concat=n=9:v=1:a=1",
										"-b:a",
										"32k",
										"-qscale:v",
										"6",
										"-strict",
										"-2",
										"-y",
										output })) {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}
				else if(paths.size()==10){
					final String in1 = paths.get(0);
					final String in2 = paths.get(1);
					final String in3 = paths.get(2);
					final String in4 = paths.get(3);
					final String in5 = paths.get(4);
					final String in6 = paths.get(5);
					final String in7 = paths.get(6);
					final String in8 = paths.get(7);
					final String in9 = paths.get(8);
					final String in10 = paths.get(9);
					
					if (Videokit.getInstance()
							.execute(new String[] {
									"-progress",
									progressPath,
									"-y",
									"-i",
									in1,
									"-i",
									in2,
									"-i",
									in3,
									"-i",
									in4,
									"-i",
									in5,
									"-i",
									in6,
									"-i",
									in7,
									"-i",
									in8,
									"-i",
									in9,
									"-i",
									in10,
									"-filter_complex",
									filterGraph + "[v0][0:a][v1][1:a][v2][2:a][v3][3:a][v4][4:a][v5][5:a][v6][6:a][v7][7:a][v8][8:a][v9][9:a] concat=n=10:v=1:a=1",
									"-b:a",
									"32k",
									"-qscale:v",
									"6",
									"-strict",
									"-2",
									"-y",
									output })) {
					finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "success", context);
					}
					else {
						finishMerge("com.dorsalia.ffmpeg.videoeditormerge", "fail", context);
					}
				}

			}
		}).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {

		super.onCreate();
		Log.e("Mergevideo", "Mergevideo on start Command jordan");
		Intent notificationIntent = new Intent(this, FinalActivity.class);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notification = new NotificationCompat.Builder(this).setContentTitle("Videos Editor Notification")
					.setContentText("Video generation in Progress...").setTicker("Notification!").setWhen(System.currentTimeMillis())
					.setContentIntent(pendingIntent).setOngoing(true).setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher).build();
		// Runs in the foreground under notification id 2291; tapping the ongoing notification
		// opens FinalActivity in a new task.
		startForeground(2291, notification);

	}

	@Override
	public void onDestroy() {
		Log.e("Mergevideo", "Mergevideo Destroy method jordan");
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		Log.e("Low_Memory", "Mergevideo low memory jordan");
		super.onLowMemory();
	}

	/**
	 * Expects the extras "flag", "allPathStringList" and "outpuPath"; "flag" must be present
	 * because equals is called on it. START_NOT_STICKY stops the system from restarting the
	 * service if its process is killed.
	 */
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		final String flag = intent.getStringExtra("flag");
		Context context = this;
		pathList = new ArrayList<String>();
		// Scans up to 1000 running services and keeps the pid of the last one whose process name
		// contains "videotomergeservice4".
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(1000);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).process.contains("videotomergeservice4")) {
				servicePid = (int) serviceList.get(i).pid;
			}
		}
		progressPath = FFmpegBroadCastReciever.getVidEditorsPath();

		if (flag.equals("txt")) {
			inputTextUri = intent.getStringExtra("inputTextUri");
		}
		// The ArrayList created above is replaced here by the list from the intent.
		pathList = intent.getStringArrayListExtra("allPathStringList");
		outputPath = intent.getStringExtra("outpuPath");
		mergeVideos(pathList, outputPath, context);

		return START_NOT_STICKY;
	}

}
