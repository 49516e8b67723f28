package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class LoadHtmlHandler implements zzv<Object> {
    final NativeOverlayController parent;
    private final zzacm engine;

    LoadHtmlHandler(NativeOverlayController parent, zzacm engine) {
        this.parent = parent;
        this.engine = engine;
    }

    @Override
    public final void zza(Object video, Map<String, String> args) {
        zzaqw videoController = (zzaqw) this.parent.webViewReference.get();
        // The view is gone. The handler passes itself with "/loadHtml" to the engine and loads
        // nothing.
        if (videoController == null) {
            this.engine.b("/loadHtml", this);
            return;
        }

        // The callback is set before loading starts, so the load's completion reaches it.
        videoController.t().zza(new HtmlLoadedCallback(this, args, this.engine));
        String html = (String) args.get("overlayHtml");
        String baseUrl = (String) args.get("baseUrl");
        // Without a base URL the HTML is loaded through loadData.
        if (TextUtils.isEmpty(baseUrl)) {
            videoController.loadData(html, "text/html", "UTF-8");
        } else {
            videoController.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }
}
