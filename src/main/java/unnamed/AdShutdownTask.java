/*
 * Runnable that, if zzov.a returns non-null for the owner, calls i, h and k on that result in that
 * order, then always passes null to zzov.a with the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzov;

public final class AdShutdownTask implements Runnable {
    private final zzov owner;

    public AdShutdownTask(zzov owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzov.a(this.owner) != null) {
            zzov.a(this.owner).i();
            zzov.a(this.owner).h();
            zzov.a(this.owner).k();
        }

        zzov.a(this.owner, null);
    }
}
