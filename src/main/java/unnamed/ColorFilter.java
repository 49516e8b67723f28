package unnamed;

import android.graphics.Bitmap;

/**
 * Colour tints for the effect buttons. Not android.graphics.ColorFilter: this one makes new
 * bitmaps.
 */
public class ColorFilter {

    /**
     * Returns a new bitmap of the same size where each of R, G and B is multiplied by the colour's
     * channel / 255, so white becomes the colour. Alpha is kept and src is left unchanged.
     */
    public static Bitmap tint(Bitmap src, int color) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // The colour's alpha is ignored; only its R, G and B count.
        int r = (color >> 16) & 255;
        int g = (color >> 8) & 255;
        int b = color & 255;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // For example, a channel of 200 tinted by 128 gives 200*128/255 = 100 with integer
            // division. The largest product, 255*255, fits easily in an int.
            pixels[i] = (p & 0xFF000000)
                    | ((((p >> 16) & 255) * r / 255) << 16)
                    | ((((p >> 8) & 255) * g / 255) << 8)
                    | ((p & 255) * b / 255);
        }
        // The result is always ARGB_8888, whatever the source's config.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
