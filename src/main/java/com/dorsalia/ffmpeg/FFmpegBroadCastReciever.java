/*
 * Starts video and audio processing jobs as Android services and handles the result broadcast that
 * a job sends back. startAction is the entry point. It resets the static flags, stores the
 * caller's context in a static field and kills running processes whose names match the job
 * services. It then picks a branch by action type, passes times to the service as HH:MM:SS strings
 * (the end value as the span's length), starts the service and opens a progress screen. Most
 * branches record the input and output paths through FileHelper, and onReceive reads the output
 * path back to scan it on success or delete it on failure, so startAction must run before that
 * broadcast arrives.
 */
package com.dorsalia.ffmpeg;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.dorsalia.ffmpeg.services.ApplyEffectService;
import com.dorsalia.ffmpeg.services.ApplyGifService;
import com.dorsalia.ffmpeg.services.ApplyTextService;
import com.dorsalia.ffmpeg.services.ChangeSpeedSlowFast;
import com.dorsalia.ffmpeg.services.MergeVideoService;
import com.dorsalia.ffmpeg.services.TrimVideoService;
import com.dorsalia.ffmpeg.services.VideoToMp3Service;
import com.dorsalia.ffmpeg.services.ser.TrimSegments;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.ActivityEffect_Preview;
import com.ralviria.videomusic.videoeditor.activity.ActivityEffect_PreviewProgress;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;
import com.ralviria.videomusic.videoeditor.gallery.GalleryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.PathStore;
import unnamed.FileHelper;
import unnamed.FilterItem;
import unnamed.TextItem;
import unnamed.GalleryItemAdapter;
import unnamed.AppTracker;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * An instance holds the pid fields, the dialog fields and concatList for the job it started. The
 * static fields (context, count, paused, finished, actionType, trimLength) carry state to
 * whichever instance receives the broadcast.
 */
public class FFmpegBroadCastReciever extends BroadcastReceiver {

	public static String outputExtension = "mp4", actionType;
	/**
	 * Set only in startAction and used by every start method and by onReceive, so it is null until
	 * startAction has run once.
	 */
	private static Context context;

	public boolean isAddSubtitle = false;
	int applyTextPid = 0;
	String videoPath = "", audioCodec = "mp3";
	/**
	 * Hold the start and end in milliseconds for the trimwithblankaudio branch.
	 */
	long startTimeMs11, endTimeMs11;
	int fallbackPid = 0;

	/**
	 * Builds up one "file '<path>'" line per merged video. startAction does not reset it, so it
	 * starts empty only on a new instance.
	 */
	public String concatList = "";
	/**
	 * Filled by the process scan in startAction. Each stays 0 when no running service process
	 * matches, and keeps an earlier value because the scan never clears it.
	 */
	int videoSpeedPid = 0, trimPid = 0, audioExtractPid = 0, mergePid = 0, applyEffectPid = 0;
	/**
	 * trimLength is end minus start for trimwithblankaudio and is reset to 0 by every other
	 * startAction call.
	 */
	public static long totalTime = 0, trimLength = 0;
	/**
	 * finished turns true in onReceive once a result arrives. paused is reset by startAction and
	 * checked by onReceive before any result is handled.
	 */
	public static boolean finished = false, running, effectFlag, paused;
	AppTracker ffmpegController;
	private String videoFolder;
	int cachedPid1 = 0, cachedPid2 = 0, cachedPid3 = 0;
	int service3Pid = 0, service1Pid = 0;
	private String audioFolder;
	/**
	 * The audio dialog's listeners run after startAction returns, so they read the chosen video,
	 * times and codec from these fields instead of locals.
	 */
	String outputPath, videoUri, startTimeText, endTimeText;

	public FFmpegBroadCastReciever() {
		finished = false;
	}

	/**
	 * The concat list file shared by writeToTxt, mergeVideos and clearTempFiles.
	 */
	public static String getListFilePath() {

		return Environment.getExternalStorageDirectory() + "/VideoEditors/videos.txt";
	}

