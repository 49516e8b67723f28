/*
 * Runnable that hands the webView to the object that zzvw.a returns for the listener's engine,
 * then calls a() on the webView.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;

final class EngineSessionRunnable implements Runnable {
    private final zzuu webView;
    private final EngineSessionListener sessionListener;

    EngineSessionRunnable(EngineSessionListener sessionListener, zzuu webView) {
        this.sessionListener = sessionListener;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // The handoff happens before webView.a() is called.
        zzvw.a(sessionListener.engine).a(webView);
        webView.a();
    }
}
