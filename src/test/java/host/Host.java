package host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of a phone for the tests: storage, MediaStore, media files, and starting what the app asks for. */
public final class Host {
    /** The phone's external storage; the app hard-codes /sdcard paths, as on a phone. */
    public static final File SDCARD = new File("/sdcard");

    private Host() {
    }

    /** Call in @Before: external storage at /sdcard and the MediaStore stand-in registered. */
    public static void phone() {
        SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(SDCARD.getPath()));
        Robolectric.setupContentProvider(stubs.MediaStoreProvider.class, "media");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A 640x360 test video of the given length, a key frame each second as a phone records, with a 440 Hz tone as its audio track when withAudio. */
    public static File video(File dir, String name, double seconds, boolean withAudio) {
        dir.mkdirs();
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error",
                "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-g", "25", "-pix_fmt", "yuv420p", out.getPath()));
        run(cmd.toArray(new String[0]));
        return out;
    }

    /** A video in /sdcard/DCIM/Test, where the gallery finds it. */
    public static File video(String name, double seconds, boolean withAudio) {
        return video(new File(SDCARD, "DCIM/Test"), name, seconds, withAudio);
    }

    /** An mp3 tone of the given length in /sdcard/Music. */
    public static File audio(String name, double seconds) {
        File dir = new File(SDCARD, "Music");
        dir.mkdirs();
        File out = new File(dir, name);
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:sample_rate=44100:duration=" + seconds,
                "-c:a", "libmp3lame", out.getPath());
        return out;
    }

    /** Length in seconds, as ffprobe reads it. */
    public static double duration(File f) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()).trim());
    }

    /** The stream types and codecs, e.g. "video:h264,audio:aac". */
    public static String streams(File f) {
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name", "-of", "csv=p=0:nk=1", f.getPath())
                .trim().replaceAll("([a-z0-9_]+),([a-z]+)", "$2:$1").replace('\n', ',');
    }

    /** Runs a program of the machine (ffmpeg, ffprobe) and returns what it printed; fails the test if it fails. */
    public static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            p.getOutputStream().close();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    sb.append(line).append('\n');
                }
            }
            if (p.waitFor() != 0) {
                throw new AssertionError(String.join(" ", cmd) + " failed:\n" + sb);
            }
            return sb.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Builds and shows the activity the app last started (as the phone would), or fails if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNextActivity() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return (T) Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    /** Creates and starts the service the app last started, or fails if it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T runNextService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        if (intent == null) {
            throw new AssertionError("no service was started");
        }
        return (T) Robolectric.buildService(classOf(intent), intent).create().startCommand(0, 1).get();
    }

    /** Runs the main looper and waits for worker threads until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the service of the given class name that the app started, passing over the ones it started before it. */
    public static <T extends Service> T runService(String simpleName) {
        while (shadowOf(app()).peekNextStartedService() != null
                && !shadowOf(app()).peekNextStartedService().getComponent().getClassName().endsWith("." + simpleName)) {
            shadowOf(app()).getNextStartedService();
        }
        return runNextService();
    }

    /** The phone's MediaPlayer can open the file and knows its length. */
    public static void playable(File f) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo((int) Math.round(duration(f) * 1000), 0));
    }

    /** The view's player has opened the video: its OnPreparedListener gets a player that knows the length and picture size ffprobe reads. */
    public static void prepare(VideoView view, File video) {
        String[] info = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height:format=duration",
                "-of", "default=nw=1:nk=1", video.getPath()).trim().split("\n");
        final int width = Integer.parseInt(info[0]), height = Integer.parseInt(info[1]);
        final int ms = (int) Math.round(Double.parseDouble(info[2]) * 1000);
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getDuration() {
                return ms;
            }

            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }

            @Override
            public PlaybackParams getPlaybackParams() {
                return new PlaybackParams();
            }
        });
    }

    /** Measures and lays out the window of the view at the phone's screen size, as the phone does before it draws. */
    public static void layout(View view) {
        View root = view.getRootView();
        DisplayMetrics screen = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** The colour (r, g, b) of the video's frame at the given second and pixel, as ffmpeg decodes it. */
    public static int[] pixel(File video, double second, int x, int y) {
        File raw = new File(SDCARD, "pixel.rgb");
        run("ffmpeg", "-y", "-v", "error", "-ss", "" + second, "-i", video.getPath(), "-frames:v", "1", "-vf",
                "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", raw.getPath());
        try {
            byte[] b = Files.readAllBytes(raw.toPath());
            return new int[]{b[0] & 255, b[1] & 255, b[2] & 255};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> classOf(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
