/*
 * Receives interstitial callbacks by subclassing the network's delegate class and relays them to
 * an anonymous AdNetworkListener tagged CHARTBOOST, because a class can extend only one base.
 * Cache maps to onLoadedAd, display to onReceivedAd, click to onClickedAd and load failure to
 * onFailedToReceiveAd. Dismiss and close both funnel into one guarded close, so onClosedAd is
 * reported at most once per listener.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostInterstitialListener extends ChartboostDelegate {

    /**
     * Latches true on the first dismiss or close and is never cleared, so one instance covers one
     * closing of the ad.
     */
    private boolean isClosed;
    private final AdNetworkListener delegate = new AdNetworkListener(AdNetwork.CHARTBOOST) {};
    private AbstractAdClientView adClientView;

    public ChartboostInterstitialListener(AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    @Override
    public void didCacheInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didCacheInterstitial " + location);
        delegate.onLoadedAd(adClientView, true);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didFailToLoadInterstitial " + location + ",  error: " + error.toString());
        onFailed(error.toString());
    }

    @Override
    public void didDismissInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didDismissInterstitial " + location);
        close();
    }

    @Override
    public void didCloseInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost]: didCloseInterstitial " + location);
        close();
    }

    @Override
    public void didClickInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost]: didClickInterstitial " + location);
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didDisplayInterstitial " + location);
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        AdClientLog.d("AdClientSDK", "[Chartboost] [INT]: didFailToRecordClick error: " + error.name() + ", uri = " + uri);
        // Logs the failed click record, then keeps the superclass behaviour; nothing is reported
        // to the delegate.
        super.didFailToRecordClick(uri, error);
    }

    /**
     * Public so callers outside the SDK callbacks can report a failure with their own message
     * through the same delegate.
     */
    public void onFailed(String message) {
        delegate.onFailedToReceiveAd(adClientView, message);
    }

    /**
     * Example: a dismiss followed by a close runs this twice; the first call sees isClosed false
     * and reports, the second sees true and only sets the flag again.
     */
    private void close() {
        if (!isClosed) {
            delegate.onClosedAd(adClientView);
        }
        isClosed = true;
    }

}
