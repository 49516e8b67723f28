/*
 * Runnable wrapping a zzuu that calls a() on it when run. It can only be built through the static
 * create(), since the constructor is private.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuu;

public final class WebViewActionRunnable implements Runnable {
    private final zzuu webView;

    private WebViewActionRunnable(zzuu webView) {
        this.webView = webView;
    }

    public static Runnable create(zzuu webView) {
        return new WebViewActionRunnable(webView);
    }

    @Override
    public final void run() {
        webView.a();
    }
}
