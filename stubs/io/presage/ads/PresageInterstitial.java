// Stand-in for the Ogury (Presage) SDK's PresageInterstitial: only the members this project calls/touches. Never loads an ad.
package io.presage.ads;

import android.content.Context;

public class PresageInterstitial {
    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdClosed();

        void onAdError(int code);

        void onAdDisplayed();
    }

    public PresageInterstitial(Context context) {
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
    }

    public void load() {
    }

    /**
     * Always false here; in the SDK, true once loaded.
     */
    public boolean canShow() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
