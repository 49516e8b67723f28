/*
 * Listener that records each of its seven callbacks as a matching InterstitialAction in the
 * InterstitialEventQueue's list rather than acting on it, so the queue's dispatch can later replay
 * them to other listeners in arrival order. The failure and loaded callbacks also write a log
 * line.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzki;

final class PooledInterstitialListener extends zzki {
    private final InterstitialEventQueue queue;

    PooledInterstitialListener(InterstitialEventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void a() throws RemoteException {
        this.queue.events.add(new ReadyAction(this));
    }

    @Override
    public final void a(int errorCode) throws RemoteException {
        // The error code is captured in the action so that it survives until replay.
        this.queue.events.add(new FailureAction(this, errorCode));
        zzakb.a("Pooled interstitial failed to load.");
    }

    @Override
    public final void b() throws RemoteException {
        this.queue.events.add(new OpenedAction(this));
    }

    @Override
    public final void c() throws RemoteException {
        this.queue.events.add(new LoadedAction(this));
        zzakb.a("Pooled interstitial loaded.");
    }

    @Override
    public final void d() throws RemoteException {
        this.queue.events.add(new LeftAppAction(this));
    }

    @Override
    public final void e() throws RemoteException {
        this.queue.events.add(new SecondaryEventAction(this));
    }

    @Override
    public final void f() throws RemoteException {
        this.queue.events.add(new ClosedAction(this));
    }
}
