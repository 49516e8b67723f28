/*
 * Video media entry that stores its width and height and is typed MEDIA_TYPE_VIDEO.
 */
package unnamed;

public class VideoFile extends MediaFile {
    private int width;
    private int height;

    public VideoFile(String url, int width, int height) {
        super(MEDIA_TYPE_VIDEO, url);
        this.width = width;
        this.height = height;
    }
}
