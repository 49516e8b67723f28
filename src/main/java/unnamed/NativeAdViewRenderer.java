package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;

/**
 * Wraps the binder's view in a FrameLayout to serve as the native ad view.
 */
public class NativeAdViewRenderer extends AdClientNativeAdRenderer {

    /**
     * Kept separately because the renderer reads the view through this binder's own getView.
     */
    private NativeAdViewBinder binder;
    
    public NativeAdViewRenderer(NativeAdViewBinder viewBinder) {
        super(viewBinder);
        binder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        // Each call builds a new FrameLayout around the same bound view. A View can have only one
        // parent, so a second call will fail if the view is still attached to the first wrapper.
        FrameLayout viewParent = new FrameLayout(context);
        viewParent.addView(binder.getView());
        return viewParent;
    }
}
