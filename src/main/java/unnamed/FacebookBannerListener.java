/*
 * Relays banner callbacks to AdNetworkListener tagged FACEBOOK for one view. A banner load is
 * reported as onReceivedAd rather than onLoadedAd, errors become onFailedToReceiveAd, clicks
 * onClickedAd, and impressions are only logged.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerListener extends AdNetworkListener implements AdListener {
    private final AbstractAdClientView adClientView;

    public FacebookBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FACEBOOK);
        this.adClientView = adClientView;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        // A null error gives an empty detail, so the failure message is then just "Error: " with
        // nothing after it.
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onError " + (adError != null ? adError.getErrorMessage() : ""));
        onFailedToReceiveAd(adClientView, "Error: " + (adError != null ? adError.getErrorMessage() : ""));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onAdLoaded");
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onAdClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [BANNER]: onLoggingImpression");
    }
}
