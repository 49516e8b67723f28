/*
 * Runnable that calls c() on the c field of the stored zzxe.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxk;

public final class AdapterDestroyRunnable implements Runnable {
    private final zzxe adapter;

    public AdapterDestroyRunnable(zzxk adapterLoader, zzxe adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // A RemoteException is logged through zzakb.c together with the exception and is not
        // rethrown, so run() does not propagate it.
        try {
            adapter.c.c();
        } catch (RemoteException e) {
            zzakb.c("Could not destroy mediation adapter.", e);
        }
    }
}
