/*
 * Burns a single PNG overlay onto a trimmed video. run() reads only the first '##' entry, rescales
 * its size and position to the 540 px output height and runs one overlay through Videokit. It then
 * reports the outcome and kills the service process.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.AppTracker;

final class ApplyTextOneImageTask implements Runnable{

	
	ApplyTextService service;
	List paths;
	String videoUri;
	String startTime;
	String endTime;
	String outputPath;
	Context context;
	
	ApplyTextOneImageTask(ApplyTextService applyTextService,
			List<String> allPaths, String uriPath, String startTime,
			String endTime, String outputPath, Context context) {
		
		this.service = applyTextService;
		this.paths = allPaths;
		this.videoUri = uriPath;
		this.startTime = startTime;
		this.endTime = endTime;
		this.outputPath = outputPath;
		this.context = context;
	}
	
	@Override
	public final void run() {

		String progress = FFmpegBroadCastReciever.getVidEditorsPath();

		// Only entry 0 is read; an empty list would throw here, though ApplyTextService sends
		// empty lists to the no-image task.
		String imageOnePath = (String) paths.get(0);
		// ffmpeg reads the fixed file image0.png, not the path in the entry, so that file must
		// already exist.
		String processImgUri = service.textDirPath + "/image0.png";

		// Entry fields: path##size##angle##x##y##startMs##endMs##referenceHeight
		String split[] = imageOnePath.split("##");

		int index1 = Integer.parseInt(split[1]);
		double angle1 = Double.parseDouble(split[2]);
		double x1 = Double.parseDouble(split[3]);
		double y1 = Double.parseDouble(split[4]);
		// Milliseconds are truncated to whole seconds: 3750 becomes 3.
		long stime = Long.parseLong(split[5]) / 1000;
		long etime = Long.parseLong(split[6]) / 1000;

		// Scale to the 540 px output height
		float scale = (float) (540.0 / (Integer.parseInt(split[7])));

		// Example: a reference height of 1080 gives scale 0.5, so x 640 becomes 320.0 and size 200
		// becomes 100.
		double newx1 = x1 * scale;
		double newy1 = y1 * scale;

		int scaleimgIndex = (int) (((float) index1) * scale);


		// The video is scaled to 540 px high. The PNG is squared, rotated by angle1 degrees
		// converted to radians with a transparent fill, and overlaid at the scaled position only
		// between stime and etime. shortest=1 ends the output with the video, because the looped
		// image never ends.
		String complexStr = "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];"
				+ "[1:v]scale=" + scaleimgIndex + ":" + scaleimgIndex
				+ ",rotate=" + angle1
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];"
				+ "[bg][fsg]overlay=" + newx1 + ":" + newy1
				+ ":enable='between(t," + stime + "," + etime
				+ ")':shortest=1";
		

		// -ss and -t come after both inputs, so they trim the output, and endTime is used as a
		// length.
		String[] commandArgs = new String[] { "-progress", progress,
				"-i", videoUri, "-framerate", "5", "-loop", "1",
				"-i", processImgUri, "-ss", startTime,
				"-t", endTime, "-strict", "experimental",
				"-filter_complex", complexStr, "-q:v", "3",
				"-y", outputPath };

		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		if (Videokit.getInstance().execute(commandArgs)) {
			resultString = "success";
		}

		if (resultString.equals("success")) {
			Intent sucess = new Intent();
			sucess.setAction(broadcastAction);
			sucess.putExtra("success", resultString);
			context.sendBroadcast(sucess);
			
			Intent sucessFlag = new Intent(context, SucessFlagGetService.class);
			sucessFlag.putExtra("flag", 2);
			sucessFlag.putExtra("intent", "video");
			context.startService(sucessFlag);
			AppTracker.getInstance(context).setResultFlag(2);
			// Placed after all reporting, because the steps after it are not guaranteed if
			// servicePid is this process.
			Process.killProcess(ApplyTextService.servicePid);
			Intent applyGifIntent = new Intent(context, ApplyGifService.class);
			context.stopService(applyGifIntent);
		} else {
			Intent fail = new Intent();
			fail.setAction(broadcastAction);
			fail.putExtra("success", resultString);
			context.sendBroadcast(fail);
			
			Intent sucessFlag = new Intent(context, SucessFlagGetService.class);
			sucessFlag.putExtra("flag", 3);
			sucessFlag.putExtra("intent", "video");
			context.startService(sucessFlag);
			AppTracker.getInstance(context).setResultFlag(3);
			Process.killProcess(ApplyTextService.servicePid);
			Intent applyGifIntent = new Intent(context, ApplyGifService.class);
			context.stopService(applyGifIntent);
		}
	
	}

}
