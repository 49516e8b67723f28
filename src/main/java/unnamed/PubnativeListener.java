/*
 * Bridges Pubnative large-layout callbacks to the AdClient listener events for one ad view,
 * logging each under an "[INT]" tag. A finished load attaches this object as the layout's track
 * and view listener and reports onLoadedAd; a failed load reports the exception message.
 * Impressions and clicks map to onImpression and onClickedAd, showing maps to onReceivedAd and
 * hiding maps to onClosedAd.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AbstractAdListener;

import net.pubnative.sdk.layouts.PNLargeLayout;
import net.pubnative.sdk.layouts.PNLayout;

public class PubnativeListener extends AbstractAdListener implements PNLargeLayout.ViewListener, PNLayout.LoadListener, PNLayout.TrackListener {

    private AbstractAdClientView adClientView;
    private PNLargeLayout layout;

    public PubnativeListener(AbstractAdClientView adClientView, PNLargeLayout layout) {
        super(AdNetworkType.PUBNATIVE_SDK);
        this.adClientView = adClientView;
        this.layout = layout;
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutLoadFinish");
        // Track and view listeners are attached only here, once the load has finished.
        layout.setTrackListener(this);
        layout.setViewListener(this);
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout pnLayout, Exception e) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutLoadFail: " + e.getMessage());
        // e.getMessage() may be null and is passed on as it is.
        onFailedToReceiveAd(adClientView, e.getMessage());
    }

    @Override
    public void onPNLayoutTrackImpression(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutTrackImpression");
        onImpression(adClientView);
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutTrackClick");
        onClickedAd(adClientView);
    }

    @Override
    public void onPNLayoutViewShown(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutViewShown");
        // Received is reported when the layout is shown, not when it loads; a finished load was
        // reported earlier as onLoadedAd.
        onReceivedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutViewHidden(PNLayout pnLayout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [INT]: onPNLayoutViewHidden");
        onClosedAd(adClientView);
    }
}
