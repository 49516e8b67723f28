/*
 * Runnable that walks the keys of the map returned by zzxh.e for the stored zzxh and calls a() on
 * the value of every key except the one kept key.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzxh;

public final class AdapterCancelRunnable implements Runnable {
    private final zzxh adapterState;
    private final zzanz keepAdapter;

    public AdapterCancelRunnable(zzxh adapterState, zzanz keepAdapter) {
        this.adapterState = adapterState;
        this.keepAdapter = keepAdapter;
    }

    @Override
    public final void run() {
        for (zzanz key : zzxh.e(adapterState).keySet()) {
            // The comparison is by reference, so a distinct key object that is equal to the kept
            // one still gets a() called.
            if (key != this.keepAdapter) {
                zzxh.e(adapterState).get(key).a();
            }
        }
    }
}
