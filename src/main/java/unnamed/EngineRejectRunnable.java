/*
 * Failure callback that logs a fixed message and then calls a() on the stored zzvs. The zzvw
 * constructor argument is not kept.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineRejectRunnable implements zzaom {
    private final zzvs engineReference;

    public EngineRejectRunnable(zzvw engine, zzvs engineReference) {
        this.engineReference = engineReference;
    }

    @Override
    public final void a() {
        zzakb.a("Rejecting reference for JS Engine.");
        // The log always precedes the call on the reference.
        engineReference.a();
    }
}
