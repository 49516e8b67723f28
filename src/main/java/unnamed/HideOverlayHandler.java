/*
 * Handler that hides the controller's web view; when webViewReference yields no view, it instead
 * passes itself with "/hideOverlay" to the emitter's b and changes nothing else.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class HideOverlayHandler implements zzv<Object> {
    private final NativeOverlayController holder;
    private final zzacm emitter;

    HideOverlayHandler(NativeOverlayController holder, zzacm emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }

    @Override
    public final void zza(Object target, Map<String, String> params) {
        zzaqw webView = this.holder.webViewReference.get();
        if (webView == null) {
            this.emitter.b("/hideOverlay", this);
        } else {
            // GONE, so the view also stops taking layout space.
            webView.getView().setVisibility(View.GONE);
        }
    }
}
