// Stand-in for the AdClient SDK's MRAID controller: only the members this project calls/touches.
package com.adclient.android.sdk.view.mraid;

import com.adclient.android.sdk.view.AdClientView;
import unnamed.ExpandProperties;

public class MraidController {
    private final ExpandProperties expandProperties;

    public MraidController(AdClientView view) {
        expandProperties = new ExpandProperties(view);
    }

    public ExpandProperties getExpandProperties() {
        return expandProperties;
    }
}
