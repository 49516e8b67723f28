/*
 * Runnable that defers one call, handing the stored zzpd event back to the zzpp owner through the
 * static zzpp.a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzpp;

public final class ClickTrackerTask implements Runnable {
    private final zzpd event;
    private final zzpp owner;

    public ClickTrackerTask(zzpp owner, zzpd event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        zzpp.a(this.owner, this.event);
    }
}
