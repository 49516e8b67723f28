// Stand-in for the AdClient SDK's listener base a_2: only the members this project calls.
// Passes each event on to the ClientAdListeners added to the view (see ClientListeners).
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.a;

public abstract class a_2 extends ClientListeners {
    public a_2(a network) {
        super(network);
    }
}
