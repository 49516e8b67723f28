/*
 * Runs one InterstitialAction against the listeners it was built with, on whichever thread
 * executes it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;

final class InterstitialActionTask implements Runnable {
    private final InterstitialAction action;
    private final InterstitialListeners listeners;

    InterstitialActionTask(InterstitialEventQueue queue, InterstitialAction action, InterstitialListeners listeners) {
        this.action = action;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        try {
            action.applyTo(listeners);
        } catch (RemoteException e) {
            // The RemoteException goes to zzane.d with a message and is not rethrown, so run
            // returns normally and the executing thread is not stopped.
            zzane.d("Could not deliver a pooled interstitial event.", e);
        }
    }
}
