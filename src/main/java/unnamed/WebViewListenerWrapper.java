/*
 * Listener that forwards each message's map to the delegate. It replaces the sender object it
 * receives with the stored zzuw.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzwb;

import java.util.Map;

public final class WebViewListenerWrapper implements zzv {
    private final zzuw engine;
    /**
     * Package-visible and typed for zzwb senders, while the constructor accepts a raw zzv.
     */
    final zzv<? super zzwb> delegate;

    public WebViewListenerWrapper(zzuw engine, zzv delegate) {
        this.engine = engine;
        this.delegate = delegate;
    }

    @Override
    public final void zza(Object object, Map map) {
        delegate.zza(engine, map);
    }
}
