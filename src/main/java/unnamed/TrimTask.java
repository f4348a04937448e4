package unnamed;

/**
 * The music chosen for the video: the picked audio, the kept part of it (trimStart..trimEnd, ms),
 * the file that holds that part (the trimmed copy, or the audio itself when nothing was cut), and
 * the window of the video it plays in (rangeStart..rangeEnd, ms).
 */
public final class TrimTask {
    public AudioItem audio;
    public int trimStart, trimEnd;
    public String outputPath;
    public long rangeStart, rangeEnd;

    public TrimTask(AudioItem audio, String source, int trimStart, int trimEnd, String format, boolean trimmed, String outputPath) {
        this.audio = audio;
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.outputPath = outputPath;
    }
}
