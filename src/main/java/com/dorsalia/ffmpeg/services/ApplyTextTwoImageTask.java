/*
 * Burns two PNG overlays onto a trimmed video with ffmpeg. run() parses two '##' entries, rescales
 * size and position to a 540 px output height, chains two overlays in one Videokit call, then
 * reports the outcome by broadcast, SucessFlagGetService and AppTracker before killing the service
 * process.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.AppTracker;

final class ApplyTextTwoImageTask implements Runnable{

	ApplyTextService service;
	/**
	 * '##'-joined entries; chosen by ApplyTextService only for a list of exactly two.
	 */
	List paths;
	String videoUri;
	String startTime;
	/**
	 * Sent as -t, which ffmpeg treats as a length.
	 */
	String endTime;
	String outputPath;
	Context context;

	ApplyTextTwoImageTask(ApplyTextService applyTextService,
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

		// One slot per entry; a third entry would throw ArrayIndexOutOfBoundsException.
		String imageUriArr[] = new String[2];
		int imageUriIndex[] = new int[2];
		double imageUriAngle[] = new double[2];
		double imageUriX[] = new double[2];
		double imageUriY[] = new double[2];
		long imageUriStartTime[] = new long[2];
		long imageUriEndTime[] = new long[2];
		int imageUriScale[] = new int[2];

		for (int i = 0; i < paths.size(); i++) {
			String imgPath = (String) paths.get(i);

			// Entry fields: path##size##angle##x##y##startMs##endMs##referenceHeight
			String split[] = imgPath.split("##");

			imageUriArr[i] = split[0];
			imageUriIndex[i] = Integer.parseInt(split[1]);
			imageUriAngle[i] = Double.parseDouble(split[2]);
			imageUriX[i] = Double.parseDouble(split[3]);
			imageUriY[i] = Double.parseDouble(split[4]);
			imageUriStartTime[i] = Long.parseLong(split[5]);
			imageUriEndTime[i] = Long.parseLong(split[6]);
			imageUriScale[i] = Integer.parseInt(split[7]);


			// Scale to the 540 px output height
			float scale = (float) (540.0 / imageUriScale[i]);

			// When the reference height is 540, scale is 1.0 and positions stay as given; at 1080
			// they halve.
			imageUriX[i] = imageUriX[i] * scale;
			imageUriY[i] = imageUriY[i] * scale;

			// The cast drops the fraction of the scaled size, e.g. 151 at 0.5 gives 75.
			imageUriIndex[i] = (int) ((float) (imageUriIndex[i]) * scale);

			// Milliseconds to whole seconds: 1200 becomes 1.
			imageUriStartTime[i] = imageUriStartTime[i] / 1000;
			imageUriEndTime[i] = imageUriEndTime[i] / 1000;
			

		}

		// Fixed names, image0 for the first entry and image1 for the second, must already be in
		// textDirPath.
		String processImgUriOne = service.textDirPath + "/image0.png";
		String processImgUriTwo = service.textDirPath + "/image1.png";

		// The video is scaled to 540 px high. Both PNGs are squared, rotated from degrees to
		// radians with a transparent fill, and reset to start at zero. The first overlay produces
		// bg2, the second draws on it, and each is visible only between its own start and end
		// seconds; shortest=1 stops at the end of the video.
		String complexStr = "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];"
				+ "[1:v]scale=" + imageUriIndex[0] + ":" + imageUriIndex[0]
				+ ",rotate=" + imageUriAngle[0]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];"
				+ "[2:v]scale=" + imageUriIndex[1] + ":" + imageUriIndex[1]
				+ ",rotate=" + imageUriAngle[1]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];"
				+ "[bg][fsg]overlay=" + imageUriX[0] + ":" + imageUriY[0]
				+ ":enable='between(t," + imageUriStartTime[0] + ","
				+ imageUriEndTime[0] + ")':shortest=1[bg2];" + "[bg2][fsg2]overlay="
				+ imageUriX[1] + ":" + imageUriY[1] + ":enable='between(t,"
				+ imageUriStartTime[1] + "," + imageUriEndTime[1] + ")':shortest=1";
		
		// Options after the last -i apply to outputPath, so -ss and -t trim the result. Input
		// order fixes the [1:v] and [2:v] labels.
		String[] commandArgs = new String[] { 
				"-progress", progress, 
				"-i", videoUri, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriOne, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriTwo, 
				"-ss", startTime, 
				"-t", endTime, 
				"-strict", "experimental",
				"-filter_complex", complexStr, 
				"-q:v", "3", 
				"-y", outputPath
			};

		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		// Blocks until ffmpeg finishes.
		if (Videokit.getInstance().execute(commandArgs)) {
			resultString = "success";
		}

		// Flag 2 for success and 3 for failure go to both SucessFlagGetService and AppTracker.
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
			// All reporting happens first, since the steps after this are not guaranteed if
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
