package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One audio file of the audio picker's list: its path and its length in ms.
 */
public final class AudioItem {
    public static List<AudioItem> items = new ArrayList<>();
    public String path;
    public long duration;

    public AudioItem(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
