package unnamed;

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
    public final void zza(Object video, Map<String, String> params) {
        zzaqw videoController = (zzaqw) this.holder.webViewReference.get();
        // The view is gone. The handler passes itself with "/hideOverlay" to the emitter and hides
        // nothing.
        if (videoController == null) {
            this.emitter.b("/hideOverlay", this);
        } else {
            // 8 is View.GONE, so the view also stops taking layout space.
            videoController.getView().setVisibility(8);
        }
    }
}