	/**
	 * Turns the start and end milliseconds into HH:MM:SS strings and flattens every TextItem into
	 * one "##"-joined string. It hands both to ApplyTextService, opens FinalActivity and stores
	 * the paths that onReceive later reads.
	 */
	private void startTextOverlay(String videouri, String start, String end,
			String outputPath) {

		long stTime = Long.parseLong(start);
		long endTime = Long.parseLong(end);

		String format_stTime = formatTime(stTime);
		// The endTime extra carries the length of the span, not the end point: start "5000" and
		// end "65000" give "00:00:05" and "00:01:00".
		String format_endTime = formatTime(endTime - stTime);

		List<String> list = new ArrayList<String>();
		List<TextItem> allItemList = TextItem.items;
		for (int i = 0; i < allItemList.size(); i++) {
			// String concatenation turns a null field into the text "null" instead of throwing.
			String text = "" + allItemList.get(i).text;
			String font = "" + allItemList.get(i).font;
			String color = "" + allItemList.get(i).color;
			String xPosition = "" + allItemList.get(i).x;
			String yPosition = "" + allItemList.get(i).y;
			String size = "" + allItemList.get(i).size;
			String style = "" + allItemList.get(i).style;
			String alignment = "" + allItemList.get(i).alignment;
			// Fields are in the fixed order text, font, color, x, y, size, style, alignment, so
			// the service can split on "##". A text that itself contains "##" adds extra fields.
			list.add(text + "##" + font + "##" + color + "##" + xPosition + "##"
					+ yPosition + "##" + size + "##" + style + "##" + alignment);
		}

		Intent intent = new Intent(context, ApplyTextService.class);
		intent.putExtra("videoUri", videouri);
		intent.putExtra("startTime", format_stTime);
		intent.putExtra("endTime", format_endTime);
		// The cast holds because list was created as an ArrayList just above.
		intent.putStringArrayListExtra("allPathStringList", (ArrayList<String>) list);
		intent.putExtra("outputPath", outputPath);
		context.startService(intent);

		Intent nintent = new Intent(context, FinalActivity.class);
		nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		nintent.putExtra("flag", "textonvideo");
		context.startActivity(nintent);
		// KEY_OUTPUT_PATH is what onReceive scans or deletes once the service reports back.
		FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
		FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);

	}

	/**
	 * Same flow as startTextOverlay, but it reads FilterItem entries and starts ApplyGifService.
	 * The gifUri parameter goes out as gifName, gifname as effectName and spdTxt as spdVal.
	 */
	private void startGifFilter(String videouri, String start, String end,
			String outputPath, String gifUri, String gifname, String spdTxt) {

		// Long.parseLong throws NumberFormatException on a non-numeric start or end, before any
		// service is started.
		long stTime = Long.parseLong(start);
		long endTime = Long.parseLong(end);

		String format_stTime = formatTime(stTime);
		String format_endTime = formatTime(endTime - stTime);

		List<String> list = new ArrayList<String>();
		List<FilterItem> allItemList = FilterItem.items;
		for (int i = 0; i < allItemList.size(); i++) {
			String text = "" + allItemList.get(i).text;
			String font = "" + allItemList.get(i).font;
			String color = "" + allItemList.get(i).color;
			String xPosition = "" + allItemList.get(i).x;
			String yPosition = "" + allItemList.get(i).y;
			String size = "" + allItemList.get(i).size;
			String style = "" + allItemList.get(i).style;
			String alignment = "" + allItemList.get(i).alignment;
			list.add(text + "##" + font + "##" + color + "##" + xPosition + "##"
					+ yPosition + "##" + size + "##" + style + "##" + alignment);
		}

		Intent intent = new Intent(context, ApplyGifService.class);
		intent.putExtra("videoUri", videouri);
		intent.putExtra("startTime", format_stTime);
		intent.putExtra("endTime", format_endTime);
		intent.putStringArrayListExtra("allPathStringList", (ArrayList<String>) list);
		intent.putExtra("outputPath", outputPath);
		intent.putExtra("gifName", gifUri);
		intent.putExtra("effectName", gifname);
		intent.putExtra("spdVal", spdTxt);
		context.startService(intent);

		Intent nintent = new Intent(context, FinalActivity.class);
		nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		nintent.putExtra("flag", "filter");
		context.startActivity(nintent);
		FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
		FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);

	}

	/**
	 * Hours are not wrapped, while minutes and seconds are remainders, and leftover milliseconds
	 * are dropped. For example, 3725500 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
	 * seconds, so "01:02:05". A negative input, from an end before the start, yields negative
	 * parts.
	 */
	private static String formatTime(long time) {
		return String.format(
				"%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(time),
				TimeUnit.MILLISECONDS.toMinutes(time)
						- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
								.toHours(time)),
				TimeUnit.MILLISECONDS.toSeconds(time)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
								.toMinutes(time)));

	}

	/**
	 * Grabs a frame from each video selected in GalleryActivity to compare sizes and writes the
	 * concat list file as it goes. It then starts MergeVideoService with flag "txt" and the list
	 * file when the sizes match, or flag "diffrent" otherwise.
	 */
	private void mergeVideos() {

		ArrayList<String> list = GalleryActivity.selectedPaths;

		// With an empty selection the loop is skipped and list.get(0) below throws
		// IndexOutOfBoundsException.
		int count = list.size();

		boolean isSame = false;

		List<Integer> heightList = new ArrayList<Integer>();
		List<Integer> widthList = new ArrayList<Integer>();

		// One retriever is reused for every file and released once after the loop.
		MediaMetadataRetriever mr = new MediaMetadataRetriever();
		for (int p = 0; p < count; p++) {
			mr.setDataSource(list.get(p).toString());

			Bitmap m = mr.getFrameAtTime();

			heightList.add(m.getHeight());
			widthList.add(m.getWidth());
			// The whole list so far is rewritten on each pass, so after two videos the file holds
			// two "file '...'" lines.
			concatList = concatList + "file '" + list.get(p).toString() + "'\n";

			writeToTxt(concatList);
			// each video is compared with the one before it, and one mismatch keeps isSame false
			if (p != 0) {
				// For 1280x720, 1280x720, 640x480: p=1 sets isSame true, and p=2 fails the size
				// test and sets it false. A single video never enters this block, so isSame stays
				// false and it takes the "diffrent" branch.
				if ((p == 1 || isSame) && (heightList.get(p - 1).equals(heightList.get(p)))
						&& (widthList.get(p - 1).equals(widthList.get(p)))) {
					isSame = true;
				} else {
					isSame = false;
				}
			}

		}
		try {
			mr.release();
		} catch (IOException e) {
		}

		// Only this branch passes the list file as inputTextUri. The "outpuPath" key is spelled as
		// the service reads it.
		if (isSame) {

			Intent mergeIntent = new Intent(context, MergeVideoService.class);
			mergeIntent.putExtra("flag", "txt");
			String path = getVideoOutputPath("mp4");
			mergeIntent.putExtra("outpuPath", path);
			mergeIntent.putExtra("inputTextUri", getListFilePath());
			mergeIntent.putStringArrayListExtra("allPathStringList", list);
			context.startService(mergeIntent);
			Intent nintent = new Intent(context, FinalActivity.class);
			nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			nintent.putExtra("flag", "Mergevideo");
			context.startActivity(nintent);
			FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, list.get(0));
			FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, path);

		} else {
			// This branch gives the service only the path list, then empties the list file after
			// starting the service.
			Intent mergeIntent = new Intent(context, MergeVideoService.class);
			mergeIntent.putExtra("flag", "diffrent");
			String path = getVideoOutputPath("mp4");
			mergeIntent.putExtra("outpuPath", path);
			mergeIntent.putStringArrayListExtra("allPathStringList", list);
			context.startService(mergeIntent);
			Intent nintent = new Intent(context, FinalActivity.class);
			nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			nintent.putExtra("flag", "Mergevideo");
			context.startActivity(nintent);
			FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, list.get(0));
			FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, path);
			try {
				// PrintWriter on a File truncates it, so printing "" leaves an empty file. Any
				// failure is ignored.
				PrintWriter writer = new PrintWriter(new File(getListFilePath()));
				writer.print("");
				writer.close();
			} catch (Exception e) {
			}

		}

	}

	/**
	 * Empties both the concat list and vidEditors.txt and ignores failures. onReceive calls it
	 * after both success and failure.
	 */
	public static void clearTempFiles() {

		try {
			PrintWriter writer = new PrintWriter(new File(getListFilePath()));
			writer.print("");
			writer.close();
		} catch (Exception e) {
		}
		try {
			// getVidEditorsPath may create its directory as a side effect before the file is
			// truncated.
			PrintWriter writer1 = new PrintWriter(new File(getVidEditorsPath()));
			writer1.print("");
			writer1.close();
		} catch (Exception e) {
		}
	}

	/**
	 * FileOutputStream opens without append, so each call replaces the whole file with the given
	 * text. Errors are swallowed, so a failed write does not stop the merge from starting.
	 */
	private void writeToTxt(String concatList) {
		try {
			File file = new File(getListFilePath());
			FileOutputStream fOut = new FileOutputStream(file);
			try {
				file.createNewFile();
				fOut.write(concatList.getBytes());
				fOut.flush();
			} catch (Exception e) {
			} finally {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Throwable e) {
		}

	}

	/**
	 * Builds a timestamped output path in videoFolder and creates the folder if needed. Below API
	 * 19 it checks free space on SECONDARY_STORAGE against 150000000 bytes, but every branch still
	 * settles on videoFolder. videoFolder is read in startAction, so that must run first.
	 */
	private String getVideoOutputPath(String outputFormat) {

		File moviesDir = null;
		if (Build.VERSION.SDK_INT >= 19) {
			moviesDir = new File(videoFolder);
			if (!moviesDir.exists()) {
				moviesDir.mkdirs();
			}
		} else {
			if (System.getenv("SECONDARY_STORAGE") != null) {
				moviesDir = new File(this.videoFolder);
				File file = new File(System.getenv("SECONDARY_STORAGE"));
				long freeSpace = file.getFreeSpace();
				if (freeSpace < 150000000) {
					moviesDir = new File(this.videoFolder);
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				} else if (moviesDir.exists()) {
				} else if (moviesDir.mkdirs()) {
				} else {
					moviesDir = new File(this.videoFolder);
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				}
			} else {
				moviesDir = new File(this.videoFolder);
				if (!moviesDir.exists()) {
					moviesDir.mkdirs();
				}
			}
		}

		// The file name uses the current time in milliseconds, for example
		// "VideoMerge123456789.mp4". Two calls within the same millisecond would produce the same
		// path.
		return moviesDir.getAbsolutePath() + "/VideoMerge" + System.currentTimeMillis()
				+ "." + outputFormat;
	}

	/**
	 * From API 19 the folder is always VideoEditors under external storage. Below that it uses
	 * SECONDARY_STORAGE/MergedVideos only when that volume has at least 150000000 bytes free and
	 * the folder exists or can be created; otherwise it falls back to VideoEditors.
	 */
	public static String getVidEditorsPath() {

		File moviesDir = null;
		if (Build.VERSION.SDK_INT >= 19) {
			moviesDir = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/VideoEditors");
			if (!moviesDir.exists()) {
				moviesDir.mkdirs();
			}
		} else {

			if (System.getenv("SECONDARY_STORAGE") != null) {
				moviesDir = new File(System.getenv("SECONDARY_STORAGE")
						+ "/MergedVideos");
				File file = new File(System.getenv("SECONDARY_STORAGE"));
				long freeSpace = file.getFreeSpace();
				if (freeSpace < 150000000) {
					moviesDir = new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/VideoEditors");
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				} else if (moviesDir.exists()) {
				} else if (moviesDir.mkdirs()) {
				} else {
					moviesDir = new File(Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/VideoEditors");
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				}
			} else {
				moviesDir = new File(Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/VideoEditors");
				if (!moviesDir.exists()) {
					moviesDir.mkdirs();
				}
			}
		}

		return moviesDir.getAbsolutePath() + "/vidEditors.txt";
	}

	/**
	 * Returns exactly the same file as getVidEditorsPath.
	 */
	public static String getProgressFilePath() {
		return getVidEditorsPath();
	}

	/**
	 * Passes the formatted times and chosen codec to VideoToMp3Service, opens FinalActivity with
	 * flag "videotomp3" and records the paths. Both the direct mp3 case and the dialog buttons
	 * reach it.
	 */
	public final void startAudioExtract(String videouri, String start, String end,
			String outputPathnew, String audiocodec) {

		long stTime = Long.parseLong(start);
		long endTime = Long.parseLong(end);

		String format_stTime = formatTime(stTime);
		String format_endTime = formatTime(endTime - stTime);

		Intent intent = new Intent(context, VideoToMp3Service.class);
		intent.putExtra("videoUri", videouri);
		intent.putExtra("startTime", format_stTime);
		intent.putExtra("endTime", format_endTime);
		intent.putExtra("outputPath", outputPathnew);
		intent.putExtra("audiocodec", audiocodec);
		context.startService(intent);

		Intent nintent = new Intent(context, FinalActivity.class);
		nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		nintent.putExtra("flag", "videotomp3");
		context.startActivity(nintent);
		FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPathnew);
		FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);

	}

	/**
	 * Resets shared state, reads the output folders, kills matching service processes, then starts
	 * one job chosen by actionType. The layout of valueMessage depends on the action, and an
	 * unknown actionType starts nothing after the reset.
	 */
	public final void startAction(String[] valueMessage, String actionType,
			Context mcontext) {

		// Reopens onReceive's gate so the next job's broadcast is handled.
		count = 0;
		running = false;
		finished = false;
		paused = false;
		isAddSubtitle = false;
		trimLength = 0;
		// Stored statically because onReceive runs on a receiver instance that may not be this
		// one.
		context = mcontext;

		prefs = new PathStore(context);
		videoFolder = this.prefs.getString("videofolder");
		try {
			// createNewFile returns false without error when vidEditors.txt already exists.
			new File(getVidEditorsPath()).createNewFile();
		} catch (IOException e5) {
			e5.printStackTrace();
		}
		this.audioFolder = this.prefs.getString("audiofolder");
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 1000 running services are listed.
		List<ActivityManager.RunningServiceInfo> services = manager
				.getRunningServices(1000);
		for (int i = 0; i < services.size(); i++) {

			// Matching is by substring of the process name, and a later match in the list
			// overwrites an earlier pid.
			if (services.get(i).process.contains("videospeedservice1")) {
				videoSpeedPid = services.get(i).pid;
			}
			if (services.get(i).process.contains("trimvideoservice2")) {
				trimPid = services.get(i).pid;
			}
			if (services.get(i).process.contains("videotomp3service3")) {
				audioExtractPid = services.get(i).pid;
			}
			if (services.get(i).process.contains("videotomergeservice4")) {
				mergePid = services.get(i).pid;
			}

			if (services.get(i).process.contains("ApplyGifService2")) {
				applyEffectPid = services.get(i).pid;
			}
			if (services.get(i).process.contains("ApplyEffectService2")) {
				applyEffectPid = services.get(i).pid;
			}

			// "service1" also matches a "videospeedservice1" process, so service1Pid can equal
			// videoSpeedPid, and "service3" likewise overlaps "videotomp3service3".
			if (services.get(i).process.contains("service1")) {
				service1Pid = services.get(i).pid;
			}

			if (services.get(i).process.contains("service3")) {
				service3Pid = services.get(i).pid;
			}
			if (services.get(i).process.contains("ApplyTextService")) {
				applyTextPid = services.get(i).pid;
			}

		}

		// Every pid field is passed to killProcess, including ones still 0 from finding no match.
		android.os.Process.killProcess(videoSpeedPid);
		android.os.Process.killProcess(trimPid);
		android.os.Process.killProcess(audioExtractPid);
		android.os.Process.killProcess(mergePid);
		android.os.Process.killProcess(applyEffectPid);
		android.os.Process.killProcess(service1Pid);
		android.os.Process.killProcess(service3Pid);
		android.os.Process.killProcess(applyTextPid);

		ffmpegController = AppTracker
				.getInstance(context);
		running = false;
		ffmpegController.setState(1);

		FFmpegBroadCastReciever.actionType = actionType;
		// Clears FinalActivity's cancel marker before a new progress screen opens.
		FinalActivity.cancelState = 0;
		// valueMessage is [video, start ms, end ms, output path, select flag]. The raw
		// milliseconds go out alongside the formatted strings.
		if (actionType.equals("trimvideo")) {
			String videouri = valueMessage[0];
			String start = valueMessage[1];
			String end = valueMessage[2];
			String outputPath = valueMessage[3];
			String selectFlag = valueMessage[4];
			long stTime = Long.parseLong(start);
			long endTime = Long.parseLong(end);

			String format_stTime = formatTime(stTime);
			String format_endTime = formatTime(endTime - stTime);

			Intent intent = new Intent(context, TrimVideoService.class);
			intent.putExtra("videoUri", videouri);
			intent.putExtra("startTime", format_stTime);
			intent.putExtra("endTime", format_endTime);
			intent.putExtra("outputPath", outputPath);

			intent.putExtra("stNonSelected", stTime);
			intent.putExtra("etNonSelected", endTime);
			intent.putExtra("selectFlag", selectFlag);
			context.startService(intent);
			Intent nintent = new Intent(context, FinalActivity.class);
			nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			nintent.putExtra("flag", "Fragment_TrimVideo");
			context.startActivity(nintent);

			FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
			FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);

		} else if (actionType.equals("filter")) {
			String videouri = valueMessage[0];
			String start = valueMessage[1];
			String end = valueMessage[2];
			String outputPath = valueMessage[3];
			String gifname = valueMessage[4];
			String gifuri = valueMessage[5];
			String spdtxt = valueMessage[6];
			startGifFilter(videouri, start, end, outputPath, gifname, gifuri,
					spdtxt);

		} else if (actionType.equals("effect")) {
			String videouri = valueMessage[0];
			String start = valueMessage[1];
			String end = valueMessage[2];
			String outputPath = valueMessage[3];
			String effectname = valueMessage[4];
			String preview = valueMessage[5];
			int previewVal = Integer.parseInt(preview);

			long stTime = Long.parseLong(start);
			long endTime = Long.parseLong(end);

			String format_stTime = formatTime(stTime);
			String format_endTime = formatTime(endTime - stTime);

			Intent intent = new Intent(context, ApplyEffectService.class);
			intent.putExtra("videoUri", videouri);
			intent.putExtra("startTime", format_stTime);
			intent.putExtra("endTime", format_endTime);
			intent.putExtra("outputPath", outputPath);
			intent.putExtra("effectName", effectname);
			intent.putExtra("previewVal", previewVal);
			context.startService(intent);
			// Preview 0 opens the preview progress screen. Preview 1 opens FinalActivity and
			// closes any open preview screen. Any other value starts the service but opens no
			// screen and stores no paths.
			if (previewVal == 0) {
				Intent nintent = new Intent(context,
						ActivityEffect_PreviewProgress.class);
				nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				nintent.putExtra("flag", "effect");
				context.startActivity(nintent);

				FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
				FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);
			} else if (previewVal == 1) {
				Intent nintent = new Intent(context, FinalActivity.class);
				nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				nintent.putExtra("flag", "effect");
				context.startActivity(nintent);
				FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
				FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);
				// finish activity to preview

				if (ActivityEffect_Preview.instance != null) {
					ActivityEffect_Preview.instance.finish();
				}

			}

		} else if (actionType.equals("textonvideo")) {
			String videouri = valueMessage[0];
			String start = valueMessage[1];
			String end = valueMessage[2];
			String outputPath = valueMessage[3];
			startTextOverlay(videouri, start, end, outputPath);

		} else if (actionType.equals("videoTomp3")) {
			String videouri = valueMessage[0];
			String start = valueMessage[1];
			String end = valueMessage[2];

			String codec = "mp3";
			FFmpegMediaMetadataRetriever metaRetriever = null;
			try {
				metaRetriever = new FFmpegMediaMetadataRetriever();
				metaRetriever.extractMetadata("audio_codec");
				metaRetriever.setDataSource(videouri.toString());
				codec = metaRetriever.extractMetadata("audio_codec");

			} catch (UnsatisfiedLinkError e) {
			} finally {
				if (metaRetriever != null) {
					metaRetriever.release();
				}
			}

			// "mp3" or an unknown codec such as "opus" extracts straight to mp3, while "aac" or
			// "m4a" shows the choice dialog. A null codec shows the unsupported-video toast.
			if (codec != null) {
				// only aac, m4a and mp3 are kept, anything else is extracted as mp3
				if (!codec.equals("aac") && !codec.equals("m4a")
						&& !codec.equals("mp3")) {
					codec = "mp3";
				}
				if (codec.equals("mp3")) {
					String outputPathnew = getAudioOutputPath("mp3");
					startAudioExtract(videouri, start, end, outputPathnew,
							codec);
				} else {
					// Saved in fields because the click listeners below run after this method
					// returns.
					videoUri = videouri;
					startTimeText = start;
					endTimeText = end;
					audioCodec = codec;

					final Dialog alertDialog = new Dialog(context);
					alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alertDialog.setContentView(R.layout.audio_selection_dialog);
					WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
					layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
					alertDialog.getWindow().setBackgroundDrawableResource(
							android.R.color.transparent);
					alertDialog.show();
					alertDialog.getWindow().setAttributes(layoutParams);
					Button audioFormat, audioType1;
					audioFormat = (Button) alertDialog.findViewById(R.id.format);
					audioType1 = (Button) alertDialog.findViewById(R.id.audiotype1);
					audioFormat.setText(codec + "(Recommended)");// show
																	// audio
																	// format
					audioFormat.setTextColor(Color.parseColor("#4fa2f2"));
					audioType1.setText("MP3");

					audioFormat.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Keeps the probed codec, so an "aac" source produces a
							// "VideoToAudio<millis>.aac" file.
							outputPath = getAudioOutputPath(audioCodec);
							startAudioExtract(videoUri, startTimeText, endTimeText,
									outputPath, audioCodec);
							alertDialog.dismiss();
						}
					});
					audioType1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The MP3 button overrides the probed codec before the path is built.
							audioCodec = "mp3";
							outputPath = getAudioOutputPath(audioCodec);
							startAudioExtract(videoUri, startTimeText, endTimeText,
									outputPath, audioCodec);
							alertDialog.dismiss();
						}
					});

				}
			} else {
				Toast.makeText(mcontext,
						mcontext.getResources().getString(R.string.videonotsupported),
						Toast.LENGTH_LONG).show();
			}
		} else if (actionType.equals("videospeed")) {
			String videouri = valueMessage[0];
			String speed = valueMessage[1];
			String outputPath = valueMessage[2];

			Intent intent = new Intent(context, ChangeSpeedSlowFast.class);
			intent.putExtra("videoUri", videouri);
			intent.putExtra("speed", speed);
			intent.putExtra("ouputpath", outputPath);
			context.startService(intent);

			Intent nintent = new Intent(context, FinalActivity.class);
			nintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			nintent.putExtra("flag", "videospeed");
			context.startActivity(nintent);
			FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
			FileHelper.putString(context, FileHelper.KEY_INPUT_PATH, videouri);

		} else if (actionType.equals("Mergevideo")) {

			// valueMessage is ignored here, and the inputs come from
			// GalleryActivity.selectedPaths.
			mergeVideos();

		} else if (actionType.equals("trimwithblankaudio")) {
			String start = valueMessage[0];
			String end = valueMessage[1];
			String totalduration = valueMessage[2];

			startTimeMs11 = Long.parseLong(start);
			endTimeMs11 = Long.parseLong(end);
			// With start 2000 and end 9500, trimLength is 7500 ms and the service gets "00:00:02"
			// and "00:00:07".
			trimLength = (endTimeMs11 - startTimeMs11);

			String format_stTime = formatTime(startTimeMs11);
			String format_endTime = formatTime(endTimeMs11 - startTimeMs11);

			String videopath = valueMessage[3];
			String pos = valueMessage[4];
			videoPath = videopath;
			try {
				// Any running TrimSegments service is stopped before it is started again with
				// counter 0.
				context.stopService(new Intent(context,TrimSegments.class));
			} catch (Exception e) {
			}

			Intent intent = new Intent(context,
					TrimSegments.class);
			intent.putExtra("mintime", format_stTime);
			intent.putExtra("maxtime", format_endTime);
			intent.putExtra("sttime", (startTimeMs11) + "");
			intent.putExtra("endt", (endTimeMs11) + "");
			intent.putExtra("counter", 0 + "");
			intent.putExtra("videopath", videopath);
			intent.putExtra("totalduration", totalduration);
			intent.putExtra("pos", pos);
			context.startService(intent);
		}

	}

	/**
	 * Created in startAction, which reads the video and audio folders from it.
	 */
	private PathStore prefs;

	/**
	 * A null format becomes "mp3". Every branch resolves to audioFolder, and the name is
	 * "VideoToAudio" plus the current millis plus the extension, such as
	 * "VideoToAudio123456789.mp3".
	 */
	public final String getAudioOutputPath(String outputFormat) {

		if (outputFormat == null) {
			outputFormat = "mp3";
		}
		File moviesDir = null;
		if (Build.VERSION.SDK_INT >= 19) {
			moviesDir = new File(this.audioFolder);
			if (!moviesDir.exists()) {
				moviesDir.mkdirs();
			}
		} else {

			if (System.getenv("SECONDARY_STORAGE") != null) {
				moviesDir = new File(this.audioFolder);
				File file = new File(System.getenv("SECONDARY_STORAGE"));
				long freeSpace = file.getFreeSpace();
				if (freeSpace < 150000000) {
					moviesDir = new File(this.audioFolder);
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				} else if (moviesDir.exists()) {
				} else if (moviesDir.mkdirs()) {
				} else {
					moviesDir = new File(this.audioFolder);
					if (!moviesDir.exists()) {
						moviesDir.mkdirs();
					}
				}
			} else {
				moviesDir = new File(this.audioFolder);
				if (!moviesDir.exists()) {
					moviesDir.mkdirs();
				}

			}
		}

		return moviesDir.getAbsolutePath() + "/VideoToAudio" + System.currentTimeMillis()
				+ "." + outputFormat;
	}

	/**
	 * Reset to 0 by startAction and raised to 1 by the first handled broadcast.
	 */
	static int count;

	/**
	 * Handles one result per job: "success" scans the stored output path and dismisses the gallery
	 * progress dialog. Any other value shows an error, closes the progress and preview screens,
	 * clears the temp files and deletes the stored output file.
	 */
	@Override
	public void onReceive(final Context context, Intent intent) {

		String response = intent.getStringExtra("success");
		// Only the first result after startAction is handled, and none once the job was cancelled
		// (paused); startAction resets both, so later broadcasts wait for the next job.
		if (count == 0 && !paused) {
			count++;
			if (response.equals("success")) {
				finished = true;
				clearTempFiles();

				// The scan request goes out three times for the same path. An exception while
				// reading the path returns early, skipping the dialog dismissal below.
				for (int i = 0; i <= 2; i++) {
					try {
						// The output path comes from what the start methods stored under
						// KEY_OUTPUT_PATH, and it is read through the static context set in
						// startAction rather than the context passed to onReceive.
						String v = FileHelper.getString(FFmpegBroadCastReciever.context, FileHelper.KEY_OUTPUT_PATH);
						try {
							MediaScannerConnection.scanFile(FFmpegBroadCastReciever.context,
									new String[] { v }, null,
									new MediaScannerConnection.OnScanCompletedListener() {
										@Override
										public void onScanCompleted(String path,
												Uri uri) {

										}
									});
						} catch (Exception e) {
						}
					} catch (Exception e2) {
						return;
					}
				}

				// The dialog is held statically by GalleryItemAdapter, so it is dismissed here
				// only if one was shown.
				if (GalleryItemAdapter.progressDialog != null) {
					GalleryItemAdapter.progressDialog.dismiss();
				}

			} else {
				// Uses the context passed to onReceive, while the output path below is read
				// through the static context.
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.error_something_wrong),
						Toast.LENGTH_SHORT).show();
				if (FinalActivity.instance != null) {
					FinalActivity.instance.finish();
				}
				if (ActivityEffect_PreviewProgress.instance != null) {
					ActivityEffect_PreviewProgress.instance.finish();
				}
				if (ActivityEffect_Preview.instance != null) {
					ActivityEffect_Preview.instance.finish();
				}
				finished = true;
				clearTempFiles();
				try {
					// Removes whatever partial output the failed job left, and ignores errors such
					// as a missing stored path.
					File file2 = new File(FileHelper.getString(FFmpegBroadCastReciever.context, FileHelper.KEY_OUTPUT_PATH));
					if (file2.exists()) {
						file2.delete();
					}
				} catch (Exception e) {

				}
			}

		}

	}

}
