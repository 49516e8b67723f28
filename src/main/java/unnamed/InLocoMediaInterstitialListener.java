/*
 * Subclasses the network's interstitial listener and relays to an anonymous AdNetworkListener
 * tagged IN_LOCO_MEDIA, since a class can extend only one base. Ready reports a load with true,
 * opened a received ad, closed a close, an error a failure by enum name, and leaving the app a
 * click. No state is kept, so each repeated callback is reported again.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.interstitial.InterstitialAd;
import com.inlocomedia.android.ads.interstitial.InterstitialAdListener;

public class InLocoMediaInterstitialListener extends InterstitialAdListener {


    private final AdNetworkListener delegate = new AdNetworkListener(AdNetwork.IN_LOCO_MEDIA) {};
    private final AbstractAdClientView adClientView;

    public InLocoMediaInterstitialListener(AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    @Override
    public void onAdReady(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdReady");
        delegate.onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdError(InterstitialAd ad, AdError error) {
        // error is dereferenced for its name in both the log and the report, so it must be
        // non-null.
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdError: " + error.name());
        delegate.onFailedToReceiveAd(adClientView, error.name());
    }

    @Override
    public void onAdOpened(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdOpened");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdClosed");
        delegate.onClosedAd(adClientView);
    }

    @Override
    public void onAdLeftApplication(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdLeftApplication");
        // Leaving the application stands in for the click, as in the banner listener.
        delegate.onClickedAd(adClientView);
    }
}
