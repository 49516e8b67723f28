/*
 * Loads URLs into a weakly held WebView.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewHolder extends ViewHolder<WebView> {
    public WebViewHolder(WebView referent) {
        super(referent);
    }

    public void loadEncodedUrl(String encodedUrl) {
        this.loadUrl(AvidJsCommands.buildUrl(encodedUrl));
    }

    public void loadUrl(String url) {
        WebView webView = this.getReferent();
        // Does nothing once the WebView has been collected or was null.
        if(webView != null) {
            webView.loadUrl(url);
        }

    }
}
