// Stand-in for the AdClient SDK's listener-base internals: the events the listener bases a_2, AdNetworkListener,
// AbstractAdListener and BaseAdListener share. Passes each event on to the ClientAdListeners added to the view;
// logs failure messages, rewards and impressions, which ClientAdListener has no method for.
package com.adclient.android.sdk.view;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.util.AdClientLog;

abstract class ClientListeners {
    private static final int RECEIVED = 0;
    private static final int FAILED = 1;
    private static final int CLICKED = 2;
    private static final int CLOSED = 3;
    private static final int LOADING = 4;
    private final Object network;

    ClientListeners(Object network) {
        this.network = network;
    }

    public void onLoadedAd(AbstractAdClientView view, boolean loaded) {
        fire(view, LOADING);
    }

    public void onReceivedAd(AbstractAdClientView view) {
        fire(view, RECEIVED);
    }

    public void onReceivedAd(AbstractAdClientView view, boolean received) {
        fire(view, RECEIVED);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view) {
        fire(view, FAILED);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view, String message) {
        log("failed: " + message);
        fire(view, FAILED);
    }

    public void onClickedAd(AbstractAdClientView view) {
        fire(view, CLICKED);
    }

    public void onClosedAd(AbstractAdClientView view) {
        fire(view, CLOSED);
    }

    public void onRewardedAd(AbstractAdClientView view) {
        log("rewarded");
    }

    public void onImpression(AbstractAdClientView view) {
        log("impression");
    }

    private void log(String event) {
        AdClientLog.d("AdClientSDK", "[" + network + "] " + event);
    }

    private static void fire(AbstractAdClientView view, int event) {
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
