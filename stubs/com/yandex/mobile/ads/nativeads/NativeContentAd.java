// Stand-in for the Yandex Mobile Ads SDK's NativeContentAd: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

public interface NativeContentAd extends NativeGenericAd {
    NativeAdAssets getAdAssets();

    void bindContentAd(NativeContentAdView view) throws NativeAdException;
}
