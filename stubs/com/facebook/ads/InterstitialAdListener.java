// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener: only the members this project calls/touches.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
