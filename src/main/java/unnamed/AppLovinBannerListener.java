/*
 * Adapts AppLovin banner callbacks for one ad view and adds a timeout around loading. The
 * constructor posts a delayed runnable. Whichever comes first of a received ad, a failed load or
 * the timeout is forwarded, and it also cancels the timer and closes the gate. Display, hide,
 * fullscreen and leave-app callbacks are only logged, and a click is forwarded whenever it
 * happens.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinBannerListener extends a_2 implements AppLovinAdViewEventListener,
        AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener {

    private AbstractAdClientView adClientView;
    /**
     * The timeout is in milliseconds. With 7000, a banner that has neither loaded nor failed 7 s
     * after construction is reported as failed with the no-response reason.
     */
    private int TIME_WAITING = 7000;
    /**
     * This flag turns true on the first outcome and is never set back. After one success, failure
     * or timeout, every later load callback on this listener is only logged.
     */
    private boolean endTimer = false;

    public AppLovinBannerListener(final AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.a.APPLOVIN);
        this.adClientView = adClientView;
        // Starting the timer here works because field initializers, including mHandler and
        // runnable, run before the constructor body.
        startTimer();
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adClicked ");
        onClickedAd(adClientView);
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adDisplayed ");
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adHidden ");
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adReceived ");
        // Example: adReceived at 3 s cancels the 7 s timer and reports received. A
        // failedToReceiveAd that arrives later finds endTimer true and is ignored.
        if (!endTimer) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: failedToReceiveAd: ERROR_CODE = "+ errorCode);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView);
        }
    }

    public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adOpenedFullscreen:");
    }

    public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adClosedFullscreen:");
    }

    public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adLeftApplication:");
    }

    public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView,
                                  AppLovinAdViewDisplayErrorCode code) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [BANNER]: adFailedToDisplay: ERROR_CODE = "+ code.name());
    }

    private void didFailed(String reason) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] [INT]: didFailed: "+reason);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView,reason);
        }
    }

    /**
     * The handler is created on the constructing thread, so that thread needs a Looper, and the
     * timeout runnable runs on it.
     */
    private Handler mHandler = new Handler();
    // Reports a failure when no load callback arrives within TIME_WAITING ms
    private Runnable runnable = new Runnable() {
        public void run() {
            AppLovinBannerListener.this.didFailed("No response from Applovin server");
        }
    };

    public void startTimer(){
        mHandler.postDelayed(runnable,TIME_WAITING);
    }

    /**
     * Each outcome path calls this before forwarding. Removing the posted runnable keeps a late
     * timeout from sending a second failure after a result was already reported.
     */
    public void resetTimer(){
        endTimer = true;
        mHandler.removeCallbacks(runnable);
    }
}
