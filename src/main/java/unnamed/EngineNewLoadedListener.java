/*
 * Success callback that, under the zzvf.a lock, calls zzvf.a(manager, 0). It calls e() on the
 * engine returned by zzvf.b when that engine is non-null and a different object, then passes this
 * engine to zzvf.a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineNewLoadedListener implements zzaoo {
    private final zzvf engineManager;
    private final zzvw engine;

    public EngineNewLoadedListener(zzvf engineManager, zzvw engine) {
        this.engineManager = engineManager;
        this.engine = engine;
    }

    @Override
    public final void a(Object object) {
        synchronized (zzvf.a(engineManager)) {
            zzvf.a(engineManager, 0);
            // The comparison is by reference, so when zzvf.b already returns this same engine, e()
            // is not called on it.
            if (zzvf.b(engineManager) != null && engine != zzvf.b(engineManager)) {
                zzakb.a("New JS engine is loaded, marking previous one as destroyable.");
                zzvf.b(engineManager).e();
            }
            zzvf.a(engineManager, engine);
        }
    }
}
