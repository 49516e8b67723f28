/*
 * Callable that returns null when zzxh.b reports true under the zzxh.a lock. Otherwise it returns
 * the zzxe that zzxb.a builds from zzxh.c and zzxh.d.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxh;

import java.util.concurrent.Callable;

public final class AdapterLoaderCallable implements Callable {
    private final zzxh adapterState;
    private final zzxb adapterManager;

    public AdapterLoaderCallable(zzxh adapterState, zzxb adapterManager) {
        this.adapterState = adapterState;
        this.adapterManager = adapterManager;
    }


    private final zzxe loadAdapter() throws Exception {
        // Only the check is locked; zzxb.a runs after the lock is released, so the state can
        // change between the check and the load.
        synchronized (zzxh.a(adapterState)) {
            if (zzxh.b(adapterState)) {
                return null;
            }
        }
        return adapterManager.a(zzxh.c(adapterState), zzxh.d(adapterState));
    }

    @Override
    public final Object call() throws Exception {
        return loadAdapter();
    }
}
