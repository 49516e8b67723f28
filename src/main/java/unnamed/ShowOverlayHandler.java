package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

final class ShowOverlayHandler implements zzv<Object> {
    private final NativeOverlayController holder;
    private final zzacm emitter;

    ShowOverlayHandler(NativeOverlayController holder, zzacm emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }

    @Override
    public final void zza(Object video, Map<String, String> params) {
        zzaqw videoController = (zzaqw) this.holder.webViewReference.get();
        // The view is gone. The handler passes itself with "/showOverlay" to the emitter and shows
        // nothing.
        if (videoController == null) {
            this.emitter.b("/showOverlay", this);
        } else {
            // 0 is View.VISIBLE.
            videoController.getView().setVisibility(0);
        }
    }
}
