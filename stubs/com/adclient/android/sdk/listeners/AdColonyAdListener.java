// Stand-in for the AdClient SDK's AdColonyAdListener: only the members this project calls/touches.
package com.adclient.android.sdk.listeners;

import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adcolony.sdk.AdColonyInterstitialListener;

public class AdColonyAdListener extends AdColonyInterstitialListener {
    public AdColonyAdListener(AbstractAdClientView view) {
    }

    public void showAd() {
    }

    public void onFailedToReceiveAd() {
    }
}
