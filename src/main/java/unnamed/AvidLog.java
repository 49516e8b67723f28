package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class AvidLog {
    /**
     * Empty or null messages are dropped silently.
     */
    public static void logError(String message) {
        final boolean nonEmptyMessage = !TextUtils.isEmpty(message);

        if (nonEmptyMessage) {
            Log.e("AVID", message);
        }
    }

    public static void logException(String message, Exception exception) {
        boolean nonEmptyMessage = !TextUtils.isEmpty(message);
        boolean nonEmptyException = exception != null;

        // Logs when either part is present, so a null exception with a message, or an exception
        // with an empty message, is still reported.
        if (nonEmptyMessage || nonEmptyException) {
            Log.e("AVID", message, exception);
        }
    }
}
