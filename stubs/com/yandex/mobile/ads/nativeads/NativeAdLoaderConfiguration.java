// Stand-in for the Yandex Mobile Ads SDK's NativeAdLoaderConfiguration: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {
    public static class Builder {
        public Builder(String blockId, boolean loadImages) {
        }

        public Builder setImageSizes(String... sizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration();
        }
    }
}
