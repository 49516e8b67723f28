// Stand-in for the AdColony SDK's AdColony: only the members this project calls/touches. Never serves an ad.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    /**
     * The listener is never called, unlike in AdColony.
     */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
    }
}
