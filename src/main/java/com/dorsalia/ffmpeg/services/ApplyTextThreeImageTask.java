/*
 * Burns three PNG overlays onto a trimmed video with ffmpeg. run() parses three '##' entries,
 * rescales them to a 540 px output height, chains three overlays and runs them through Videokit.
 * It then signals the result by broadcast, SucessFlagGetService and AppTracker, and kills the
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

final class ApplyTextThreeImageTask implements Runnable{

	ApplyTextService service;
	/**
	 * '##'-joined entries; ApplyTextService passes exactly three to this task.
	 */
	List paths;
	String videoUri;
	String startTime;
	/**
	 * Given to ffmpeg as -t, so it acts as a duration.
	 */
	String endTime;
	String outputPath;
	Context context;
	
	ApplyTextThreeImageTask(ApplyTextService applyTextService,
			List<String> allPaths, String uriPath, String startTime,
			String endTime, String outputPath,
			Context context) {
		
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

		// Sized for three entries; a longer list would throw ArrayIndexOutOfBoundsException in the
		// loop.
		String imageUriArr[] = new String[3];
		int imageUriIndex[] = new int[3];
		double imageUriAngle[] = new double[3];
		double imageUriX[] = new double[3];
		double imageUriY[] = new double[3];
		long imageUriStartTime[] = new long[3];
		long imageUriEndTime[] = new long[3];
		int imageUriScale[] = new int[3];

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

			// Example: a reference height of 1920 gives scale 0.28125, so x 400 becomes 112.5.
			imageUriX[i] = imageUriX[i] * scale;
			imageUriY[i] = imageUriY[i] * scale;

			// The cast truncates: size 250 times 0.28125 is 70.3125, giving 70.
			imageUriIndex[i] = (int) ((float) (imageUriIndex[i]) * scale);

			// Whole seconds by integer division, so sub-second starts round down.
			imageUriStartTime[i] = imageUriStartTime[i] / 1000;
			imageUriEndTime[i] = imageUriEndTime[i] / 1000;


		}

		// Read by fixed name from textDirPath, in list order; these files must exist before ffmpeg
		// starts.
		String processImgUriOne = service.textDirPath + "/image0.png";
		String processImgUriTwo = service.textDirPath + "/image1.png";
		String processImgUriThree = service.textDirPath + "/image2.png";

		// Input 0 is the video scaled to 540 px high. Inputs 1 to 3 are squared, rotated from
		// degrees to radians with a transparent fill, and time-reset so the overlay windows count
		// from zero. Three overlays are chained, each showing its image only between its start and
		// end seconds; shortest=1 ends output with the video since the images loop forever.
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
				+ "[bg][fsg]overlay=" + imageUriX[0] + ":" + imageUriY[0]
				+ ":enable='between(t," + imageUriStartTime[0] + ","
				+ imageUriEndTime[0] + ")':shortest=1[bg2];"
				+ "[bg2][fsg2]overlay=" + imageUriX[1] + ":" + imageUriY[1]
				+ ":enable='between(t," + imageUriStartTime[1] + ","
				+ imageUriEndTime[1] + ")':shortest=1[bg3];"
				+ "[bg3][fsg3]overlay=" + imageUriX[2] + ":" + imageUriY[2]
				+ ":enable='between(t," + imageUriStartTime[2] + ","
				+ imageUriEndTime[2] + ")':shortest=1" ;
		
		// Each -framerate 5 -loop 1 pair applies to the -i after it. -ss and -t, placed after all
		// inputs, trim the output, and -q:v 3 sets a fixed quality.
		String[] commandArgs = new String[] { 
				"-progress", progress, 
				"-i", videoUri, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriOne,
				"-framerate", "5", "-loop", "1", "-i", processImgUriTwo,
				"-framerate", "5", "-loop", "1", "-i", processImgUriThree,
				"-ss", startTime,
				"-t", endTime,
				"-strict", "experimental", 
				"-filter_complex", complexStr, 
				"-q:v", "3", 
				"-y", outputPath
			};

		
		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		// Waits here until ffmpeg returns.
		if (Videokit.getInstance().execute(commandArgs)) {
			resultString = "success";
		}

		// Success sends flag 2 and failure flag 3, each before the process kill.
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
			// If servicePid is this process's pid, the stopService below may not be reached.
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
