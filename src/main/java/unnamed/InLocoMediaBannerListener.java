/*
 * Subclasses the network's banner listener and relays to an anonymous AdNetworkListener tagged
 * IN_LOCO_MEDIA, since a class can extend only one base. A ready view reports onReceivedAd, an
 * error onFailedToReceiveAd with the error's enum name, and leaving the application onClickedAd.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdView;
import com.inlocomedia.android.ads.AdViewListener;

public class InLocoMediaBannerListener extends AdViewListener {


    private final AdNetworkListener delegate = new AdNetworkListener(AdNetwork.IN_LOCO_MEDIA) {};
    private final AbstractAdClientView adClientView;

    public InLocoMediaBannerListener(AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    @Override
    public void onAdViewReady(AdView ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [BANNER]: onAdViewReady");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdError(AdView ad, AdError error) {
        // error is dereferenced for its name, so it must be non-null.
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][BANNER]: onAdError: " + error.name());
        delegate.onFailedToReceiveAd(adClientView, error.name());
    }

    @Override
    public void onAdLeftApplication(AdView ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][BANNER]: onAdLeftApplication");
        delegate.onClickedAd(adClientView);
    }
}
