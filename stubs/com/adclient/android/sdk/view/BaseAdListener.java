// Stand-in for the AdClient SDK's listener base BaseAdListener: only the members this project calls.
// Passes each event on to the ClientAdListeners added to the view (see ClientListeners).
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.AdNetwork;

public abstract class BaseAdListener extends ClientListeners {
    public BaseAdListener(AdNetwork network) {
        super(network);
    }
}
