package wseemann.media;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the FFmpegMediaMetadataRetriever library (a native FFmpeg build for the phone):
 * it asks the machine's ffprobe. Only the audio codec is answered: the codec name of the first
 * audio stream, or null when there is none, the file can't be read, or no source is set yet.
 */
public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_AUDIO_CODEC = "audio_codec";
    private String audioCodec;

    public FFmpegMediaMetadataRetriever() {
    }

    /** Never throws: a file ffprobe can't read has no audio codec. */
    public void setDataSource(String path) {
        audioCodec = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "stream=codec_name", "-of", "default=nw=1:nk=1", path)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            process.getOutputStream().close();
            InputStream in = process.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String codec = out.toString("UTF-8").trim();
            if (process.waitFor() == 0 && !codec.isEmpty()) {
                audioCodec = codec;
            }
        } catch (Exception e) {
            audioCodec = null;
        }
    }

    public String extractMetadata(String key) {
        return METADATA_KEY_AUDIO_CODEC.equals(key) ? audioCodec : null;
    }

    public void release() {
        audioCodec = null;
    }
}
