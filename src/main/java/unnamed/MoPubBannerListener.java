/*
 * Relays banner callbacks to AdNetworkListener tagged MO_PUB for one view. A loaded banner reports
 * onReceivedAd, a failure onFailedToReceiveAd with the error code in the message, and a click
 * onClickedAd. Expand and collapse are only logged. No state is kept, so a view that loads
 * repeatedly reports each load.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MoPubBannerListener extends AdNetworkListener implements MoPubView.BannerAdListener {
    private final AbstractAdClientView adClientView;

    public MoPubBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MO_PUB);
        this.adClientView = adClientView;
    }

    @Override
    public void onBannerLoaded(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerLoaded");
        onReceivedAd(adClientView);
    }

    @Override
    public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerFailed: " + moPubErrorCode);
        // String concatenation renders the code in brackets after the prefix, so a null code gives
        // "Mopub: [null]" rather than an exception.
        onFailedToReceiveAd(adClientView, "Mopub: [" + moPubErrorCode + "]");
    }

    @Override
    public void onBannerClicked(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onBannerExpanded(MoPubView moPubView) {
        // Expansion produces no report; it is not treated as a click or an open.
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerExpanded");
    }

    @Override
    public void onBannerCollapsed(MoPubView moPubView) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [BANNER]: onBannerCollapsed");
    }
}
