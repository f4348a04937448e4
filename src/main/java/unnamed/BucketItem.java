package unnamed;

/**
 * One media folder of the gallery: its name and MediaStore bucket id, and the newest video in it
 * as its cover. A row with hasCustomView shows customView instead.
 */
public final class BucketItem {
    public String bucketName;
    public int bucketId;
    public String coverPath;
    public boolean hasCustomView;
    public Object customView;

    public BucketItem(String bucketName, int bucketId, String coverPath) {
        this.bucketName = bucketName;
        this.bucketId = bucketId;
        this.coverPath = coverPath;
    }
}
