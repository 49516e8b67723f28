/*
 * A step that is applied to the interstitial listeners and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

interface InterstitialAction {
    void applyTo(InterstitialListeners listeners) throws RemoteException;
}
