/*
 * Runnable that, on the object zzr.a returns for the owner, records the stored key and delay, then
 * passes the owner's own toString to that same object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public final class RequestMarkerTask implements Runnable {
    private final String key;
    private final long delay;
    private final zzr owner;

    public RequestMarkerTask(zzr owner, String key, long delay) {
        this.owner = owner;
        this.key = key;
        this.delay = delay;
    }

    @Override
    public final void run() {
        zzr.a(this.owner).a(this.key, this.delay);
        // The log is finished with the request's own description.
        zzr.a(this.owner).a(this.owner.toString());
    }
}
