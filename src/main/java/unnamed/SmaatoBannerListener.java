/*
 * Adapter that turns Smaato banner callbacks into generic BaseAdListener events for one
 * AbstractAdClientView, all tagged with the SMAATO network. A received banner with ERROR status
 * becomes a failure carrying the text "code: message". Any other status becomes a received ad.
 * Opening a landing page counts as a click, and closing it is only logged.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.BaseAdListener;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BaseView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.exception.AdReceiveFailed;
import com.smaato.soma.exception.ClosingLandingPageFailed;

/**
 * Implementation which is responsible for Smaato's specific callbacks invoked during Smaato Banner Ad lifecycle.
 */
public class SmaatoBannerListener extends BaseAdListener implements
        AdListenerInterface, BannerStateListener {

    /**
     * The view that every forwarded event is reported against. It is fixed at construction.
     */
    private final AbstractAdClientView adClientView;

    public SmaatoBannerListener(AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(AdDownloaderInterface downloader, ReceivedBannerInterface receivedBanner) throws AdReceiveFailed {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onReceiveAd");

        // Only BannerStatus.ERROR counts as a failure. For example, error code 42 with the message
        // "No ad" is reported as "42: No ad".
        if (receivedBanner.getStatus() == BannerStatus.ERROR) {
            // set failed
            onFailedToReceiveAd(adClientView, receivedBanner.getErrorCode() + ": " + receivedBanner.getErrorMessage());
        } else {
            // success -> will show
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void onWillOpenLandingPage(BaseView baseView) {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onWillOpenLandingPage");

        onClickedAd(adClientView);
    }

    /**
     * Nothing is forwarded on close, so a closed landing page produces no listener event.
     */
    @Override
    public void onWillCloseLandingPage(BaseView baseView) throws ClosingLandingPageFailed {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onWillCloseLandingPage");

    }
}
