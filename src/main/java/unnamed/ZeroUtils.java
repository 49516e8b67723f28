package unnamed;

public class ZeroUtils {

    /**
     * True if exactly one of {@code num1} and {@code num2} is zero.
     */
    public static boolean differsInZeroness(int num1, int num2) {
        // For example (0, 5) gives true, while (0, 0) and (3, 5) give false.
        return isZero(num1) != isZero(num2);
    }

    public static boolean isZero(int num) {
        return num == 0;
    }
}
