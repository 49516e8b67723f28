/*
 * Turns AdMob banner callbacks into the SDK's ad-view events for the one AbstractAdClientView
 * given to the constructor. A load becomes a received ad, a load failure becomes a failed receive
 * carrying the numeric code, and opening the ad counts as a click. Each callback logs first and
 * then forwards to the delegate.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.google.android.gms.ads.AdListener;

public class AdMobBannerListener extends AdListener {

    private final AbstractAdClientView adClientView;

    public AdMobBannerListener(final AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    private final a_2 delegate = new a_2(com.adclient.android.sdk.type.a.AD_MOB) {};

    @Override
    public void onAdFailedToLoad(int i) {
        AdClientLog.d("AdClientSDK","[ADMOB] [BANNER]: onAdFailedToLoad");
        // The code is put into the reason text, so error code 3 is reported as "Error: 3".
        delegate.onFailedToReceiveAd(adClientView,"Error: " + i);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK","[ADMOB] [BANNER]: onAdLoaded");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdOpened() {
        AdClientLog.d("AdClientSDK","[ADMOB] [BANNER]: onAdOpened");
        delegate.onClickedAd(adClientView);
    }
}
