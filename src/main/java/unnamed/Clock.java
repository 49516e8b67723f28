/*
 * Converts System.nanoTime() to fractional milliseconds, e.g. 2,500,000 ns gives 2.5.
 */
package unnamed;

public class Clock {
    private static double nanosPerMilli = 1000000.0D;

    public static double getNanoTimeMillis() {
        return System.nanoTime() / nanosPerMilli;
    }
}
