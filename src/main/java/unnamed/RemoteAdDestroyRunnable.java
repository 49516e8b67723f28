/*
 * Runnable that calls d() on the object from zzyq.a for the stored zzyq. A RemoteException is
 * logged with the #007 message instead of being thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class RemoteAdDestroyRunnable implements Runnable {
    private final zzyq remoteAd;

    public RemoteAdDestroyRunnable(zzyq remoteAd) {
        this.remoteAd = remoteAd;
    }

    @Override
    public final void run() {
        try {
            zzyq.a(remoteAd).d();
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
