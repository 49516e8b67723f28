// Stand-in for the AdClient SDK's ClientNativeAdListener: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

public interface ClientNativeAdListener {
    void onImpressionAd(AdClientNativeAd ad, boolean fromNetwork);

    void onRefreshedAd(AdClientNativeAd ad, String message, boolean fromNetwork);

    void onClickedAd(AdClientNativeAd ad, boolean fromNetwork);

    void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean fromNetwork);

    void onLoadingAd(AdClientNativeAd ad, String message, boolean fromNetwork);
}
