/*
 * Internal web view session that returns d() from t() and calls r() after both the superclass's
 * p() and its q().
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

public abstract class WebSession extends InternalAvidAdSession<WebView> {
    public WebSession(Context context, String adSessionId, SessionConfig sessionConfig) {
        super(context, adSessionId, sessionConfig);
    }

    @Override
    public WebView t() {
        return d();
    }

    @Override
    protected void p() {
        super.p();
        r();
    }

    @Override
    protected void q() {
        super.q();
        r();
    }
}
