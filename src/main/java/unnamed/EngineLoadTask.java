/*
 * zzuv callback whose a() does no engine work itself. It schedules an EngineLoadTimeoutRunnable
 * for the same manager, engine and webView on the zzakk.a handler.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakk;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class EngineLoadTask implements zzuv {
    private final zzvf engineManager;
    private final zzvw engine;
    private final zzuu webView;

    /**
     * The three references are held unchanged so that the delayed runnable later checks the same
     * engine and manager.
     */
    public EngineLoadTask(zzvf engineManager, zzvw engine, zzuu webView) {
        this.engineManager = engineManager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void a() {
        // The timeout check is posted after messageTimeoutMs (10000 ms = 10 s by default), not
        // run immediately.
        zzakk.a.postDelayed(new EngineLoadTimeoutRunnable(engineManager, engine, webView), EngineTimeouts.messageTimeoutMs);
    }
}
