/*
 * Internal session that owns a WebView built from the application context and a WebViewBridge over
 * it, which it exposes as the event bridge. t() returns that owned view. k() runs the superclass's
 * k(), then r(), then starts the bridge.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

public abstract class WebViewSession extends InternalAvidAdSession<View> {
    private final WebView webView;
    private WebViewBridge bridge;

    public WebViewSession(Context context, String adSessionId, SessionConfig sessionConfig) {
        super(context, adSessionId, sessionConfig);
        // Building the view from the application context keeps it from holding a reference to the
        // activity that created the session.
        this.webView = new WebView(context.getApplicationContext());
        this.bridge = new WebViewBridge(webView);
    }

    @Override
    public WebView t() {
        return webView;
    }

    public EventBridge getEventBridge() {
        return bridge;
    }

    @Override
    public void k() {
        super.k();
        r();
        bridge.start();
    }
}
