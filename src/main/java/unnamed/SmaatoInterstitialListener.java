/*
 * Adapter that maps Smaato interstitial callbacks onto BaseAdListener events for one
 * AbstractAdClientView under the SMAATO network. Ready-to-show reports a successful load, and
 * will-show reports a received ad through the view's posted runnable. A landing-page open counts
 * as a click and will-close as a close. A load failure reports both an unsuccessful load and a
 * failed receive.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.BaseAdListener;
import com.smaato.soma.interstitial.InterstitialAdListener;

/**
 * Implementation which is responsible for Smaato's specific callbacks invoked during Smaato Interstitial Ad lifecycle.
 */
public class SmaatoInterstitialListener extends BaseAdListener implements
        InterstitialAdListener {

    private final AbstractAdClientView adClientView;

    public SmaatoInterstitialListener(AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReadyToShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onReadyToShow");

        // true marks the load as successful; onFailedToLoadAd passes false to the same method.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onWillShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillShow");

        // notify received ad on the next iteration
        adClientView.postRunnable(new Runnable() {
            @Override
            public void run() {
                SmaatoInterstitialListener.this.onReceivedAd(adClientView);
            }
        });
    }

    @Override
    public void onWillOpenLandingPage() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillOpenLandingPage");

        onClickedAd(adClientView);
    }

    @Override
    public void onWillClose() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillClose");

        // Closing is forwarded immediately rather than posted like the received event.
        onClosedAd(adClientView);
    }

    @Override
    public void onFailedToLoadAd() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onFailedToLoadAd");

        // The unsuccessful load is reported before the failure callback, and every failure sends
        // both events.
        onLoadedAd(adClientView, false);

        onFailedToReceiveAd(adClientView);
    }
}
