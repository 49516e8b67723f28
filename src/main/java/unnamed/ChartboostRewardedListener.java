/*
 * Relays rewarded video callbacks from the network's delegate class to an anonymous
 * AdNetworkListener tagged CHARTBOOST, since a class can extend only one base. Cache reports a
 * load, display a received ad, click a click, completion a reward and load failure a failure named
 * by the error. Dismiss and close share one guarded close, so onClosedAd is reported at most once
 * per listener.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostRewardedListener extends ChartboostDelegate {

    private boolean isClosed;
    private final AdNetworkListener delegate = new AdNetworkListener(AdNetwork.CHARTBOOST) {};
    private AbstractAdClientView adClientView;

    public ChartboostRewardedListener(AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: shouldDisplayRewardedVideo");
        return true;
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCacheRewardedVideo " + location);
        // The ready flag asks whether a rewarded video is cached for the "Default" location,
        // whichever location this callback names, so it can be false for a cache made elsewhere.
        delegate.onLoadedAd(adClientView, Chartboost.hasRewardedVideo("Default"));
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: Rewarded Video failed to load at " + location + " with error: " + error.name());
        // The failure message is the error's enum name; the interstitial listener uses toString
        // instead.
        onFailed(error.name());
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDismissRewardedVideo " + location);
        close();
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCloseRewardedVideo " + location);
        close();
    }

    @Override
    public void didClickRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didClickRewardedVideo " + location);
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCompleteRewardedVideo " + location);
        delegate.onRewardedAd(adClientView);
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDisplayRewardedVideo " + location);
        delegate.onReceivedAd(adClientView);
    }

    public void onFailed(String message) {
        delegate.onFailedToReceiveAd(adClientView, message);
    }

    /**
     * Reports onClosedAd only for the first of dismiss or close; the flag stays set for the rest
     * of this listener's life.
     */
    private void close() {
        if (!isClosed) {
            delegate.onClosedAd(adClientView);
        }
        isClosed = true;
    }
}
