/*
 * Queued interstitial event that keeps the error code from PooledInterstitialListener.a(int) and
 * on replay passes it to adListener.a when an adListener is set.
 */
package unnamed;

import android.os.RemoteException;

final class FailureAction implements InterstitialAction {
    private final int errorCode;

    FailureAction(PooledInterstitialListener pooledInterstitialListener, int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void applyTo(InterstitialListeners interstitial) throws RemoteException {
        if (interstitial.adListener != null) {
            interstitial.adListener.a(this.errorCode);
        }
    }
}
