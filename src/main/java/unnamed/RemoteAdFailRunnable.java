/*
 * Runnable that converts the stored AdRequest.ErrorCode with zzzc.a and passes the result to a()
 * on the object from zzyq.a for the stored zzyq.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;
import com.google.android.gms.internal.ads.zzzc;

public final class RemoteAdFailRunnable implements Runnable {
    // Injected Ad Request error code.
    private final AdRequest.ErrorCode errorCode;
    private final zzyq remoteAd;

    public RemoteAdFailRunnable(zzyq remoteAd, AdRequest.ErrorCode errorCode) {
        this.remoteAd = remoteAd;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        try {
            // The conversion happens at run time, inside the try. A RemoteException is logged with
            // the #007 message and is not rethrown.
            zzyq.a(remoteAd).a(zzzc.a(errorCode));
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
