// Stand-in for the StartApp SDK's StartAppAd: only the members this project calls/touches. Never loads an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        FULLPAGE
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Listener never called; StartApp reports the load outcome.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
    }

    public void showAd(AdDisplayListener listener) {
    }
}
