/*
 * Base for media entries that pairs a URL with a kind code, MEDIA_TYPE_IMAGE (0) or
 * MEDIA_TYPE_VIDEO (1), fixed at construction.
 */
package unnamed;

public abstract class MediaFile {

    public final static int MEDIA_TYPE_IMAGE = 0;
    public final static int MEDIA_TYPE_VIDEO = 1;

    private int type;

    private String url;

    protected MediaFile(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }
}
