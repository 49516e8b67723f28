/*
 * Queued interstitial event, created by PooledInterstitialListener.a(), that on replay calls a on
 * adListener when one is set.
 */
package unnamed;

import android.os.RemoteException;

final class ReadyAction implements InterstitialAction {
    ReadyAction(PooledInterstitialListener pooledInterstitialListener) {
    }

    @Override
    public final void applyTo(InterstitialListeners interstitial) throws RemoteException {
        if (interstitial.adListener != null) {
            interstitial.adListener.a();
        }
    }
}
