/*
 * Runnable that, if zzoq.a returns non-null for the owner, calls i, h and k on that result in that
 * order, then always passes null to zzoq.a with the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzoq;

public final class ControllerShutdownTask implements Runnable {
    private final zzoq owner;

    public ControllerShutdownTask(zzoq owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzoq.a(this.owner) != null) {
            zzoq.a(this.owner).i();
            zzoq.a(this.owner).h();
            zzoq.a(this.owner).k();
        }

        zzoq.a(this.owner, null);
    }
}
