/*
 * Checks that the Videokit singleton runs ffmpeg-style argument arrays and reports the outcome as
 * a boolean. It converts a video into an audio-only mp3, then probes the result's streams and
 * length, and expects false for an input path that does not exist.
 */
package com.dorsalia.ffmpeg;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import host.Host;
import host.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class VideokitTest {

    @Test
    public void executeRunsFfmpegOnTheArguments() {
        Host.phone();
        File in = Host.video("kit.mp4", 2, true);
        File out = new File(Host.SDCARD, "kit.mp3");
        // "-y" lets ffmpeg overwrite an earlier kit.mp3, and "-vn" drops the picture so only the
        // mp3 audio stream is written.
        assertTrue(Videokit.getInstance().execute(new String[]{"-y", "-i", in.getPath(), "-vn", "-acodec", "mp3", out.getPath()}));
        assertEquals("audio:mp3", Host.streams(out));
        assertEquals(2.0, Host.duration(out), 0.2);
        assertFalse(Videokit.getInstance().execute(new String[]{"-i", new File(Host.SDCARD, "missing.mp4").getPath(), out.getPath()}));
    }
}
