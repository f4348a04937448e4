package unnamed;

/**
 * One file of the output browser. useFileExtension is set for audio files, which keep their own
 * extension when renamed; a row may instead carry a ready view in customView.
 */
public final class MediaItem {
    public String url;
    public boolean useFileExtension;
    public boolean hasCustomView;
    public Object customView;

    public MediaItem(String url, boolean useFileExtension) {
        this.url = url;
        this.useFileExtension = useFileExtension;
    }
}
