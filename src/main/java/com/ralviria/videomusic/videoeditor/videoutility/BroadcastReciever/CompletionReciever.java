/*
 * Reacts to the progress-completed broadcast: stores the output and input paths in static fields
 * and the output path through FileHelper, then passes the success counter to AppTracker. When the
 * tracker reads back 3 it shows a saved toast and closes FinalActivity. Temporary FFmpeg files are
 * cleared on every matching broadcast.
 */
package com.ralviria.videomusic.videoeditor.videoutility.BroadcastReciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.io.File;

import unnamed.FileHelper;
import unnamed.DebugFlags;
import unnamed.AppTracker;

public class CompletionReciever extends BroadcastReceiver {
	AppTracker progressHelper;
	public static String outputVideoPath;
	public static String inputVideoPath;
	/**
	 * Set true on the first matching broadcast and never reset in this class.
	 */
	public static boolean progressCompleted=false;

	 @Override
	    public void onReceive(Context context, Intent intent) {
	        // Only this action is handled; any other action leaves every field untouched.
	        if(intent.getAction().equals("com.ralviria.videomusic.videoeditor.intent.action.PROGRESS_COMPLETED")){
	        	progressHelper = AppTracker.getInstance(context);
	        	outputVideoPath=intent.getStringExtra("PathofOutputVideo");
	        	FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputVideoPath);
	        	inputVideoPath=intent.getStringExtra("PathofInputVideo");
	        	// Defaults to 0 when the extra is absent.
	        	int SuccessCounterValue=intent.getIntExtra("SuccessCounterValue",0);

				if(DebugFlags.debugLog) {
					Log.e("Service 4", "value of rotVideoPath" + outputVideoPath + "success counter" + SuccessCounterValue);
					Log.e("Service 4", "value of videoPath" + inputVideoPath);
				}

	        	progressCompleted=true;
	        	progressHelper.setVideoConversionDone(SuccessCounterValue);
	    		// The block runs only when the value read back equals 3; if it reads 2, only the
	    		// temp-file cleanup below runs.
	    		if (	progressHelper.getVideoConversionDone() == 3) {
	    			Toast.makeText(context, context.getResources().getString(R.string.video_saved_successful), Toast.LENGTH_SHORT).show();
	    			// Guarded because the static instance may be null.
	    			if (FinalActivity.instance != null) {
	    				FinalActivity.instance.finish();
	    			}
		    
	    			try {
	    				final File file = new File(
	    						FileHelper.getString(context, FileHelper.KEY_OUTPUT_PATH));
	    				if (file.exists()) {
	    					file.delete();
	    				}
	    			} catch (Exception e) {
	    			}

	    		}
	    		
	    		// Runs for each matching broadcast, whether or not the count reached 3.
	    		FFmpegBroadCastReciever.clearTempFiles();
	        }
	    }
}
