// Stand-in for the AppLovin SDK's AppLovinAdViewDisplayErrorCode: only the members this project calls/touches.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
