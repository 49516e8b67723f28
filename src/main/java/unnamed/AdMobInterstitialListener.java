/*
 * Forwards AdMob interstitial events for one ad view and keeps the InterstitialAd it listens to,
 * so the load report can carry that ad's readiness. A load reports loaded, opening reports
 * received, leaving the app counts as the click, and closing reports closed. A load failure and
 * the extra onAdFailed method both report a failed receive.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialListener extends AdListener {

    private final AbstractAdClientView adClientView;
    private final InterstitialAd interstitial;

    public AdMobInterstitialListener(final AbstractAdClientView adClientView,final InterstitialAd interstitial) {
        this.adClientView = adClientView;
        this.interstitial = interstitial;
    }

    private final a_2 delegate = new a_2(com.adclient.android.sdk.type.a.AD_MOB) {};

    @Override
    public void onAdFailedToLoad(int i) {
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdFailedToLoad : " + i);
        delegate.onFailedToReceiveAd(adClientView,"Error: " + i);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdLoaded");
        // Readiness is read from the interstitial when the callback runs instead of being assumed
        // true, so an ad that is not yet ready is passed on as false.
        delegate.onLoadedAd(adClientView,interstitial.isLoaded());
    }

    @Override
    public void onAdOpened() {
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdOpened");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdLeftApplication() {
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdLeftApplication");
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdClosed");
        delegate.onClosedAd(adClientView);
    }

    public void onAdFailed(){
        AdClientLog.d("AdClientSDK","[ADMOB] [INT]: onAdFailed");
        delegate.onFailedToReceiveAd(adClientView,"onAdFailed");
    }
}
