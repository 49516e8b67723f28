/*
 * Background task started by ConnectionCallbacks: it calls a with params on the object service.a
 * returns and passes the result to the result future's b. A RemoteException is logged and handed
 * to the result future's a, and the owner is then passed to zzsm.a.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsm;

final class ServiceBindTask implements Runnable {
    private final zzsf service;
    private final zzaoj resultFuture;
    private final zzsg params;
    private final ConnectionCallbacks callbacks;

    ServiceBindTask(ConnectionCallbacks callbacks, zzsf service, zzaoj resultFuture, zzsg params) {
        this.callbacks = callbacks;
        this.service = service;
        this.resultFuture = resultFuture;
        this.params = params;
    }

    @Override
    public final void run() {
        try {
            resultFuture.b(service.a().a(params));
        } catch (RemoteException e) {
            zzakb.b("Unable to obtain a cache service instance.", e);
            resultFuture.a(e);
            // This is the same static call CancelableFutureTask.cancel makes on the owner.
            zzsm.a(callbacks.owner);
        }
    }
}
