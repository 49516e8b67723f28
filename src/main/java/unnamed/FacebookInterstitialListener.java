/*
 * Relays interstitial callbacks to AdNetworkListener tagged FACEBOOK for one view. A load reports
 * onLoadedAd with true, a click onClickedAd, a dismissal onClosedAd and an error
 * onFailedToReceiveAd. The received report is tied to the impression callback, not to the display
 * callback, which only logs.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener extends AdNetworkListener implements InterstitialAdListener {
    private final AbstractAdClientView adClientView;

    public FacebookInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FACEBOOK);
        this.adClientView = adClientView;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onInterstitialDismissed");
        onClosedAd(adClientView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A null error is tolerated and yields the bare message "Error: ".
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onError " + (adError != null ? adError.getErrorMessage() : ""));
        onFailedToReceiveAd(adClientView, "Error: " + (adError != null ? adError.getErrorMessage() : ""));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onAdLoaded");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onAdClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdClientLog.d("AdClientSDK", "[FACEBOOK] [INT]: onLoggingImpression");
        onReceivedAd(adClientView);
    }
}
