// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener: only the members this project calls/touches.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
