/*
 * Delayed check that runs under the zzvf.a lock and leaves the engine alone when b() is -1 or 1.
 * Otherwise it calls a() on the engine, runs a WebViewRunnable for the webView on zzaoe.a, and
 * logs a rejection.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineLoadTimeoutRunnable implements Runnable {
    private final zzvf engineManager;
    private final zzvw engine;
    private final zzuu webView;

    public EngineLoadTimeoutRunnable(zzvf engineManager, zzvw engine, zzuu webView) {
        this.engineManager = engineManager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void run() {
        synchronized (zzvf.a(engineManager)) {
            // Shares this -1 and 1 guard and the same lock with EngineLoadedListener.
            if (engine.b() == -1 || engine.b() == 1) {
                return;
            }
            engine.a();
            zzaoe.a.execute(WebViewRunnable.create(webView));
            zzakb.a("Could not receive loaded message in a timely manner. Rejecting.");
        }
    }
}
