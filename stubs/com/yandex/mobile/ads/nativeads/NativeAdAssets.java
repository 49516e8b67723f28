// Stand-in for the Yandex Mobile Ads SDK's NativeAdAssets: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

/**
 * Every asset is null here, unlike in the real SDK.
 */
public class NativeAdAssets {
    public NativeAdImage getIcon() {
        return null;
    }

    public NativeAdImage getFavicon() {
        return null;
    }

    public NativeAdImage getImage() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getSponsored() {
        return null;
    }

    public String getAge() {
        return null;
    }

    public String getWarning() {
        return null;
    }
}
