/*
 * Failure callback that, under the lock object from zzvf.a, calls zzvf.a(manager, 1), logs, and
 * calls e() on the zzvw.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineLoadFailedListener implements zzaom {
    private final zzvf engineManager;
    private final zzvw engine;

    public EngineLoadFailedListener(zzvf engineManager, zzvw engine) {
        this.engineManager = engineManager;
        this.engine = engine;
    }

    @Override
    public final void a() {
        synchronized (zzvf.a(engineManager)) {
            // Holding the lock keeps this call and e() ordered with the other listeners that lock
            // the same object.
            zzvf.a(engineManager, 1);
            zzakb.a("Failed loading new engine. Marking new engine destroyable.");
            engine.e();
        }
    }
}
