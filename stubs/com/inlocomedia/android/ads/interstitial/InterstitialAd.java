// Stand-in for the InLocoMedia SDK's InterstitialAd: only the members this project calls/touches.
package com.inlocomedia.android.ads.interstitial;

public class InterstitialAd {
}
