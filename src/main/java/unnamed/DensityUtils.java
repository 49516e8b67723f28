package unnamed;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /**
     * Converts DP unit size to Pixels
     * @param dp  DP size to be converted
     * @return    Pixel size of the DP size
     */
    public static float dpToPx(float dp, Context c) {
        // For example, 10dp at density 2.0 gives 20.0px.
        return dp * getDensity(c);
    }

    /**
     * Converts DP unit size to Pixels, rounded to an integer
     * @param dp DP size to be converted
     * @return   rounded Pixel size of the DP size
     */
    public static int dpToPxRounded(float dp, Context c) {
        // Adds 0.5 and truncates, so for example 10.6px becomes 11; this rounds correctly only for
        // non-negative values.
        return (int) (dpToPx(dp, c) + 0.5f);
    }

    /**
     * Gets the device's density coefficient.
     * @return Density coefficient.
     */
    private static float getDensity(Context c) {
        return c.getResources().getDisplayMetrics().density;
    }

    public static float dipToPx(float dip, Context ctx) {
        // This gives the same result as dpToPx, computed through the platform's TypedValue
        // conversion.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, ctx.getResources().getDisplayMetrics());
    }

    public static int dipToPxRounded(float dip, Context ctx) {
        return (int) (dipToPx(dip, ctx) + 0.5f);
    }
}
