/*
 * Relays banner callbacks to AdNetworkListener tagged IN_MOBI_V3 and adds a 5-second timeout. Load
 * success, load failure and the timeout all check and then set endTimer, so only the first of them
 * reports and the other two are dropped. Display, dismiss, interaction and reward are only logged,
 * while leaving the app reports a click regardless of the timer.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public class InMobiBannerListener extends AdNetworkListener implements InMobiBanner.BannerAdListener {


    private final AbstractAdClientView adClientView;

    /**
     * Set by the first outcome and never cleared, so one listener handles one request.
     */
    private boolean endTimer = false;

    /**
     * Made with the field initialisers, so it binds to the Looper of the thread that builds the
     * listener, and the timeout runs on that thread.
     */
    Handler mHandler = new Handler();

    /**
     * Timeout action: reports a failure with a fixed message unless a real result has already set
     * endTimer.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from InMobi server");
        }
    };

    public InMobiBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.IN_MOBI_V3);
        this.adClientView = adClientView;
    }


    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + "onAdLoadSucceeded");
        // Example: success at 3 s sets endTimer and removes the pending runnable; if success only
        // arrives after 5 s, the timeout has already reported failure and this is ignored.
        if (!endTimer) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onAdLoadFailed");
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, inMobiAdRequestStatus.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onAdDisplayed");
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onAdDismissed");
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onAdInteraction");
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onUserLeftApplication");
        onClickedAd(adClientView);
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " onAdRewardActionCompleted");
    }

    private void didFailed(String message) {
        AdClientLog.d("AdClientSDK", "[InMobi] [BANNER]: " + " didFailed:" + message);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, message);
        }
    }

    /**
     * Call after the ad request; without it no timeout is armed.
     */
    public void startTimer() {
        mHandler.postDelayed(runnable, 5000L);
    }

    private void resetTimer() {
        // Setting the flag is what blocks later results; removing the runnable stops a pending
        // timeout from logging.
        endTimer = true;
        mHandler.removeCallbacks(runnable);
    }
}
