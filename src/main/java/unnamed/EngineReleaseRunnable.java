/*
 * Failure callback that makes the same d() call on zzvs.a of the stored reference as
 * EngineReleaseListener, but does not log.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;

public final class EngineReleaseRunnable implements zzaom {
    private final zzvs engineReference;

    public EngineReleaseRunnable(zzvs engineReference) {
        this.engineReference = engineReference;
    }

    @Override
    public final void a() {
        zzvs.a(engineReference).d();
    }
}
