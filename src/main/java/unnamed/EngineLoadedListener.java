/*
 * Message listener that runs under the zzvf.a lock and only when engine.b() is neither -1 nor 1.
 * It calls zzvf.a(manager, 0) and passes the webView to zzvf.c's object and to the engine. Then it
 * hands the engine to zzvf.a and logs success.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

import java.util.Map;

public final class EngineLoadedListener implements zzv {
    private final zzvf engineManager;
    private final zzvw engine;
    private final zzuu webView;

    public EngineLoadedListener(zzvf engineManager, zzvw engine, zzuu webView) {
        this.engineManager = engineManager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void zza(Object object, Map map) {
        synchronized (zzvf.a(engineManager)) {
            if (engine.b() == -1 || engine.b() == 1) {
                return;
            }

            // These steps run inside the same lock as EngineLoadTimeoutRunnable's check, so the
            // two do not interleave.
            zzvf.a(engineManager, 0);
            zzvf.c(engineManager).a(webView);
            engine.a(webView);
            zzvf.a(engineManager, engine);
            zzakb.a("Successfully loaded JS Engine.");
        }
    }
}
