/*
 * Success callback that casts the delivered object to zzuu, logs, and passes that webView's b()
 * result to a() on the stored zzvs.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvw;

public final class SessionObtainedListener implements zzaoo {
    private final zzvs engineReference;

    public SessionObtainedListener(zzvw engine, zzvs engineReference) {
        this.engineReference = engineReference;
    }

    @Override
    public final void a(Object object) {
        // A delivered object that is not a zzuu fails here with ClassCastException, before
        // anything is logged.
        zzuu webView = (zzuu) object;
        zzakb.a("Getting a new session for JS Engine.");
        engineReference.a(webView.b());
    }
}
