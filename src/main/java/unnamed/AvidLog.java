/*
 * Writes errors to Android's log under the tag AVID.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class AvidLog {
    public static void logError(String message) {
        if (!TextUtils.isEmpty(message)) {
            Log.e("AVID", message);
        }
    }

    public static void logException(String message, Exception exception) {
        // Logs when either part is present, so a null message with an exception still logs.
        if (!TextUtils.isEmpty(message) || exception != null) {
            Log.e("AVID", message, exception);
        }
    }
}
