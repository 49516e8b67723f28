/*
 * Success callback that casts the delivered object to zzwb. It passes that object to the static
 * zzwq.a, along with the stored zzwq, zzvs, payload and zzaoj.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwq;

public final class EngineAcquiredCallback implements zzaoo {
    private final zzwq engineFactory;
    private final zzvs engineReference;
    private final Object payload;
    private final zzaoj callback;

    public EngineAcquiredCallback(zzwq engineFactory, zzvs engineReference, Object payload, zzaoj callback) {
        this.engineFactory = engineFactory;
        this.engineReference = engineReference;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        // A delivered object that is not a zzwb fails here with ClassCastException. The payload is
        // forwarded exactly as it was given to the constructor.
        zzwb session = (zzwb) obj;
        zzwq.a(this.engineFactory, this.engineReference, session, this.payload, this.callback);
    }
}
