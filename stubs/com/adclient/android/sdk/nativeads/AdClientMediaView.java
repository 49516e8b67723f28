// Stand-in for the AdClient SDK's AdClientMediaView: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class AdClientMediaView extends View {
    public AdClientMediaView(Context context) {
        super(context);
    }

    public boolean isInitialized() {
        return false;
    }

    public void reset() {
    }

    public ImageView getImageView() {
        return null;
    }
}
