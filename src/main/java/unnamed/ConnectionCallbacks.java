/*
 * Connection callback that, once the client connects, starts the service request on a background
 * task and links cancellation of the result future to that task.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsm;

public final class ConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
    private final zzaoj resultFuture;
    private final zzsg params;
    final zzsm owner;

    public ConnectionCallbacks(zzsm owner, zzaoj resultFuture, zzsg params) {
        this.owner = owner;
        this.resultFuture = resultFuture;
        this.params = params;
    }

    @Override
    public final void onConnected(@Nullable Bundle hint) {
        // All steps hold the lock from zzsm.b, the same lock ConnectionFailureListener takes, so a
        // connect and a failure report do not interleave.
        synchronized (zzsm.b(this.owner)) {
            // Returns early when zzsm.c holds for the owner; otherwise zzsm.a is passed true
            // before the service is read.
            if (zzsm.c(this.owner)) return;

            zzsm.a(this.owner, true);
            zzsf service = zzsm.d(this.owner);
            // With no service, the result future is left unresolved here.
            if (service == null) return;

            // zzaki.a runs the bind off this thread; the CancelPropagationTask, run through
            // zzaoe.b, cancels that task if resultFuture is cancelled.
            zzanz future = zzaki.a(new ServiceBindTask(this, service, resultFuture, params));
            this.resultFuture.a(new CancelPropagationTask(resultFuture, future), zzaoe.b);
        }
    }

    /**
     * Suspension is ignored.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
