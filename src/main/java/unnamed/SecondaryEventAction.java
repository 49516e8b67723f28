/*
 * An InterstitialAction that calls e on the listeners' adListener and does nothing when none is
 * set.
 */
package unnamed;

import android.os.RemoteException;

final class SecondaryEventAction implements InterstitialAction {
    SecondaryEventAction(PooledInterstitialListener pooledInterstitialListener) {
    }

    @Override
    public final void applyTo(InterstitialListeners interstitial) throws RemoteException {
        if (interstitial.adListener != null) {
            interstitial.adListener.e();
        }
    }
}
