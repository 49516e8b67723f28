/*
 * Serves eleven system typefaces by fixed index. Each is built on first request and cached in a
 * static array, and two parallel arrays give the family name and style for each index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The eleven fonts of the text tool, made once from the system families. The Context is not
 * needed for them.
 */
public class FontProvider {
    /**
     * Static, so a typeface created once is reused for the life of the process.
     */
    private static final Typeface[] fonts = new Typeface[11];
    /**
     * The family and the style at the same index together choose one font; index 5, for example,
     * is bold serif.
     */
    private static final String[] families = {"sans-serif", "sans-serif", "sans-serif", "sans-serif",
            "serif", "serif", "serif", "monospace", "monospace", "sans-serif-condensed", "cursive"};
    private static final int[] styles = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC,
            Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL,
            Typeface.NORMAL};

    /**
     * index must be 0 to 10. Each fontN method maps N to index N - 1, so font8 is plain monospace
     * and font11 is cursive.
     */
    private static Typeface font(int index) {
        if (fonts[index] == null) {
            fonts[index] = Typeface.create(families[index], styles[index]);
        }
        return fonts[index];
    }

    public static Typeface font1(Context c) {
        return font(0);
    }

    public static Typeface font2(Context c) {
        return font(1);
    }

    public static Typeface font3(Context c) {
        return font(2);
    }

    public static Typeface font4(Context c) {
        return font(3);
    }

    public static Typeface font5(Context c) {
        return font(4);
    }

    public static Typeface font6(Context c) {
        return font(5);
    }

    public static Typeface font7(Context c) {
        return font(6);
    }

    public static Typeface font8(Context c) {
        return font(7);
    }

    public static Typeface font9(Context c) {
        return font(8);
    }

    public static Typeface font10(Context c) {
        return font(9);
    }

    public static Typeface font11(Context c) {
        return font(10);
    }
}
