/*
 * Success callback that casts the delivered object to zzwb, logs, and calls a() on it after a
 * second cast to zzwc. Either cast fails with ClassCastException on another type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwc;

public final class SessionEndingListener implements zzaoo {
    /**
     * The zzvs argument is accepted but not stored.
     */
    public SessionEndingListener(zzvs engineReference) {
    }

    @Override
    public final void a(Object object) {
        zzwb session = (zzwb) object;
        zzakb.a("Ending javascript session.");
        ((zzwc) session).a();
    }
}
