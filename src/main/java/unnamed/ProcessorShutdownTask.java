/*
 * Runnable that, if zzoo.a returns non-null for the owner, calls i, h and k on that result in that
 * order, then always passes null to zzoo.a with the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzoo;

public final class ProcessorShutdownTask implements Runnable {
    private final zzoo owner;

    public ProcessorShutdownTask(zzoo owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzoo.a(this.owner) != null) {
            zzoo.a(this.owner).i();
            zzoo.a(this.owner).h();
            zzoo.a(this.owner).k();
        }

        zzoo.a(this.owner, null);
    }
}
