// Stand-in for the Yandex Mobile Ads SDK's AdEventListener: only the members this project calls/touches.
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(AdRequestError error);

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    class SimpleAdEventListener implements AdEventListener {
        public SimpleAdEventListener() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(AdRequestError error) {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdOpened() {
        }
    }
}
