package unnamed;

import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the view that a renderer shows as a native ad.
 */
public class NativeAdViewBinder extends AdClientNativeAdBinder {
    
    /**
     * Held weakly, so the binder does not keep the view, or its context, alive. The caller must
     * keep a strong reference until the ad view is created.
     */
    private WeakReference<View> viewRef;

    /**
     * @param view View to show in the native ad.
     */
    public NativeAdViewBinder(View view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Returns null once the view has been garbage-collected.
     */
    View getView() {
        return viewRef.get();
    }
}
