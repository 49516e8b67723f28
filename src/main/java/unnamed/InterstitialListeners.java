package unnamed;

import com.google.android.gms.internal.ads.zzki;

/**
 * The listeners that queued interstitial events are replayed to.
 */
class InterstitialListeners {
    /**
     * May be null; SecondaryEventAction checks it before delivering.
     */
    zzki adListener;
}
