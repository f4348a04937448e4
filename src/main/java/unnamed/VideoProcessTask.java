/*
 * Drives one compress or convert job: startProcess works on the caller's thread, then a watcher
 * thread follows the job to its end. startProcess kills any converter service process, reads the
 * source's bitrate, extension and width, takes options from the screen chosen by
 * FirstActivity.launchSource, picks an output file in the stored video folder and sends everything
 * to the service as intent extras. Both share the static outputPath, progressTime and running
 * fields and the AppTracker state with the rest of the app. At either end state the watcher kills
 * the tracked pid, sets the state back to 3 and calls reset, and on success has the output scanned
 * first.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.dorsalia.ffmpeg.FFmpegBroadCastReciever;
import com.ralviria.videomusic.videoeditor.StartModule.FirstActivity;
import com.ralviria.videomusic.videoeditor.videoutility.BroadcastReciever.CompletionReciever;
import com.ralviria.videomusic.videoeditor.videoutility.CompressActivity;
import com.ralviria.videomusic.videoeditor.videoutility.ConvertActivity;
import com.ralviria.videomusic.videoeditor.videoutility.Service3;

import java.io.File;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

/**
 * Starts Service3 for a compress (types 6–9) or convert (type 10) job. A background thread then
 * polls the ffmpeg progress file until AppTracker reports state 1 or 2.
 */
final public class VideoProcessTask
{
  /**
   * Static, so shared by all instances; set per compress or convert job, left as is for other
   * types, and cleared by reset.
   */
  public static String outputPath;
  /**
   * Starts true; the watcher sets it false once the progress file's last line reads progress=end.
   */
  public static boolean running = true;
  /**
   * Latest out_time_ms value from the progress file, as text; "00" at job start, null after reset.
   */
  static String progressTime = "00";
  String audioBitrate = "Auto Select";
  String bitRateText;
  long bitrate;
  String bitrateOption = "Auto Select";
  AppTracker serviceState;
  String channelOption = "Auto Select";
  /**
   * Holds the text "null" until a successful job copies the receiver's output path into it.
   */
  String completedPath = "null";
  Context context;
  String convertWidth;
  long customBitrate;
  long duration;
  int endTime;
  String extension;
  String fpsOption = "Auto Select";
  String format = ".mp4";
  /**
   * Pid the watcher kills at the end; updated by killConverterProcess and by the watcher's later
   * polls.
   */
  int id = 0;
  int operation;
  String previousOutput;
  /**
   * Counts watcher poll rounds; a job's end sets it back to 0.
   */
  int restartCount = 0;
  String rateOption = "Auto Select";
  String rateSetting;
  String resolution = "Auto Select";
  String scaleFilter;
  private PathStore settings;
  String sourcePath;
  int startTime;
  int type;
  private String videoFolder;
  boolean videoIsPortrait = false;
  String videoWidth;
  int width;

  /**
   * Clears per-job output, progress and compress values after either outcome; source path, format
   * and convert options are left as they were.
   */
  final void reset()
  {
    outputPath = null;
    progressTime = null;
    this.duration = 0L;
    this.type = 0;
    this.previousOutput = null;
    this.rateSetting = null;
    this.scaleFilter = null;
    this.customBitrate = 0L;
    this.bitrate = 0L;
  }

