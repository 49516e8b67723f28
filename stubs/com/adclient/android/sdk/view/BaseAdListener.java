// Stand-in for the AdClient SDK's listener base BaseAdListener: only the members this project calls.
// Passes each event on to the ClientAdListeners added to the view; logs failure messages, rewards and impressions.
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.type.AdNetwork;

public abstract class BaseAdListener {
    private final Object network;

    public BaseAdListener(AdNetwork network) {
        this.network = network;
    }

    public void onLoadedAd(AbstractAdClientView view, boolean loaded) {
        ClientListeners.fire(view, ClientListeners.LOADING);
    }

    public void onReceivedAd(AbstractAdClientView view) {
        ClientListeners.fire(view, ClientListeners.RECEIVED);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view) {
        ClientListeners.fire(view, ClientListeners.FAILED);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view, String message) {
        ClientListeners.log(network, "failed: " + message);
        ClientListeners.fire(view, ClientListeners.FAILED);
    }

    public void onClickedAd(AbstractAdClientView view) {
        ClientListeners.fire(view, ClientListeners.CLICKED);
    }

    public void onClosedAd(AbstractAdClientView view) {
        ClientListeners.fire(view, ClientListeners.CLOSED);
    }
}
