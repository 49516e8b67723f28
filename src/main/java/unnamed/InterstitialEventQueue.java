package unnamed;

import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzakk;

import java.util.ArrayList;
import java.util.List;

@zzadh
public final class InterstitialEventQueue {
    /**
     * Filled by PooledInterstitialListener and emptied by dispatch.
     */
    final List<InterstitialAction> events = new ArrayList<>();

    InterstitialEventQueue() {
    }

    // Posts every queued event for the given listeners to the handler, then empties the queue.
    public final void dispatch(InterstitialListeners interstitialListener) {
        for (InterstitialAction event : this.events) {
            // Each task keeps its own event, so clearing the list afterwards does not affect
            // posted work.
            zzakk.a.post(new InterstitialActionTask(this, event, interstitialListener));
        }

        // Events added after this wait for the next dispatch.
        this.events.clear();
    }
}
