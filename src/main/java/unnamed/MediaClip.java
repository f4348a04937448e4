package unnamed;

/**
 * A clip chosen for merging: its file path and an id.
 */
public final class MediaClip {
    public String path;
    public int id;

    public MediaClip(String path, int id) {
        this.path = path;
        this.id = id;
    }
}
