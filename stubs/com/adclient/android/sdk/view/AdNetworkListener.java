// Stand-in for the AdClient SDK's listener base AdNetworkListener: only the members this project calls.
// Passes each event on to the ClientAdListeners added to the view (see ClientListeners).
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.AdNetwork;

public abstract class AdNetworkListener extends ClientListeners {
    public AdNetworkListener(AdNetwork network) {
        super(network);
    }
}
