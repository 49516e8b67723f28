/*
 * Connects a web view to a session by installing a JsBridge under the name "avid". The web view is
 * handed to the event publisher only after page script has fetched the session context through
 * that bridge.
 */
package unnamed;

import android.webkit.WebView;

public class SessionBridgeAttacher implements JsBridge.ContextListener {
    private final SessionContextProvider provider;
    private final SessionEventPublisher publisher;
    private final WebViewHolder webViewHolder;

    private JsBridge jsBridge;

    public SessionBridgeAttacher(SessionContextProvider provider, SessionEventPublisher publisher) {
        this.webViewHolder = new WebViewHolder(null);
        this.provider = provider;
        this.publisher = publisher;
    }

    public void attachWebView(WebView webView) {
        // Attaching the same web view again does nothing, so the bridge is not installed twice.
        if (webViewHolder.getReferent() == webView) {
            return;
        }

        // The publisher and the old bridge's listener are cleared before switching, so a late
        // context fetch from the previous page cannot hand the old web view back to the publisher.
        publisher.setWebView(null);
        detachJsBridge();

        webViewHolder.setReferent(webView);

        if (webView != null) {
            jsBridge = new JsBridge(provider);
            jsBridge.setListener(this);
            webView.addJavascriptInterface(jsBridge, "avid");
        }
    }

    public void detach() {
        // Passing null clears the publisher's web view and the bridge and leaves no web view
        // attached.
        attachWebView(null);
    }

    private void detachJsBridge() {
        if (jsBridge != null) {
            jsBridge.setListener(null);
            jsBridge = null;
        }
    }

    @Override
    public void onContextFetched() {
        publisher.setWebView(webViewHolder.getReferent());
    }
}
