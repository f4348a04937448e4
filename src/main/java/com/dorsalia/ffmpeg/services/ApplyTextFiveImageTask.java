/*
 * Burns five PNG overlays onto a trimmed copy of a video with ffmpeg and then ends the job. run()
 * parses five '##' entries, rescales them to a 540 px output height, builds a chained overlay
 * graph and runs it through Videokit. It reports the result by broadcast, SucessFlagGetService and
 * AppTracker, and finally kills the service process.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;

import java.util.List;

import unnamed.AppTracker;

final class ApplyTextFiveImageTask implements Runnable{

	
	ApplyTextService service;
	/**
	 * Raw '##'-joined image entries; ApplyTextService only builds this task when there are exactly
	 * five.
	 */
	List paths;
	String videoUri;
	String startTime;
	/**
	 * Handed to ffmpeg as -t, which ffmpeg reads as a duration.
	 */
	String endTime;
	String outputPath;
	Context context;
	
	ApplyTextFiveImageTask(ApplyTextService applyTextService,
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

		// Parallel arrays indexed by entry position; more than five entries would overflow them,
		// and fewer would leave zeros in the graph.
		String imageUriArr[] = new String[5];
		int imageUriIndex[] = new int[5];
		double imageUriAngle[] = new double[5];
		double imageUriX[] = new double[5];
		double imageUriY[] = new double[5];
		long imageUriStartTime[] = new long[5];
		long imageUriEndTime[] = new long[5];
		int imageUriScale[] = new int[5];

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

			// Example: a reference height of 1080 gives scale 0.5, so x 200 becomes 100.0 and a
			// size of 300 becomes 150.
			imageUriX[i] = imageUriX[i] * scale;
			imageUriY[i] = imageUriY[i] * scale;

			imageUriIndex[i] = (int) ((float) (imageUriIndex[i]) * scale);

			// Integer division truncates to whole seconds, e.g. 2500 ms becomes 2, the unit that
			// between(t,...) compares against.
			imageUriStartTime[i] = imageUriStartTime[i] / 1000;
			imageUriEndTime[i] = imageUriEndTime[i] / 1000;


		}

		// Inputs are the fixed files image0.png to image4.png, not the entry paths, so they must
		// exist in list order before the task runs.
		String processImgUriOne = service.textDirPath + "/image0.png";
		String processImgUriTwo = service.textDirPath + "/image1.png";
		String processImgUriThree = service.textDirPath + "/image2.png";
		String processImgUriFour = service.textDirPath + "/image3.png";
		String processImgUriFive = service.textDirPath + "/image4.png";

		// The video is scaled to 540 px high with proportional width. Each PNG becomes a
		// size-by-size square rotated by its angle in radians, with exposed corners filled in
		// fully transparent black. setpts=PTS-STARTPTS starts every stream at zero, so each
		// between(t,start,end) window counts from the output start. Overlays chain from bg to bg2
		// and onward, adding one image each; shortest=1 ends the output with the video, since
		// looped images never end.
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
				+ "[5:v]scale=" + imageUriIndex[4] + ":" + imageUriIndex[4]
				+ ",rotate=" + imageUriAngle[4]
				+ "*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg5];"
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
				+ imageUriEndTime[3] + ")':shortest=1[bg5];"
				+ "[bg5][fsg5]overlay=" + imageUriX[4] + ":" + imageUriY[4]
				+ ":enable='between(t," + imageUriStartTime[4] + ","
				+ imageUriEndTime[4] + ")':shortest=1";
		
		// -framerate 5 -loop 1 makes each still an endless 5 fps stream. -ss and -t follow every
		// -i, so they trim the output. Input order must match the [1:v] to [5:v] labels.
		String[] commandArgs = new String[] { 
				"-progress", progress, 
				"-i", videoUri, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriOne,
				"-framerate", "5", "-loop", "1", "-i", processImgUriTwo,
				"-framerate", "5", "-loop", "1", "-i", processImgUriThree, 
				"-framerate", "5", "-loop", "1", "-i", processImgUriFour,
				"-framerate", "5", "-loop", "1", "-i", processImgUriFive, 
				"-ss", startTime, 
				"-t", endTime,
				"-strict", "experimental", 
				"-filter_complex", complexStr, 
				"-q:v", "3",
				"-y", outputPath
			};

		
		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		// Blocks this thread until ffmpeg returns.
		if (Videokit.getInstance().execute(commandArgs)) {
			resultString = "success";
		}

		// Both branches report three ways, with flag 2 for success and 3 for failure, before
		// killing the process.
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
			// servicePid was taken from a running process whose name contains ApplyTextService; if
			// that is this process, the steps after this call are not guaranteed to run.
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
