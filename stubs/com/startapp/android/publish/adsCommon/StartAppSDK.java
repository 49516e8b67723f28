// Stand-in for the StartApp SDK's StartAppSDK: only the members this project calls/touches.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId, SDKAdPreferences preferences, boolean returnAds) {
    }
}
