/*
 * Starts a trim job on the TrimSegments service and handles the result broadcast it sends back.
 * startTask resets the static state that all instances share, makes sure a MergedVideos folder and
 * text file exist, sets the AppTracker status, and kills leftover worker processes by pid. For
 * "trim" it then turns the millisecond bounds into intent extras. onReceive acts only on the first
 * broadcast after that reset: it records succeeded, stops TrimSegments and dismisses the gallery
 * progress dialog. startTask must run before a result arrives, or that result is skipped.
 */
package com.dorsalia.ffmpeg;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.dorsalia.ffmpeg.services.ser.TrimSegments;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.AppTracker;
import unnamed.GalleryItemAdapter;

public class FFmpegBrocastReceiver extends BroadcastReceiver {

	public static String operation;
	public static boolean succeeded  ;
	public static long duration;
	public static boolean busy , active ;
	public static String outputExtension = "mp4";
	long time, endTime;
	/**
	 * Static, so the pids and the receive counter set by startTask are seen by every instance of
	 * this receiver, including the one whose onReceive runs.
	 */
	static int service1Pid,service2Pid,service3Pid,service4Pid, processId, receiveCount;
	String videoPath = "";
	int counter = 0;
	 AppTracker ffmpegController ;
	 private static Context appContext;
	 public boolean finished = false;
	
	 
	 /**
	  * Each construction clears the static succeeded flag for all instances, not just this one.
	  */
	 public FFmpegBrocastReceiver() {
		super();
		 succeeded = false;
	}
	 
	/**
	 * Subtracts whole hours from total minutes and whole minutes from total seconds. For example,
	 * 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5 seconds, so "01:02:05".
	 */
	private static String formatDuration(long duration) {
		return String.format(
				"%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(duration),
				TimeUnit.MILLISECONDS.toMinutes(duration)
						- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
								.toHours(duration)), TimeUnit.MILLISECONDS
						.toSeconds(duration)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
								.toMinutes(duration)));
	}

	private static void prepareStorageFiles() {

		try {
			File seg = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/.videoseg");
		}catch(Exception e){
			
		}
		try {
			File ms = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/Audio");
		}catch(Exception e){
			
		}
		

	}
	
	public final void startTask(String opts[], String Operation, Context context) {
		receiveCount = 0;
		FFmpegBrocastReceiver.busy = false;
		FFmpegBrocastReceiver.succeeded = false;
		finished = false;
		 duration = 0;
		try {
			String mediaStorageDir =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/MergedVideos";
			
			File mediaStorage = new File(mediaStorageDir);
			if (!mediaStorage.exists()) {
				mediaStorage.mkdirs();
			}
			String textPath = mediaStorage.getAbsolutePath() + "/VidMerge.txt";

			File file = new File(textPath);
			// The file is created only when missing; an existing file's content is left as it is.
			if (!file.exists()) {
				file.createNewFile();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		this.appContext = context;
		// Status 1 is set when a task starts; ApplyEffectService later sets 2 or 3 when its run
		// ends.
		ffmpegController =AppTracker.getInstance(appContext);
		FFmpegBrocastReceiver.busy = false;
			ffmpegController.setStatus(1);
		
		FFmpegBrocastReceiver.operation = Operation;
		FinalActivity.cancelState = 0;
		
		
		// Kill any worker service processes left over from a previous task
		ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 1000 running services. A worker name not matched in this scan keeps the pid
		// from an earlier scan, because the fields are static.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(1000)) {
			
			if (service.process.contains("service1"))
			{service1Pid = service.pid;
			}
			if (service.process.contains("service2"))
			{
				service2Pid = service.pid;
			}
			if (service.process.contains("service3"))
			{
				service3Pid = service.pid;
			}
			if (service.process.contains("service4"))
			{
				service4Pid = service.pid;
			}
			
			}
		
		android.os.Process.killProcess(service1Pid);
		android.os.Process.killProcess(service2Pid);
		android.os.Process.killProcess(service3Pid);
		android.os.Process.killProcess(service4Pid);
		System.gc();
		// Options are positional: opts[0] is the start and opts[1] the end, both in milliseconds,
		// then the total-duration string, segment path and position. With start 5000 and end
		// 65000, duration becomes 60000, mintime "00:00:05" and maxtime "00:01:00". So maxtime
		// carries the clip length, not the end point.
		if (FFmpegBrocastReceiver.operation.equals("trim")) {
			
			
			String st_time = opts[0];
			String e_time = opts[1];
			String duration = opts[2];
			time =  Long.parseLong(st_time);			// start time
			endTime = Long.parseLong(e_time);			// end time
			// The local String duration hides the static field, so this. is needed to reach the
			// long; the String form goes out as totalduration.
			this.duration = endTime - time;
			String minTime = formatDuration(time);
			String maxTime = formatDuration(endTime - time);
			String videoSegmentPath = opts[3];
			String position = opts[4];
			videoPath = videoSegmentPath;
			try{
				// Stopping a running TrimSegments first means the startService below creates a
				// fresh instance for the new extras; any failure here is ignored.
				appContext.stopService(new Intent(appContext,TrimSegments.class));
			}catch(Exception e){
				
			}
			Intent intent = new Intent(appContext,TrimSegments.class);
			intent.putExtra("mintime", minTime);
			intent.putExtra("maxtime", maxTime);
			intent.putExtra("sttime",time+"");
			intent.putExtra("endt",endTime+"");
			intent.putExtra("counter", "0");
			intent.putExtra("videopath", videoSegmentPath);
			intent.putExtra("totalduration", duration);
			intent.putExtra("pos", position);
			appContext.startService(intent);
		}
		

	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any value other than "success" is treated as failure.
		String success = intent.getStringExtra("success");
		
			// Only the first result broadcast of a task is handled
			if(receiveCount == 0){
			// Counted before any work, so later broadcasts for the same task are skipped until
			// startTask sets the count back to 0.
			receiveCount++;
			if (success.equals("success")) {
				
				  succeeded = true;
				
				// On success, cleanup runs only for the trim operation; the failure branch cleans
				// up whatever the operation.
				if (operation.equals("trim")) {
					try{ counter = 0;
						android.os.Process.killProcess(processId);
						context.stopService(new Intent(context,TrimSegments.class));
						try {
							// The null check covers a result that arrives when no dialog was
							// shown.
							if (GalleryItemAdapter.progressDialog != null) {
								GalleryItemAdapter.progressDialog.dismiss();
							}
						}

						catch (Exception e) {
							e.printStackTrace();
						}
						
					
					}catch(Exception e){
						
					}
				
				
				prepareStorageFiles();
				}
				
				
			} else {
				succeeded = false;
				try { counter = 0;
					android.os.Process.killProcess(processId);
					context.stopService(new Intent(context,TrimSegments.class));
					try {
						if (GalleryItemAdapter.progressDialog != null) {
							GalleryItemAdapter.progressDialog.dismiss();
						}
					}

					catch (Exception e) {
						e.printStackTrace();
					}
					
				
				}catch(Exception e){
					
				}
				
				prepareStorageFiles();
				prepareStorageFiles();
			}
		}

	}
	
}
