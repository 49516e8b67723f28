// Stand-in for the AppLovin SDK's AppLovinAdClickListener: only the members this project calls/touches.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
