// Stand-in for the Pubnative SDK's PNSmallLayoutView: only the members this project calls/touches.
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.view.View;

public class PNSmallLayoutView extends View {
    public PNSmallLayoutView(Context context) {
        super(context);
    }
}
