// Stand-in for the Pubnative SDK's PNSmallLayout: only the members this project calls/touches.
package net.pubnative.sdk.layouts;

import android.content.Context;

public class PNSmallLayout extends PNLayout {
    private PNSmallLayoutView view;

    public PNSmallLayout() {
    }

    public PNSmallLayoutView getView(Context context) {
        if (view == null) {
            view = new PNSmallLayoutView(context);
        }
        return view;
    }

    public void stopTrackingView() {
    }
}
