// Stand-in for the Yandex Mobile Ads SDK's NativeAppInstallAd: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

public interface NativeAppInstallAd extends NativeGenericAd {
    NativeAdAssets getAdAssets();

    void bindAppInstallAd(NativeAppInstallAdView view) throws NativeAdException;
}
