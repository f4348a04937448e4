/*
 * Burns four PNG overlays onto a trimmed video with ffmpeg. run() parses four '##' entries,
 * rescales each to the 540 px output height and chains four overlays in one Videokit call. It then
 * reports success or failure by broadcast, SucessFlagGetService and AppTracker before killing the
 * service process.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.AppTracker;

final class ApplyTextFourImageTask implements Runnable{

	ApplyTextService service;
	/**
	 * '##'-joined entries; ApplyTextService builds this task only when the list holds exactly
	 * four.
	 */
	List paths;
	String videoUri;
	String startTime;
	/**
	 * Passed as -t, so ffmpeg takes it as the output's length.
	 */
	String endTime;
	String outputPath;
	Context context;
	
	ApplyTextFourImageTask(ApplyTextService applyTextService,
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

		// Slot i holds entry i; a fifth entry would throw ArrayIndexOutOfBoundsException.
		String imageUriArr[] = new String[4];
		int imageUriIndex[] = new int[4];
		double imageUriAngle[] = new double[4];
		double imageUriX[] = new double[4];
		double imageUriY[] = new double[4];
		long imageUriStartTime[] = new long[4];
		long imageUriEndTime[] = new long[4];
		int imageUriScale[] = new int[4];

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

			// Positions scale with the frame: with a reference height of 720, scale is 0.75 and y
			// 400 becomes 300.0.
			imageUriX[i] = imageUriX[i] * scale;
			imageUriY[i] = imageUriY[i] * scale;

			// The float product is cast and the fraction dropped: size 101 at scale 0.75 gives
			// 75.75, so 75.
			imageUriIndex[i] = (int) ((float) (imageUriIndex[i]) * scale);

			// Milliseconds become whole seconds by truncation; 999 ms becomes 0.
			imageUriStartTime[i] = imageUriStartTime[i] / 1000;
			imageUriEndTime[i] = imageUriEndTime[i] / 1000;


		}

		// Filenames follow list order, image0 for entry 0, and are read from textDirPath rather
		// than from each entry's first field.
		String processImgUriOne = service.textDirPath + "/image0.png";
		String processImgUriTwo = service.textDirPath + "/image1.png";
		String processImgUriThree = service.textDirPath + "/image2.png";
		String processImgUriFour = service.textDirPath + "/image3.png";

		// The four image streams are squared to their scaled size and rotated (degrees times
		// PI/180) with a transparent fill, and their timestamps are reset so the overlay windows
		// count from zero. Each overlay stacks one image on the previous result and shows it only
		// while t is between its start and end seconds; shortest=1 stops at the end of the video.
		String complexStr = "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];"
				+ "[1:v]scale=" + imageUriIndex[0] + ":" + imageUriIndex[0]
				+ ",rotate=" + imageUriAngle[0]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];"
				+ "[2:v]scale=" + imageUriIndex[1] + ":" + imageUriIndex[1]
				+ ",rotate=" + imageUriAngle[1]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];"
				+ "[3:v]scale=" + imageUriIndex[2] + ":" + imageUriIndex[2]
				+ ",rotate=" + imageUriAngle[2]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];"
				+ "[4:v]scale=" + imageUriIndex[3] + ":" + imageUriIndex[3]
				+ ",rotate=" + imageUriAngle[3]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg4];"
				+ "[bg][fsg]overlay=" + imageUriX[0] + ":" + imageUriY[0]
				+ ":enable='between(t," + imageUriStartTime[0] + ","
				+ imageUriEndTime[0] + ")':shortest=1[bg2];"
				+ "[bg2][fsg2]overlay=" + imageUriX[1] + ":" + imageUriY[1]
				+ ":enable='between(t," + imageUriStartTime[1] + ","
				+ imageUriEndTime[1] + ")':shortest=1[bg3];"
				+ "[bg3][fsg3]overlay=" + imageUriX[2] + ":" + imageUriY[2]
				+ ":enable='between(t," + imageUriStartTime[2] + ","
				+ imageUriEndTime[2] + ")':shortest=1[bg4];"
				+ "[bg4][fsg4]overlay=" + imageUriX[3] + ":" + imageUriY[3]
				+ ":enable='between(t," + imageUriStartTime[3] + ","
				+ imageUriEndTime[3] + ")':shortest=1";
		
		// Each PNG is looped at 5 fps. Options placed after the inputs apply to outputPath, so -ss
		// and -t cut the result rather than the source read.
		String[] commandArgs = new String[] { 
				"-progress", progress, 
				"-i", videoUri, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriOne,
				"-framerate", "5", "-loop", "1", "-i", processImgUriTwo,
				"-framerate", "5", "-loop", "1", "-i", processImgUriThree, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriFour, 
				"-ss", startTime, 
				"-t", endTime, 
				"-strict", "experimental",
				"-filter_complex", complexStr, 
				"-q:v", "3", 
				"-y", outputPath
			};

		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		// Synchronous: this thread waits for ffmpeg to finish.
		if (Videokit.getInstance().execute(commandArgs)) {
			resultString = "success";
		}

		// Flag 2 marks success and 3 failure, sent both to SucessFlagGetService and to AppTracker.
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
			// The steps after the kill are not guaranteed when servicePid is the pid of this same
			// process.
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
