// Stand-in for the AdClient SDK's AdClientView (banner view): only the members this project calls. Never shows an ad.
package com.adclient.android.sdk.view;

import android.content.Context;
import android.widget.ImageView;
import com.adclient.android.sdk.type.AdType;

public class AdClientView extends AbstractAdClientView {
    public AdClientView(Context context) {
        super(context);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER_320X50;
    }

    public ImageView getCloseButton() {
        return null;
    }
}
