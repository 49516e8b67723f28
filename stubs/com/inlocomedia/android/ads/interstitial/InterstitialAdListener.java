// Stand-in for the InLocoMedia SDK's InterstitialAdListener: only the members this project calls/touches.
package com.inlocomedia.android.ads.interstitial;

import com.inlocomedia.android.ads.AdError;

public abstract class InterstitialAdListener {
    public void onAdReady(InterstitialAd ad) {
    }

    public void onAdError(InterstitialAd ad, AdError error) {
    }

    public void onAdOpened(InterstitialAd ad) {
    }

    public void onAdClosed(InterstitialAd ad) {
    }

    public void onAdLeftApplication(InterstitialAd ad) {
    }
}
