/*
 * Success callback that ignores the delivered object, logs a fixed message, and calls d() on the
 * object that zzvs.a returns for the stored reference.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvs;

public final class EngineReleaseListener implements zzaoo {
    private final zzvs engineReference;

    public EngineReleaseListener(zzvs engineReference) {
        this.engineReference = engineReference;
    }

    @Override
    public final void a(Object object) {
        zzakb.a("Releasing engine reference.");
        zzvs.a(engineReference).d();
    }
}
