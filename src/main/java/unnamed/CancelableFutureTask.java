/*
 * A zzaoj of ParcelFileDescriptor whose cancel first passes its zzsm owner to the static zzsm.a
 * and only then runs the normal cancellation, returning that result.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsm;

public final class CancelableFutureTask extends zzaoj<ParcelFileDescriptor> {
    private final zzsm owner;

    public CancelableFutureTask(zzsm owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        zzsm.a(this.owner);
        return super.cancel(mayInterruptIfRunning);
    }
}
