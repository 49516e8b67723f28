// Stand-in for the AdClient SDK's listener-base internals: only what the listener bases call. Passes their events on to the view's ClientAdListeners.
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.util.AdClientLog;

final class ClientListeners {
    static final int RECEIVED = 0;
    static final int FAILED = 1;
    static final int CLICKED = 2;
    static final int CLOSED = 3;
    static final int LOADING = 4;

    private ClientListeners() {
    }

    static void log(Object network, String event) {
        AdClientLog.d("AdClientSDK", "[" + network + "] " + event);
    }

    static void fire(AbstractAdClientView view, int event) {
        if (view == null) {
            return;
        }
        for (ClientAdListener listener : view.getClientAdListeners()) {
            switch (event) {
                case RECEIVED: listener.onReceivedAd(view); break;
                case FAILED: listener.onFailedToReceiveAd(view); break;
                case CLICKED: listener.onClickedAd(view); break;
                case CLOSED: listener.onClosedAd(view); break;
                default: listener.onLoadingAd(view, null); break;
            }
        }
    }
}
