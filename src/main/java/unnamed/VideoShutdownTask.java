/*
 * Runnable that, if zzos.a returns non-null for the owner, calls only i and then h on it, then
 * always passes null to zzos.a with the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzos;

public final class VideoShutdownTask implements Runnable {
    private final zzos owner;

    public VideoShutdownTask(zzos owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzos.a(this.owner) != null) {
            zzos.a(this.owner).i();
            zzos.a(this.owner).h();
        }

        zzos.a(this.owner, null);
    }
}
