// Stand-in for the AdClient SDK's AdClientInterstitial: only the members this project calls.
// Never serves an ad: every load is reported to the listeners as failed.
package com.adclient.android.sdk.view;

import android.app.Activity;
import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import java.util.Map;

public class AdClientInterstitial extends AbstractAdClientView {
    public AdClientInterstitial(Activity activity) {
        super(activity);
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    public void setConfiguration(Map<ParamsType, Object> configuration) {
    }

    public void load() {
        for (ClientAdListener listener : getClientAdListeners()) {
            listener.onFailedToReceiveAd(this);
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
