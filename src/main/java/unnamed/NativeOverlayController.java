package unnamed;

import com.google.android.gms.internal.ads.zzaqw;

import java.lang.ref.WeakReference;

/**
 * Holds the overlay web view weakly for the overlay handlers, and the id of the loaded overlay.
 */
class NativeOverlayController {
    /**
     * Weak, so this controller does not keep the web view alive; get() may return null.
     */
    final WeakReference<zzaqw> webViewReference;
    String overlayId;

    NativeOverlayController(zzaqw overlayView) {
        this.webViewReference = new WeakReference<>(overlayView);
    }
}
