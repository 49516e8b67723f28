/*
 * Keeps one Bitmap in a static field shared by all callers; null until assigned.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapHolder {

    public static Bitmap bitmap;

}
