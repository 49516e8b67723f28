// Stand-in for the Yandex Mobile Ads SDK's InterstitialAd: only the members this project calls/touches. Never loads an ad.
package com.yandex.mobile.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setBlockId(String value) {
    }

    public void shouldOpenLinksInApp(boolean value) {
    }

    public void setInterstitialEventListener(InterstitialEventListener value) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }

    public void destroy() {
    }
}
