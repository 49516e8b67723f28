// Stand-in for the Yandex Mobile Ads SDK's NativeGenericAd: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAd {
    void setAdEventListener(NativeAdEventListener listener);
}
