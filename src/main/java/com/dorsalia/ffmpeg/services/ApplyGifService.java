/*
 * Runs one ffmpeg job per start request inside a foreground service. onStartCommand reads a trim
 * window, an output path, an optional full-frame overlay sequence (gifName), an effect name and up
 * to five encoded sticker entries. It picks one fixed branch by whether gifName is "none", whether
 * effectName is "none" and the sticker count. Each branch builds an argument array and filter
 * graph, using getFrameRate and getScaleFilter, and runs it through Videokit on a new thread. The
 * worker reports the outcome by broadcast, a status service and AppTracker, kills the process
 * whose pid was recorded, then stops the service.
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

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.dorsalia.ffmpeg.Videokit;
import com.ralviria.videomusic.videoeditor.activity.FinalActivity;

import java.util.List;

import unnamed.AppTracker;
import com.ralviria.videomusic.videoeditor.R;

/**
 * Started service; each accepted request gets its own worker thread, and the fields below are
 * shared by all of those threads.
 */
public class ApplyGifService extends Service {
	/**
	 * Built once in onCreate and passed to startForeground; no other member reads it.
	 */
	Notification notification;
	/**
	 * Static, so every instance and every worker thread in the process shares it. onStartCommand
	 * writes it, and each worker reads it only when its ffmpeg run ends. It starts at 0 and keeps
	 * its last value when no matching service is found.
	 */
	static int pid;
	/**
	 * Reassigned on every start request. Workers that need the entries first copy the reference
	 * into a final local, so a later request does not change the list an earlier worker reads.
	 */
	List<String> pathList;
	/**
	 * Root folder of the frame-sequence assets, ending in a slash. A folder name such as gifName
	 * or a sticker name is appended, then "/img%4d.png" for ffmpeg's numbered image input.
	 */
	String baseDir="/sdcard/Android/data/com.ralviria.videomusic.videoeditor/.files/";


