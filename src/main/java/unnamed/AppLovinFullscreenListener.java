/*
 * Adapts AppLovin load, display, click, reward and video callbacks for one full-screen ad view
 * into the SDK's events. A received ad reports loaded at most once, display reports received,
 * hiding reports closed, a click reports clicked, and a verified reward reports rewarded. The
 * quota, rejection, validation, decline and playback callbacks are only logged. Every callback
 * reads adClientView.getAdType() for its log tag, so the view must not be null.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

public class AppLovinFullscreenListener extends a_2 implements AppLovinAdClickListener,
        AppLovinAdDisplayListener, AppLovinAdLoadListener, AppLovinAdRewardListener,
        AppLovinAdVideoPlaybackListener {

    private AbstractAdClientView adClientView;
    /**
     * This flag guards adReceived so the load is reported only once. It is never set back, so a
     * reused listener will not report a second load.
     */
    private boolean isLoaded = false;

    public AppLovinFullscreenListener(final AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.a.APPLOVIN);
        this.adClientView = adClientView;
    }

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: adClicked ");
        onClickedAd(adClientView);
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: adDisplayed ");
        onReceivedAd(adClientView);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: adHidden ");
        onClosedAd(adClientView);
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: adReceived ");
        // Example: the first adReceived finds false, sets it true and calls onLoadedAd(view,
        // true). A second adReceived finds true and only logs.
        if (!isLoaded) {
            isLoaded = true;
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: failedToReceiveAd: ERROR_CODE = "+ errorCode);
        // Unlike the load path, this has no guard, so a failure is forwarded even after a load was
        // already reported.
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: videoPlaybackBegan ");
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: videoPlaybackEnded ");
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> rewardInfo) {
        // The reward is forwarded before logging. The rewardInfo map is not read, so no amount or
        // currency is passed on.
        onRewardedAd(adClientView);
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: userRewardVerified ");
    }

    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> rewardInfo) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: userOverQuota ");
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> rewardInfo) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: userRewardRejected ");
    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: validationRequestFailed ");
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK","[APPLOVIN] ["+adClientView.getAdType().toString()+"]: userDeclinedToViewAd ");
    }
}
