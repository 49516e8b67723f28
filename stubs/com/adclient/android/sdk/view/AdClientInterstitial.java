// Stand-in for the AdClient SDK's AdClientInterstitial: only the members this project calls.
// Never serves an ad: every load is reported to the listeners as failed.
package com.adclient.android.sdk.view;

import android.app.Activity;
import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.ParamsType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdClientInterstitial {
    private final List<ClientAdListener> listeners = new ArrayList<>();

    public AdClientInterstitial(Activity activity) {
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
    }

    public void addClientAdListener(ClientAdListener listener) {
        listeners.add(listener);
    }

    public void load() {
        for (ClientAdListener listener : listeners) {
            listener.onFailedToReceiveAd(null);
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
