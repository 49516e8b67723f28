/*
 * Adapts one third-party ad SDK's load and display callbacks for a single AbstractAdClientView.
 * Each callback logs a debug line, then calls the matching inherited method with that view. A
 * received ad passes its isReady flag as the loaded result, and a failure passes the ad's error
 * message. Hiding maps to closed, display to received and a click to clicked, while a
 * not-displayed callback is only logged.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdListener extends a_2 implements AdDisplayListener, AdEventListener{

    private final AbstractAdClientView adClientView;

    public StartAppAdListener(AbstractAdClientView adClientView) {
        super(com.adclient.android.sdk.type.a.START_APP);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: onReceiveAd");
        onLoadedAd(adClientView, ad.isReady());
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: onFailedToReceiveAd: " + ad.getErrorMessage());
        // This calls the inherited two-argument overload with the view and the message, not this
        // method, so there is no recursion.
        onFailedToReceiveAd(adClientView, ad.getErrorMessage());
    }

    @Override
    public void adHidden(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adHidden");
        onClosedAd(adClientView);
    }

    @Override
    public void adDisplayed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adDisplayed");
        // The display callback, not onReceiveAd, is what reports a received ad to the view.
        onReceivedAd(adClientView);
    }

    @Override
    public void adClicked(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: adNotDisplayed");
    }
}
