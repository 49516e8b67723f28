/*
 * Failure callback that fails the zzaoj with a zzwe carrying a fixed message, then calls c() on
 * the stored zzvs.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwe;
import com.google.android.gms.internal.ads.zzwq;

public final class EngineAcquireFailedRunnable implements zzaom {
    private final zzaoj callback;
    private final zzvs engineReference;

    /**
     * Only the callback and the reference are kept; the zzwq argument is not stored.
     */
    public EngineAcquireFailedRunnable(zzwq engineFactory, zzaoj callback, zzvs engineReference) {
        this.callback = callback;
        this.engineReference = engineReference;
    }

    @Override
    public final void a() {
        // The callback receives the error before c() is called on the reference.
        callback.a(new zzwe("Unable to obtain a JavascriptEngine."));
        engineReference.c();
    }
}
