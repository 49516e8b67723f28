package unnamed;

import com.google.android.gms.internal.ads.zzuu;

/**
 * Package-private runnable, built through create(), that calls a() on its zzuu.
 * EngineLoadTimeoutRunnable runs it on zzaoe.a.
 */
final class WebViewRunnable implements Runnable {
    private final zzuu webView;

    private WebViewRunnable(zzuu webView) {
        this.webView = webView;
    }

    static Runnable create(zzuu webView) {
        return new WebViewRunnable(webView);
    }

    @Override
    public final void run() {
        webView.a();
    }
}
