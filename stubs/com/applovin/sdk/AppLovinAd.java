// Stand-in for the AppLovin SDK's AppLovinAd: only the members this project calls/touches.
package com.applovin.sdk;

public interface AppLovinAd {
}
