/*
 * Bridges Pubnative layout load callbacks into the AdClient listener flow, with the listener
 * tagged PUBNATIVE_SDK through its super constructor.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AbstractAdListener;

import net.pubnative.sdk.layouts.PNLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;

/**
 * Banner load listener: once the small layout has loaded, its view is handed to the wrapper and
 * the banner counts as received.
 */
class PubnativeLoadListener extends AbstractAdListener implements PNLayout.LoadListener {

    private final AbstractAdClientView adClientView;
    private final PNSmallLayout smallLayout;
    private final PubnativeAdapter.SmallLayoutAdView smallLayoutAdView;

    PubnativeLoadListener(AbstractAdClientView adClientView, PNSmallLayout smallLayout,
            PubnativeAdapter.SmallLayoutAdView smallLayoutAdView) {
        super(AdNetworkType.PUBNATIVE_SDK);
        this.adClientView = adClientView;
        this.smallLayout = smallLayout;
        this.smallLayoutAdView = smallLayoutAdView;
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout layout) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutLoadFinish");
        // The view is stored before onReceivedAd is called, so it is already in place when the
        // banner is reported as received. The view comes from the stored smallLayout, not from the
        // callback's layout argument.
        smallLayoutAdView.setPNSmallLayoutView(smallLayout.getView(adClientView.getContext()));
        onReceivedAd(adClientView);
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout layout, Exception e) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: onPNLayoutLoadFail");
        // Only the exception's message is passed on as the reason, and getMessage may return null.
        onFailedToReceiveAd(adClientView, e.getMessage());
    }
}
