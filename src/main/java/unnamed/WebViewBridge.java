package unnamed;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Drives the WebView a session owns: a blank page at start, then a script element per content key.
 */
public class WebViewBridge extends WebViewHolder implements EventBridge {
    public WebViewBridge(WebView webView) {
        super(webView);
    }

    public void start() {
        loadUrl("about:blank");
    }

    @Override
    public void publish(String key) {
        // JSONObject.quote makes the key a JavaScript string literal, so quotes in it stay inside
        // the src value.
        loadEncodedUrl("var script = document.createElement('script'); script.src = " + JSONObject.quote(key)
                + "; document.documentElement.appendChild(script);");
    }
}