	/**
	 * Maps a sticker asset name to the -framerate value for its image-sequence input, compared
	 * case-insensitively. Unlisted names and nearly all listed ones get "5"; only "stkr2_hearta"
	 * gives "8" and "stkr2_loove" gives "6". For example, getFrameRate("STKR2_LOOVE") returns "6".
	 * A null name throws NullPointerException at the first equalsIgnoreCase call.
	 */
	public final String getFrameRate(String name){
		String frameRate="5";
		// The chain stops at the first match. Because every other rate equals the default, adding
		// a name here only changes the output if its rate is not "5".
		if(name.equalsIgnoreCase("stkr_angrybird")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_bday")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_bdayb")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_bdayc")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_bird")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_dancing")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_dancingbanana")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_ghost")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_giraffdance")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_hello")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_mankeydance")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_peguing")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_staystrong")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_thankyou")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_turtle")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr_twity")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_amazing")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_awesome")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_baloon")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_behappy")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_boys")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_doll")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_femalecap")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_friendsforever")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_friendsforevera")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_gogle")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_hearta")){frameRate="8";}
		else if(name.equalsIgnoreCase("stkr2_hey")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_hurray")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_loove")){frameRate="6";}
		else if(name.equalsIgnoreCase("stkr2_splash")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_summera")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_summertree")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr2_tomato")){frameRate="5";}
		else if(name.equalsIgnoreCase("stkr3_sixteen")){frameRate="5";}
		// Returned as a string because it goes straight into the ffmpeg argument array after
		// "-framerate".
		return frameRate;
	}
	/**
	 * Returns the filter prefix for the full-frame overlay input. It always ends in a comma so
	 * callers can append "setpts=PTS-STARTPTS" directly. scale=-1:540 sets the height to 540 and
	 * lets ffmpeg choose the width that keeps the aspect ratio, the same scaling the background
	 * gets.
	 */
	public final String getScaleFilter(String filterName){
		String customFilter="scale=-1:540,";
		if(filterName.equalsIgnoreCase("overlay_rainfall")){
			// colorchannelmixer aa=0.5 halves the alpha channel. So
			// getScaleFilter("overlay_rainfall") yields "scale=-1:540,colorchannelmixer=aa=0.5,"
			// and that overlay is drawn half transparent. The comparison ignores case, and a null
			// name throws.
			customFilter="scale=-1:540,colorchannelmixer=aa=0.5,";
		}
		return customFilter;
	}
	/**
	 * Binding is not supported: returning null means clients can drive this service only through
	 * startService intents.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	/**
	 * Puts the service in the foreground before any request is handled, so the long ffmpeg run is
	 * tied to a visible notification.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Target of a tap on the notification. FLAG_ACTIVITY_NEW_TASK is required because the
		// activity is launched from a service context, not from an activity.
		Intent intent = new Intent(this, FinalActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The content intent opens FinalActivity through a PendingIntent with request code 0 and
		// no flags. setOngoing keeps the notification from being swiped away while the service is
		// in the foreground.
		notification = new NotificationCompat.Builder(this)
		.setContentTitle("Videos Editor Notification")
		.setContentText("Video generation in Progress...")
		.setTicker("Notification!")
		.setWhen(System.currentTimeMillis())
		.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
		.setOngoing(true).setAutoCancel(true)
		.setSmallIcon(R.mipmap.ic_launcher).build();
		// Id 2291 identifies this foreground notification. The service stays in the foreground
		// until it is stopped.
		startForeground(2291, notification);
	}
	/**
	 * Entry point for each job. Reads the extras, records the helper process pid, assigns one
	 * worker thread according to the branch conditions and starts it. It returns long before
	 * ffmpeg finishes.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Always the first -i, so in every branch it is ffmpeg input 0: the [0:v] stream that the
		// graph scales as the background.
		final String videoUri = intent.getStringExtra("videoUri");
		// startTime goes to -ss and endTime to -t. Both follow the last input, so they act as
		// output options. ffmpeg reads -t as a duration, so endTime is taken as a length counted
		// from startTime, not as an absolute end.
		final String startTime = intent.getStringExtra("startTime");
		final String endTime = intent.getStringExtra("endTime");
		// Passed last, after -y, so an existing file at this path is overwritten without
		// prompting.
		final String outputPath = intent.getStringExtra("outputPath");
		// The string "none" selects the branches without a full-frame overlay; any other value is
		// used as a folder name under baseDir. A missing extra leaves it null, and the equals
		// calls in the branch conditions then throw.
		final String gifName = intent.getStringExtra("gifName");
		// Every branch requires "none" here; any other effect name falls through to the final else
		// and no job runs.
		final String effectName = intent.getStringExtra("effectName");
		// Used only as the -framerate of the gifName sequence, so it sets how fast that overlay's
		// frames play. Stickers take their rate from getFrameRate instead.
		final String spdVal = intent.getStringExtra("spdVal");
		// each entry: name##width##angle##x##y##startMs##endMs##layoutWidth
		pathList = intent.getStringArrayListExtra("allPathStringList");
		String[] eachPath;
		for(int i=0; i<pathList.size(); i++) {
			eachPath = pathList.get(i).split("##");
		}
		// remember the pid of the separate ffmpeg service process so it can be killed when done
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 1000 running services for a process name containing "ApplyGifService2". If
		// several match, the last one listed wins; if none match, pid keeps its earlier value.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(1000)){
			if ( service.process.contains("ApplyGifService2")){
				pid = service.pid;
			}
		}
		// Every branch either assigns t or returns, so t is definitely assigned when it is started
		// below.
		Thread t;
		// Plain trim with no overlays: both names are "none" and there are no sticker entries.
		// size()<=0 only holds for an empty list, and every later branch tests an exact count from
		// 1 to 5.
		if(gifName.equals("none") && effectName.equals("none") && pathList.size()<=0){
			// Each branch runs ffmpeg on its own thread. Videokit.execute only returns its result
			// once the run is over, and onStartCommand is called on the main thread.
			t = new Thread(new Runnable() {
				public void run() {
					// -progress makes ffmpeg write periodic key=value progress lines to the file
					// at this path; every branch fetches the same path.
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					// Stream copy for both audio and video, so nothing is re-encoded and no filter
					// graph is built; only the -ss/-t window is applied.
					final String[] exeCmd = {"-progress", statusFilePath , "-i", videoUri , "-ss",  startTime , "-t" , endTime ,"-acodec", "copy", "-vcodec", "copy", "-y",
							outputPath };
					// execute's boolean becomes "success" or "fail", and that text is the value
					// broadcast under the "success" extra. Receivers must therefore compare
					// strings rather than read a boolean.
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					// Reporting runs in a fixed order: broadcast, SucessFlagGetService with flag
					// 2, AppTracker flag 2, then killProcess and stopService. The first three come
					// before killProcess, so they are issued even if the killed process is the one
					// running this thread.
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						// Every branch and both outcomes share this single action; only the extra
						// tells them apart.
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						// The status service receives flag 2 for success (3 on failure) plus the
						// tag "video". AppTracker is set to the same number just after.
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						// Reads the static pid now, not the value seen when this job started. A
						// later request that rescans can therefore change which process this
						// worker kills.
						android.os.Process.killProcess(pid);
						// Stopping by component stops the single service instance, even if another
						// request's worker is still running.
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}
				}
			});
		}else if(!gifName.equals("none") && effectName.equals("none") && pathList.size()<=0){
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					// The video is scaled to height 540 as [bg], the overlay frames pass through
					// getScaleFilter as [fg], and [fg] is centred on [bg] with
					// (main_w-overlay_w)/2 and (main_h-overlay_h)/2. -loop 1 repeats the frames
					// without end, so shortest=1 is what ends the output with the video.
					// setpts=PTS-STARTPTS rebases each stream to start at zero so the frames line
					// up. -q:v 3 picks a fixed quality level instead of a bitrate.
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri , 
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1", "-q:v", "3", "-y",
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}
				}
			});
		}else if(!gifName.equals("none") && effectName.equals("none") && pathList.size() == 1){
			// Final local copy of the reference for the anonymous Runnable. A later start request
			// can reassign the field before this worker runs.
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String nameStr;
					int widthOfDisplay;
					double widthViewToLayout,x_value,y_value,sr_angle;
					int view_width;
					long start,end;
					float scale;
					// An entry with fewer than eight "##" fields, or with a number that does not
					// parse, throws here inside the worker. The worker then ends before any
					// broadcast, flag or stopService call.
					String[] secondPath = list.get(0).split("##");
					nameStr=secondPath[0];
					widthOfDisplay=Integer.parseInt(secondPath[1]);	
					sr_angle=Double.parseDouble(secondPath[2]);
					x_value=Double.parseDouble(secondPath[3]);
					y_value=Double.parseDouble(secondPath[4]);
					// Integer division truncates to whole seconds, so a window of 1500 to 4999 ms
					// becomes between(t,1,4) in the graph.
					start=Long.parseLong(secondPath[5])/1000;
					end=Long.parseLong(secondPath[6])/1000;
					widthViewToLayout=540;
					// Ratio of 540 to the entry's layout width, applied to position and size
					// below; a layout width of 1080 gives 0.5. The division is done in double, so
					// a layout width of 0 yields an infinite scale rather than an exception.
					scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
					// Worked example at scale 0.5: x 200 and y 300 become 100 and 150, then 120
					// and 170 after the +20 offset below.
					x_value=x_value*scale;	
					y_value=y_value*scale;	
					// The cast truncates: a width of 301 at scale 0.5 gives 150, not 150.5.
					widthOfDisplay=(int)(widthOfDisplay*scale);						
					x_value=x_value+20;	
					y_value=y_value+20;				
					// A width of 300 at scale 0.5 gives 150, so view_width is 106. It is used for
					// both scale dimensions, so every sticker is drawn as a view_width square. A
					// scaled width of 44 or less gives a zero or negative size.
					view_width=widthOfDisplay-44;

					// Inputs are 0 the video, 1 the overlay frames at spdVal, and 2 the sticker
					// frames at getFrameRate(name). The sticker is scaled, rotated by angle*PI/180
					// (degrees to radians) with its corners filled by fully transparent black,
					// then laid over [bg2] at (x, y) while between(t,start,end) holds. The numbers
					// come from Java's Double.toString, which always uses '.', so x 120 appears as
					// "120.0".
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri ,
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr), "-loop", "1", "-i" , baseDir+nameStr+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[2:v]scale="+view_width+":"+view_width+",rotate="+sr_angle+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[bg2];[bg2][fsg]overlay="+x_value+":"+y_value+":enable='between(t,"+start+","+end+")':shortest=1",
							"-q:v", "3", "-y",
							outputPath};

					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);
						flagIntent.putExtra("intent", "video");						
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(!gifName.equals("none") && effectName.equals("none") && pathList.size() == 2){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					// The arrays are sized to exactly the sticker count this branch accepts. The
					// loop runs list.size() times, and the branch condition fixes that at the same
					// count, so indexes stay in range.
					String[] nameStr=new String[2];
					int[] widthOfDisplay=new int[2];
					double[] x_value=new double[2];
					double[] y_value=new double[2];
					double[] sr_angle=new double[2];
					long[] start=new long[2];
					long[] end=new long[2];
					int[] view_width=new int[2];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					// Per-entry conversion identical to the single-sticker branch. Each entry
					// carries its own layout width, so each is scaled by its own 540-to-layout
					// ratio.
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Input i+2 is sticker i, so [2:v] and [3:v] feed [fsg] and [fsg2]. A later
					// stage draws above earlier ones where they overlap, so list order sets the
					// stacking.
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri ,
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[2:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[3:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[bg2];[bg2][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg3];[bg3][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1",
							"-q:v", "3", "-y", 
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}

		else if(!gifName.equals("none") && effectName.equals("none") && pathList.size() == 3){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[3];
					int[] widthOfDisplay=new int[3];
					double[] x_value=new double[3];
					double[] y_value=new double[3];
					double[] sr_angle=new double[3];
					long[] start=new long[3];
					long[] end=new long[3];
					int[] view_width=new int[3];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					// Example with a layout width of 720: the scale is 0.75, so x 100 maps to 75
					// and then 95, and a width of 200 maps to 150, giving a view_width of 106.
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Every image input loops and every overlay stage sets shortest=1, so only the
					// video and the -t duration bound the output length. A sticker whose window
					// has passed just stops being drawn.
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri ,
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[2:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[3:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[4:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[bg2];[bg2][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg3];[bg3][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg4];[bg4][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1",
							"-q:v", "3", "-y",
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(!gifName.equals("none") && effectName.equals("none") && pathList.size() == 4){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[4];
					int[] widthOfDisplay=new int[4];
					double[] x_value=new double[4];
					double[] y_value=new double[4];
					double[] sr_angle=new double[4];
					long[] start=new long[4];
					long[] end=new long[4];
					int[] view_width=new int[4];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Input indexes and labels must stay in step: sticker i reads [i+2:v] and
					// feeds [fsg] for i 0, then fsg2, fsg3 and so on, each consumed by exactly one
					// overlay stage.
					final String[] exeCmd = {"-progress", statusFilePath ,"-i", videoUri ,
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[3]), "-loop", "1", "-i" , baseDir+nameStr[3]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[2:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[3:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[4:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[5:v]scale="+view_width[3]+":"+view_width[3]+",rotate="+sr_angle[3]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg4];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[bg2];[bg2][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg3];[bg3][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg4];[bg4][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1[bg5];[bg5][fsg4]overlay="+x_value[3]+":"+y_value[3]+":enable='between(t,"+start[3]+","+end[3]+")':shortest=1", "-q:v", "3", "-y",
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(!gifName.equals("none") && effectName.equals("none") && pathList.size() == 5){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[5];
					int[] widthOfDisplay=new int[5];
					double[] x_value=new double[5];
					double[] y_value=new double[5];
					double[] sr_angle=new double[5];
					long[] start=new long[5];
					long[] end=new long[5];
					int[] view_width=new int[5];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Seven inputs in total. Each sticker's -framerate sits just before its own -i
					// because ffmpeg input options apply only to the next input.
					final String[] exeCmd = {"-progress", statusFilePath ,"-i", videoUri ,
							"-framerate", spdVal, "-loop", "1", "-i" , baseDir+gifName+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[3]), "-loop", "1", "-i" , baseDir+nameStr[3]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[4]), "-loop", "1", "-i" , baseDir+nameStr[4]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]"+getScaleFilter(gifName)+"setpts=PTS-STARTPTS[fg];[2:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[3:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[4:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[5:v]scale="+view_width[3]+":"+view_width[3]+",rotate="+sr_angle[3]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg4];[6:v]scale="+view_width[4]+":"+view_width[4]+",rotate="+sr_angle[4]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg5];[bg][fg]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[bg2];[bg2][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg3];[bg3][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg4];[bg4][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1[bg5];[bg5][fsg4]overlay="+x_value[3]+":"+y_value[3]+":enable='between(t,"+start[3]+","+end[3]+")':shortest=1[bg6];[bg6][fsg5]overlay="+x_value[4]+":"+y_value[4]+":enable='between(t,"+start[4]+","+end[4]+")':shortest=1", "-q:v", "3", "-y",
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(gifName.equals("none") && effectName.equals("none") && pathList.size() == 1){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String nameStr;
					int widthOfDisplay;
					double widthViewToLayout,x_value,y_value,sr_angle;
					int view_width;
					long start,end;
					float scale;
					// Same eight-field parsing and arithmetic as the overlay branches; only the
					// command below differs.
					String[] secondPath = list.get(0).split("##");
					nameStr=secondPath[0];
					widthOfDisplay=Integer.parseInt(secondPath[1]);	
					sr_angle=Double.parseDouble(secondPath[2]);
					x_value=Double.parseDouble(secondPath[3]);
					y_value=Double.parseDouble(secondPath[4]);
					start=Long.parseLong(secondPath[5])/1000;
					end=Long.parseLong(secondPath[6])/1000;
					widthViewToLayout=540;
					scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
					x_value=x_value*scale;	
					y_value=y_value*scale;	
					widthOfDisplay=(int)(widthOfDisplay*scale);						
					x_value=x_value+20;	
					y_value=y_value+20;				
					view_width=widthOfDisplay-44;
					// There is no [fg] stage, so spdVal and getScaleFilter play no part here, and
					// the single overlay stage writes the final output.
					final String[] exeCmd =
					{"-progress", statusFilePath ,
							"-i", videoUri ,	
							"-framerate", getFrameRate(nameStr), "-loop", "1", "-i" , baseDir+nameStr+"/img%4d.png" ,										
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,
							"-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]scale="+view_width+":"+view_width+",rotate="+sr_angle+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[bg][fsg]overlay="+x_value+":"+y_value+":enable='between(t,"+start+","+end+")':shortest=1", "-q:v", "3", "-y",
							outputPath };
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}
				}
			});
		}else if(gifName.equals("none") && effectName.equals("none") && pathList.size() == 2){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[2];
					int[] widthOfDisplay=new int[2];
					double[] x_value=new double[2];
					double[] y_value=new double[2];
					double[] sr_angle=new double[2];
					long[] start=new long[2];
					long[] end=new long[2];
					int[] view_width=new int[2];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// The index offset here is i+1, one less than in the overlay branches, because
					// input 1 is now the first sticker rather than the gifName frames.
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" ,  "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[2:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[bg][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg2];[bg2][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1","-q:v", "3", "-y",
							outputPath };
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(gifName.equals("none") && effectName.equals("none") && pathList.size() == 3){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[3];
					int[] widthOfDisplay=new int[3];
					double[] x_value=new double[3];
					double[] y_value=new double[3];
					double[] sr_angle=new double[3];
					long[] start=new long[3];
					long[] end=new long[3];
					int[] view_width=new int[3];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Timing example: windows of 0–2000, 1000–3000 and 2500–2600 ms give
					// between(t,0,2), between(t,1,3) and between(t,2,2). between is inclusive on
					// both ends, so the last is enabled only where t equals 2.
					final String[] exeCmd = {"-progress", statusFilePath ,
							"-i", videoUri ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" , "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[2:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[3:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[bg][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg2];[bg2][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg3];[bg3][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1",
							"-q:v", "3", "-y",
							outputPath };
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else if(gifName.equals("none") && effectName.equals("none") && pathList.size() == 4){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[4];
					int[] widthOfDisplay=new int[4];
					double[] x_value=new double[4];
					double[] y_value=new double[4];
					double[] sr_angle=new double[4];
					long[] start=new long[4];
					long[] end=new long[4];
					int[] view_width=new int[4];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// The chain runs [bg] to [bg4] and then to the output. Each [fsgN] stage uses
					// the x, y and window of entry N-1.
					final String[] exeCmd = {"-progress", statusFilePath ,"-i", videoUri ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[3]), "-loop", "1", "-i" , baseDir+nameStr[3]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" , "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[2:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[3:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[4:v]scale="+view_width[3]+":"+view_width[3]+",rotate="+sr_angle[3]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg4];[bg][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg2];[bg2][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg3];[bg3][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1[bg4];[bg4][fsg4]overlay="+x_value[3]+":"+y_value[3]+":enable='between(t,"+start[3]+","+end[3]+")':shortest=1",
							"-q:v", "3", "-y", 
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}
		else if(gifName.equals("none") && effectName.equals("none") && pathList.size() == 5){
			final List<String> list=pathList;
			t = new Thread(new Runnable() {
				public void run() {
					String statusFilePath = FFmpegBroadCastReciever.getVidEditorsPath();
					String[] nameStr=new String[5];
					int[] widthOfDisplay=new int[5];
					double[] x_value=new double[5];
					double[] y_value=new double[5];
					double[] sr_angle=new double[5];
					long[] start=new long[5];
					long[] end=new long[5];
					int[] view_width=new int[5];
					String[] secondPath;
					double widthViewToLayout;
					float scale;
					for(int i=0; i<list.size(); i++) {
						secondPath = list.get(i).split("##");
						nameStr[i]=secondPath[0];
						widthOfDisplay[i]=Integer.parseInt(secondPath[1]);	
						sr_angle[i]=Double.parseDouble(secondPath[2]);
						x_value[i]=Double.parseDouble(secondPath[3]);
						y_value[i]=Double.parseDouble(secondPath[4]);
						start[i]=Long.parseLong(secondPath[5])/1000;
						end[i]=Long.parseLong(secondPath[6])/1000;
						widthViewToLayout=540;
						scale=(float)(widthViewToLayout/Integer.parseInt(secondPath[7]));
						x_value[i]=x_value[i]*scale;	
						y_value[i]=y_value[i]*scale;	
						widthOfDisplay[i]=(int)(widthOfDisplay[i]*scale);						
						x_value[i]=x_value[i]+20;	
						y_value[i]=y_value[i]+20;				
						view_width[i]=widthOfDisplay[i]-44;
					}


					// Six inputs: the video plus five sticker sequences, each with its own
					// getFrameRate value.
					final String[] exeCmd = {"-progress", statusFilePath ,"-i", videoUri ,
							"-framerate", getFrameRate(nameStr[0]), "-loop", "1", "-i" , baseDir+nameStr[0]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[1]), "-loop", "1", "-i" , baseDir+nameStr[1]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[2]), "-loop", "1", "-i" , baseDir+nameStr[2]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[3]), "-loop", "1", "-i" , baseDir+nameStr[3]+"/img%4d.png" ,
							"-framerate", getFrameRate(nameStr[4]), "-loop", "1", "-i" , baseDir+nameStr[4]+"/img%4d.png" ,
							"-ss",  startTime , "-t" , endTime ,
							"-strict" , "experimental" , "-filter_complex", "[0:v]scale=-1:540,setpts=PTS-STARTPTS[bg];[1:v]scale="+view_width[0]+":"+view_width[0]+",rotate="+sr_angle[0]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg];[2:v]scale="+view_width[1]+":"+view_width[1]+",rotate="+sr_angle[1]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg2];[3:v]scale="+view_width[2]+":"+view_width[2]+",rotate="+sr_angle[2]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg3];[4:v]scale="+view_width[3]+":"+view_width[3]+",rotate="+sr_angle[3]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg4];[5:v]scale="+view_width[4]+":"+view_width[4]+",rotate="+sr_angle[4]+"*PI/180:c=black@'0x00',setpts=PTS-STARTPTS[fsg5];[bg][fsg]overlay="+x_value[0]+":"+y_value[0]+":enable='between(t,"+start[0]+","+end[0]+")':shortest=1[bg2];[bg2][fsg2]overlay="+x_value[1]+":"+y_value[1]+":enable='between(t,"+start[1]+","+end[1]+")':shortest=1[bg3];[bg3][fsg3]overlay="+x_value[2]+":"+y_value[2]+":enable='between(t,"+start[2]+","+end[2]+")':shortest=1[bg4];[bg4][fsg4]overlay="+x_value[3]+":"+y_value[3]+":enable='between(t,"+start[3]+","+end[3]+")':shortest=1[bg5];[bg5][fsg5]overlay="+x_value[4]+":"+y_value[4]+":enable='between(t,"+start[4]+","+end[4]+")':shortest=1", 
							"-q:v", "3", "-y",
							outputPath};
					String status = Videokit.getInstance().execute(exeCmd) ? "success" : "fail";
					if(status.equals("success")){
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 2);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(2);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}else{
						Intent resultIntent = new Intent();
						resultIntent.setAction("com.dorsalia.ffmpeg.applygiffilter");
						resultIntent.putExtra("success", status);
						sendBroadcast(resultIntent);
						Intent flagIntent = new Intent(ApplyGifService.this, SucessFlagGetService.class);
						flagIntent.putExtra("flag", 3);	
						flagIntent.putExtra("intent", "video");
						startService(flagIntent);
						AppTracker.getInstance(ApplyGifService.this).setFlag(3);
						android.os.Process.killProcess(pid);
						Intent stopIntent=new Intent(ApplyGifService.this, ApplyGifService.class);
						stopService(stopIntent);
					}


				}
			});
		}else{
			return Service.START_NOT_STICKY;
		}
		// Starts the chosen worker; onStartCommand returns right after, while ffmpeg is still
		// running.
		t.start();
		// START_NOT_STICKY: if the system kills the service, it is not recreated to rerun this
		// job.
		return Service.START_NOT_STICKY;
	}}
