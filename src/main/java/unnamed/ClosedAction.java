/*
 * Queued interstitial event, created by PooledInterstitialListener.f, that on replay calls f on
 * adListener when one is set.
 */
package unnamed;

import android.os.RemoteException;

final class ClosedAction implements InterstitialAction {
    ClosedAction(PooledInterstitialListener pooledInterstitialListener) {
    }

    @Override
    public final void applyTo(InterstitialListeners interstitial) throws RemoteException {
        if (interstitial.adListener != null) {
            interstitial.adListener.f();
        }
    }
}
