// Stand-in for the Yandex Mobile Ads SDK's InterstitialEventListener: only the members this project calls/touches.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialDismissed();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialLoaded();

    void onInterstitialShown();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();

    class SimpleInterstitialEventListener implements InterstitialEventListener {
        public SimpleInterstitialEventListener() {
        }

        @Override
        public void onInterstitialDismissed() {
        }

        @Override
        public void onInterstitialFailedToLoad(AdRequestError error) {
        }

        @Override
        public void onInterstitialLoaded() {
        }

        @Override
        public void onInterstitialShown() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdOpened() {
        }
    }
}
