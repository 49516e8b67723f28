/*
 * Success callback that casts the delivered object to zzuu and runs an EngineSessionRunnable with
 * it on the zzaoe.a executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineSessionListener implements zzaoo {
    /**
     * Package-visible so that EngineSessionRunnable can read it.
     */
    final zzvw engine;

    public EngineSessionListener(zzvw engine) {
        this.engine = engine;
    }

    @Override
    public final void a(Object object) {
        zzaoe.a.execute(new EngineSessionRunnable(this, (zzuu)object));
    }
}
