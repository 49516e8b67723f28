// Stand-in for the Yandex Mobile Ads SDK's NativeAdEventListener: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
