/*
 * Relays interstitial callbacks to AdNetworkListener tagged IN_MOBI_V3, with a timeout of
 * TIME_WAITING milliseconds armed by startTimer. Load success, load failure and the timeout all
 * pass through the endTimer gate, so only the first of them reports. Display also ends the timer
 * before reporting a received ad. Dismiss, display failure and leaving the app report without
 * checking the gate, and the reward callback reports only when the view is rewarded.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class InMobiInterstitialListener extends AdNetworkListener implements InMobiInterstitial.InterstitialAdListener2 {

    private final AbstractAdClientView adClientView;
    /**
     * Becomes true at the first gated outcome, at display, or on an outside resetTimer call, and
     * is never cleared.
     */
    private boolean endTimer = false;

    /**
     * Created with the field initialisers, so the timeout runs on the Looper of the thread that
     * built this listener.
     */
    private Handler mHandler = new Handler();
    /**
     * Timeout in milliseconds: 5000 gives five seconds before the no-response failure.
     */
    private int TIME_WAITING = 5000;

    //time wait for receiving response from InMobi server
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from InMobi server");
        }
    };

    public InMobiInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.IN_MOBI_V3);
        this.adClientView = adClientView;
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdLoadSucceeded");
        // A success after the timeout has fired, or after resetTimer, is dropped here.
        if (!endTimer) {
            resetTimer();
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdLoadFailed");
        // Goes through didFailed, so the gate check and the one reset happen there; a failure
        // after the timeout is dropped.
        didFailed(inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdReceived");
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdRewardActionCompleted");
        // Reward callbacks on a non-rewarded view are logged and nothing is reported.
        if (this.adClientView.isRewarded()) {
            onRewardedAd(adClientView);
        }
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdWillDisplay");
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdDisplayed");
        // Cancels a still pending timeout so it cannot report a failure once the ad is on screen.
        resetTimer();
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdDismissed");
        onClosedAd(adClientView);
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdDisplayFailed");
        // Uses the overload without a message and does not check the gate, so it reports even
        // after a load was reported.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onAdInteraction");
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "onUserLeftApplication");
        onClickedAd(adClientView);
    }

    private void didFailed(String message) {
        AdClientLog.d("AdClientSDK", "[InMobi] [" + this.adClientView.getAdType() + "]: " + "didFailed: " + message);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    /**
     * Example: with no load callback within 5000 ms the runnable runs didFailed with the fixed
     * message, which sets endTimer so a late success is ignored.
     */
    public void startTimer() {
        mHandler.postDelayed(runnable, TIME_WAITING);
    }

    /**
     * Public, so callers can cancel the timeout; that also blocks any later gated load report.
     */
    public void resetTimer() {
        endTimer = true;
        mHandler.removeCallbacks(runnable);
    }
}
