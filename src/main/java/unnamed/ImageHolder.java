/*
 * Shares the picked image, its cropped version, a thumbnail and the source Uri through static
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageHolder {
    public static Bitmap image, croppedImage, thumbnail;
    public static Uri imageUri;
}
