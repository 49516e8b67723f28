// Stand-in for the AdClient SDK's listener base AbstractAdListener: only the members this project calls.
// Passes each event on to the ClientAdListeners added to the view (see ClientListeners).
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.type.AdNetworkType;

public abstract class AbstractAdListener extends ClientListeners {
    public AbstractAdListener(AdNetworkType network) {
        super(network);
    }

    public AbstractAdListener(AdNetwork network) {
        super(network);
    }
}
