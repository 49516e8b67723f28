/*
 * Handler that loads the "overlayHtml" parameter into the controller's web view as UTF-8
 * text/html, using "baseUrl" as the base when one is given, after registering an
 * HtmlLoadedCallback to report the load.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class LoadHtmlHandler implements zzv<Object> {
    final NativeOverlayController parent;
    private final zzacm emitter;

    LoadHtmlHandler(NativeOverlayController parent, zzacm emitter) {
        this.parent = parent;
        this.emitter = emitter;
    }

    @Override
    public final void zza(Object target, Map<String, String> args) {
        zzaqw webView = this.parent.webViewReference.get();
        // The view is gone. The handler passes itself with "/loadHtml" to the emitter and loads
        // nothing.
        if (webView == null) {
            this.emitter.b("/loadHtml", this);
            return;
        }

        // The callback is registered before loading starts and receives the whole args map, from
        // which it reads "id".
        webView.t().zza(new HtmlLoadedCallback(this, args, this.emitter));
        String html = args.get("overlayHtml");
        String baseUrl = args.get("baseUrl");
        // An empty or missing baseUrl uses loadData; otherwise loadDataWithBaseURL is used with a
        // null history URL.
        if (TextUtils.isEmpty(baseUrl)) {
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }
}
