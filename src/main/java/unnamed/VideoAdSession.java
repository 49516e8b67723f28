/*
 * Public session handle for video ads whose attached views are WebView instances.
 */
package unnamed;

import android.webkit.WebView;

public class VideoAdSession extends AdSession<WebView> {
}
