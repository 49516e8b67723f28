/*
 * Public handle that the factory pairs with a DisplaySession; its attached views are WebView
 * instances.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewAdSession extends AdSession<WebView> {
}