  // Kills every running "conandcom" service process, then waits a second.
  private void killConverterProcess()
  {
    try
    {
      // Reads this.context, so it works only after startProcess assigns that field; any failure, a
      // null context included, is swallowed.
      List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager)this.context.getSystemService("activity")).getRunningServices(1000);
      for (int i = 0; i < runningServices.size(); i++)
        if (runningServices.get(i).process.contains("conandcom"))
        {
          // Unlike the scan in startProcess, this kills every match; id keeps the last pid.
          this.id = runningServices.get(i).pid;
          android.os.Process.killProcess(this.id);
        }
      // Blocks the calling thread for one second before startProcess goes on.
      Thread.sleep(1000L);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Needs a readable media file at sourcePath; for a compress launch its bitrate and width texts
   * must parse as numbers, or the parse throws out of this method after the state is already 3.
   */
  public final void startProcess(Context context, int type, String sourcePath, int startTime, int endTime)
  {
    CompletionReciever.progressCompleted = false;
    // Uses the context argument because this.context is not set yet; only the last matching pid is
    // kept, and with no match pid stays 0 and is still passed to killProcess.
    List runningServices = ((ActivityManager)context.getSystemService("activity")).getRunningServices(1000);
    int pid = 0;
    for (int i = 0; i < runningServices.size(); i++)
      if (((ActivityManager.RunningServiceInfo)runningServices.get(i)).process.contains("conandcom"))
      {
        Log.e("start running process", ((ActivityManager.RunningServiceInfo)runningServices.get(i)).process + "====and pid=" + ((ActivityManager.RunningServiceInfo)runningServices.get(i)).pid);
        pid = ((ActivityManager.RunningServiceInfo)runningServices.get(i)).pid;
      }
    android.os.Process.killProcess(pid);
    // These fields must be set before killConverterProcess, which reads this.context.
    this.serviceState = AppTracker.getInstance(context);
    this.context = context;
    this.settings = new PathStore(context);
    this.videoFolder = this.settings.getString("videofolder");
    killConverterProcess();
    if (DebugFlags.debugLog)
      Log.e("startffmpegProcess", "onstartcommand");
    progressTime = "00";
    // State 3 marks a running job. The watcher loop below ends when the state becomes 1 or 2.
    this.serviceState.setState(3);
    this.type = type;
    this.startTime = startTime;
    this.endTime = endTime;
    this.sourcePath = sourcePath;
    // Bitrate arrives as text and is parsed only on a compress launch.
    this.bitRateText = MediaUtils.getBitrate(this.sourcePath);
    // Text after the last dot: "/x/clip.mov" gives "mov"; with no dot the whole path is kept.
    this.extension = this.sourcePath.substring(1 + this.sourcePath.lastIndexOf("."), this.sourcePath.length());
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    retriever.setDataSource(this.sourcePath);
    // Kept as text; parsed and scaled below on a compress launch, and sent as the Width extra.
    this.videoWidth = retriever.extractMetadata(18);
    try
    {
      retriever.release();
    }
    catch (Exception e)
    {
    }
    if (DebugFlags.debugLog)
      Log.e("startffmpegProcess", "value of width" + this.videoWidth);
    if (DebugFlags.debugLog)
      Log.e("startffmpegProcess", "extension of video is" + this.extension);
    // launchSource 4 takes every option from the convert screen's static selections.
    if (FirstActivity.launchSource == 4)
    {
      this.format = ConvertActivity.selectedFormat;
      this.fpsOption = ConvertActivity.selectedFps;
      this.resolution = ConvertActivity.selectedResolution;
      this.bitrateOption = ConvertActivity.selectedVideoBitrate;
      this.audioBitrate = ConvertActivity.selectedAudioBitrate;
      this.rateOption = ConvertActivity.selectedRate;
      this.channelOption = ConvertActivity.selectedChannel;
      MediaMetadataRetriever convertRetriever = new MediaMetadataRetriever();
      convertRetriever.setDataSource(this.sourcePath);
      String widthText = convertRetriever.extractMetadata(18);
      String heightText = convertRetriever.extractMetadata(19);
      String rotation = convertRetriever.extractMetadata(24);
      try
      {
        convertRetriever.release();
      }
      catch (Exception e)
      {
      }
      // From API 17 a rotation text of 90 or 270 marks portrait; earlier versions compare the
      // width and height texts, which must then parse as ints.
      if (Build.VERSION.SDK_INT >= 17)
        this.videoIsPortrait = (rotation != null) && ((rotation.equals("90")) || (rotation.equals("270")));
      else
        this.videoIsPortrait = Integer.parseInt(widthText) < Integer.parseInt(heightText);
      // "1280:720" gives convertWidth "1280" and resolution "scale=1280:720"; without a colon
      // convertWidth is null but the prefix is still added.
      if (this.resolution.contains(":"))
        this.convertWidth = this.resolution.substring(0, this.resolution.lastIndexOf(":"));
      else
        this.convertWidth = null;
      this.resolution = ("scale=" + this.resolution);
      if (DebugFlags.debugLog)
        Log.e("startffmpegProcess", "selectedResolutionWidthInConvert " + this.convertWidth);
    }
    // launchSource 3 scales width and bitrate down for the compress types.
    if (FirstActivity.launchSource == 3)
    {
      this.customBitrate = CompressActivity.customBitrate;
      this.bitrate = Long.parseLong(this.bitRateText);
      this.width = Integer.parseInt(this.videoWidth);
      float f;
      // Types 6, 7 and 8 pick 3/4, 1/2 and 1/4 of the width; type 9 picks by where customBitrate
      // falls against the source bitrate, bounds inclusive and earlier branch first. E.g. width
      // 1920, bitrate 4000000, custom 1500000 lies in [1000000, 2000000], so 1440. Anything else
      // gives 0.
      if ((this.type == 6) || ((this.type == 9) && (this.customBitrate <= 0.5F * (float)this.bitrate) && (this.customBitrate >= 0.25F * (float)this.bitrate)))
        f = 0.75F * this.width;
      else if ((this.type == 7) || ((this.type == 9) && (this.customBitrate <= 0.25F * (float)this.bitrate) && (this.customBitrate >= 0.125F * (float)this.bitrate)))
        f = 0.5F * this.width;
      else if ((this.type == 8) || ((this.type == 9) && (this.customBitrate <= 0.125F * (float)this.bitrate)))
        f = 0.25F * this.width;
      else
        f = 0.0F;
      // Truncated to int, then stored back as the width text.
      this.width = ((int)f);
      this.videoWidth = String.valueOf(this.width);
      if (DebugFlags.debugLog)
        Log.e("startffmpegProcess", "videoWidth " + this.videoWidth);
      // E.g. width 1440 gives "scale=1440:-1".
      this.scaleFilter = ("scale=" + this.videoWidth + ":-1");
      long l = this.bitrate;
      if (DebugFlags.debugLog)
        Log.e("bitSet", "value of bit in bitSet is " + l);
      double d;
      // Only types 6, 7 and 8 cut the bitrate, to 3/4, 1/2 and 1/4; type 9 and others keep it:
      // 4000000 at type 7 becomes 2000000.
      if (this.type == 6)
        d = 0.75F * (float)l;
      else if (this.type == 7)
        d = 0.5F * (float)l;
      else if (this.type != 8)
        d = l;
      else
        d = 0.25F * (float)l;
      if (DebugFlags.debugLog)
        Log.e("bitSet", "value of bitFinal" + d);
      this.bitrate = ((long)d);
      this.bitRateText = Long.toString(this.bitrate);
    }
    // Every branch below ends on the stored video folder and tries to create it if absent; the API
    // level and free space on SECONDARY_STORAGE only decide when mkdirs runs.
    if ((this.type == 6) || (this.type == 7) || (this.type == 8) || (this.type == 9))
    {
      File folder;
      if (Build.VERSION.SDK_INT >= 19)
      {
        folder = new File(this.videoFolder);
        if (!folder.exists())
          folder.mkdirs();
      }
      else if (System.getenv("SECONDARY_STORAGE") != null)
      {
        folder = new File(this.videoFolder);
        if (new File(System.getenv("SECONDARY_STORAGE")).getFreeSpace() < 150000000L)
        {
          folder = new File(this.videoFolder);
          if (!folder.exists())
            folder.mkdirs();
        }
        else if ((!folder.exists()) && (!folder.mkdirs()))
        {
          folder = new File(this.videoFolder);
          if (!folder.exists())
            folder.mkdirs();
        }
      }
      else
      {
        folder = new File(this.videoFolder);
        if (!folder.exists())
          folder.mkdirs();
      }
      // Compress output is "CompressVideo" plus the current millis, always .mp4.
      outputPath = folder.getAbsolutePath() + "/CompressVideo" + System.currentTimeMillis() + ".mp4";
    }
    else if (this.type == 10)
    {
      File folder;
      if (Build.VERSION.SDK_INT >= 19)
      {
        folder = new File(this.videoFolder);
        if (!folder.exists())
          folder.mkdirs();
      }
      else if (System.getenv("SECONDARY_STORAGE") != null)
      {
        folder = new File(this.videoFolder);
        if (new File(System.getenv("SECONDARY_STORAGE")).getFreeSpace() < 150000000L)
        {
          folder = new File(this.videoFolder);
          if (!folder.exists())
            folder.mkdirs();
        }
        else if ((!folder.exists()) && (!folder.mkdirs()))
        {
          folder = new File(this.videoFolder);
          if (!folder.exists())
            folder.mkdirs();
        }
      }
      else
      {
        folder = new File(this.videoFolder);
        if (!folder.exists())
          folder.mkdirs();
      }
      // Convert output takes its extension from format, ".mp4" unless a convert launch replaced
      // it.
      outputPath = folder.getAbsolutePath() + "/ConvertVideo" + System.currentTimeMillis() + this.format;
    }
    // For other types outputPath keeps its earlier value, null after reset, and that is what gets
    // stored and sent.
    FileHelper.putString(context, FileHelper.KEY_OUTPUT_PATH, outputPath);
    // Extras are found by exact key text, so the keys, trailing dots included, must stay as
    // written.
    Intent intent = new Intent(this.context, Service3.class);
    intent.putExtra("button", this.type);
    intent.putExtra("min", this.startTime);
    intent.putExtra("max", this.endTime);
    intent.putExtra("outputvideopath", outputPath);
    intent.putExtra("imagePath", this.sourcePath);
    intent.putExtra("bitRate", this.bitRateText);
    intent.putExtra("scale", this.scaleFilter);
    intent.putExtra("bitrateCustomCompress", this.customBitrate);
    intent.putExtra("Extension", this.extension);
    intent.putExtra("Width", this.videoWidth);
    intent.putExtra("WidthInConvert", this.convertWidth);
    intent.putExtra("videoIsPotrait", this.videoIsPortrait);
    intent.putExtra("Format..", this.format);
    intent.putExtra("FPS..", this.fpsOption);
    intent.putExtra("Res..", this.resolution);
    intent.putExtra("Bitrate..", this.bitrateOption);
    intent.putExtra("Abitrate..", this.audioBitrate);
    intent.putExtra("Rate..", this.rateOption);
    intent.putExtra("Channel..", this.channelOption);
    intent.putExtra("SelectOperation..", this.operation);
    this.context.startService(intent);
    FileHelper.putString(this.context, FileHelper.KEY_INPUT_PATH, this.sourcePath);
    // Length is endTime - startTime in the caller's units: 2000 to 5000 gives 3000.
    FileHelper.putLong(this.context, FileHelper.KEY_DURATION, Long.valueOf(this.endTime - this.startTime));
    this.duration = (this.endTime - this.startTime);
    if (DebugFlags.debugLog)
      Log.e("startffmpegProcess", "You are in 'startProcess' method of service 2");
    // Polls the ffmpeg progress file until the service reports completion.
    new Thread()
    {
      // Each round reads the whole progress file, publishes the latest time, empties the file,
      // then checks the state and sleeps a second.
      public final void run()
      {
        while (true)
        {
          try
          {
            String progressPath = FFmpegBroadCastReciever.getVidEditorsPath();
            String line = "";
            // parts starts with one element, so a file with no out_time_ms line makes parts[1]
            // throw and the round skips to the state check, skipping the emptying too.
            String[] parts = { "" };
            Scanner scanner = new Scanner(new File(progressPath));
            while (scanner.hasNextLine())
            {
              // After the loop, line holds the file's last line and parts the split of its last
              // out_time_ms line: "out_time_ms=1500000" gives "1500000".
              line = scanner.nextLine();
              if (line.contains("out_time_ms"))
                parts = line.split("=");
            }
            scanner.close();
            VideoProcessTask.progressTime = parts[1];
            if (line.contains("progress=end"))
              VideoProcessTask.running = false;
            try
            {
              // Emptying the file means the next round sees only lines written since; a write
              // failure is ignored.
              PrintWriter writer = new PrintWriter(new File(FFmpegBroadCastReciever.getVidEditorsPath()));
              writer.write("");
              writer.close();
            }
            catch (Exception e)
            {
            }
          }
          catch (Exception e)
          {
          }
          // State 1 (done) or 2 (failed) ends the loop. Otherwise it sleeps a second and polls again.
          if (VideoProcessTask.this.serviceState.getState() == 1 || VideoProcessTask.this.serviceState.getState() == 2)
            break;
          try
          {
            // From the second round on, id is refreshed to the last running "conandcom" service
            // pid, the one killed at the end.
            VideoProcessTask.this.restartCount = (1 + VideoProcessTask.this.restartCount);
            if (VideoProcessTask.this.restartCount > 1)
            {
              List<ActivityManager.RunningServiceInfo> services = ((ActivityManager)VideoProcessTask.this.context.getSystemService("activity")).getRunningServices(1000);
              for (int i = 0; i < services.size(); i++)
                if (services.get(i).process.contains("conandcom"))
                  VideoProcessTask.this.id = services.get(i).pid;
            }
            Thread.sleep(1000L);
          }
          catch (Exception e)
          {
          }
        }
        // Failure resets progress only on the screen that launched the job, kills the tracked pid,
        // puts the state back to 3 and clears the job.
        if (VideoProcessTask.this.serviceState.getState() == 2)
        {
          if (FirstActivity.launchSource == 3)
            CompressActivity.progressState = 0;
          if (FirstActivity.launchSource == 4)
            ConvertActivity.progressState = 0;
          VideoProcessTask.this.restartCount = 0;
          if (DebugFlags.debugLog)
            Log.e("startffmpegProcess", "operation is not done completely");
          android.os.Process.killProcess(VideoProcessTask.this.id);
          VideoProcessTask.this.serviceState.setState(3);
          VideoProcessTask.this.reset();
        }
        else if (VideoProcessTask.this.serviceState.getState() == 1)
        {
          // Success resets progress on both screens, unlike the failure branch.
          CompressActivity.progressState = 0;
          ConvertActivity.progressState = 0;
          VideoProcessTask.this.restartCount = 0;
          android.os.Process.killProcess(VideoProcessTask.this.id);
          if (DebugFlags.debugLog)
            Log.e("startffmpegProcess", "Process is killed");
          VideoProcessTask.this.serviceState.setState(3);
          // The path to scan comes from the completion receiver, not from outputPath.
          VideoProcessTask.this.completedPath = CompletionReciever.outputVideoPath;
          // The scan uses the launching screen as its context, FirstActivity's instance otherwise;
          // scan errors are swallowed.
          Activity scanActivity = FirstActivity.instance;
          if (FirstActivity.launchSource == 3)
            scanActivity = CompressActivity.instance;
          else if (FirstActivity.launchSource == 4)
            scanActivity = ConvertActivity.instance;
          try
          {
            MediaScannerConnection.scanFile(scanActivity, new String[] { VideoProcessTask.this.completedPath }, null, new MediaScannerConnection.OnScanCompletedListener()
            {
              public final void onScanCompleted(String path, Uri uri)
              {
                if (DebugFlags.debugLog)
                  Log.e("startffmpegProcess", "Scan Completed" + path);
              }
            });
          }
          catch (Exception e)
          {
          }
          // reset runs once scanFile returns, without waiting for the scan callback.
          VideoProcessTask.this.reset();
        }
      }
    }
    .start();
  }
}
