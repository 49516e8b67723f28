package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Maps AdMob rewarded video events to the shared callbacks; started and completed are only logged.
 */
public class AdMobRewardedListener
        extends a_2
        implements RewardedVideoAdListener {

    AbstractAdClientView adClientView;

    public AdMobRewardedListener(AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.a.AD_MOB);
        this.adClientView = adClientView;
    }

    // The reward based video ad has been loaded and is ready to be displayed.
    @Override
    public void onRewardedVideoAdLoaded() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoAdLoaded");
        onLoadedAd(adClientView,true);
    }

    // The reward based video ad has opened and is covering the screen.
    @Override
    public void onRewardedVideoAdOpened() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoAdOpened");
        onReceivedAd(adClientView);
    }

    // The reward based video ad has started playing.
    @Override
    public void onRewardedVideoStarted() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoStarted");
    }

    // The reward based video ad has closed.
    @Override
    public void onRewardedVideoAdClosed() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoAdClosed");
        // Close is reported on its own; nothing here orders it against onRewarded, so the reward
        // may come before or after.
        onClosedAd(adClientView);
    }

    // The user earned the reward for watching the reward based video ad.
    @Override
    public void onRewarded(RewardItem reward) {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewarded");
        // The reward comes from onRewarded alone, not from completion, so a finished video without
        // this call gives no reward.
        onRewardedAd(adClientView);
    }

    // The reward based video ad has completed.
    @Override
    public void onRewardedVideoCompleted() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoCompleted");
    }

    // The reward based video ad has left the application.
    @Override
    public void onRewardedVideoAdLeftApplication() {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoAdLeftApplication");
        onClickedAd(adClientView);
    }

    // The reward based video ad failed to load.
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        AdClientLog.d("AdClientSDK","[ADMOB] [REWARDED]: onRewardedVideoAdFailedToLoad: Error code: " + errorCode);
        // Only the numeric code is passed on, e.g. "Error code: 3".
        onFailedToReceiveAd(adClientView,"Error code: " + errorCode);
    }
}
