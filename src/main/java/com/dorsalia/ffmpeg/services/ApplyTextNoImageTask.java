/*
 * Trims a video without any overlay: one Videokit ffmpeg run copies both streams into outputPath,
 * and then the outcome is reported and the service process is killed. ApplyTextService picks this
 * task when the image list is empty.
 */
package com.dorsalia.ffmpeg.services;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;

import unnamed.AppTracker;

final class ApplyTextNoImageTask implements Runnable {

	
	ApplyTextService service;
	String videoUri;
	String startTime;
	String endTime;
	String outputPath;
	Context context;

	ApplyTextNoImageTask(ApplyTextService applyTextService, String uriPath,
			String startTime, String endTime,
			String outputPath, Context context) {
		this.service = applyTextService;
		this.videoUri = uriPath;
		this.startTime = startTime;
		this.endTime = endTime;
		this.outputPath = outputPath;
		this.context = context;
	}

	@Override
	public final void run() {
		// -progress makes ffmpeg write progress lines to this path.
		String progressFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
		String broadcastAction = "com.dorsalia.ffmpeg.applytextfilter";
		String resultString = "fail";

		// -acodec copy and -vcodec copy skip re-encoding, so only the -ss start and the -t length
		// change the output; -y overwrites any existing file.
		if (Videokit.getInstance().execute(
				new String[] { "-progress", progressFilePath,
						"-i", videoUri,
						"-ss", startTime, "-t", endTime, "-acodec", "copy",
						"-vcodec", "copy", "-y", outputPath })) {
			resultString = "success";
		}

		// Reports the result by broadcast, by SucessFlagGetService with flag 2 or 3, and by
		// AppTracker, all before the kill below.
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
			// If servicePid is this process's own pid, nothing after this line is guaranteed to
			// run.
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
