// Stand-in for the InLocoMedia SDK's AdViewListener: only the members this project calls/touches.
package com.inlocomedia.android.ads;

public abstract class AdViewListener {
    public void onAdViewReady(AdView adView) {
    }

    public void onAdError(AdView adView, AdError error) {
    }

    public void onAdLeftApplication(AdView adView) {
    }
}
