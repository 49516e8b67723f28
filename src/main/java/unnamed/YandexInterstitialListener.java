/*
 * Translates Yandex interstitial events for one ad view. A load reports a ready ad, shown reports
 * received, dismissed reports closed, and a load failure reports the error description. Clicks
 * depend on openInternal, which is fixed at construction: onAdOpened sends the click when ads open
 * inside the app, and onAdLeftApplication sends it when they open outside, so a tap counts once.
 * Each override calls super first, then logs, then forwards to the delegate.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexInterstitialListener extends InterstitialEventListener.SimpleInterstitialEventListener {

    private AbstractAdClientView adClientView;
    private boolean openInternal;

    public YandexInterstitialListener(final AbstractAdClientView adClientView,final boolean openInternal) {
        this.adClientView = adClientView;
        this.openInternal = openInternal;
    }

    private final a_2 delegate = new a_2(com.adclient.android.sdk.type.a.YANDEX) {};

    @Override
    public void onInterstitialDismissed() {
        super.onInterstitialDismissed();
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onInterstitialDismissed");
        delegate.onClosedAd(adClientView);
    }

    @Override
    public void onInterstitialFailedToLoad(AdRequestError error) {
        super.onInterstitialFailedToLoad(error);
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onInterstitialFailedToLoad");
        // A null error gives a null reason here, while the banner listener passes an empty string
        // in that case.
        delegate.onFailedToReceiveAd(adClientView,(error != null)?error.getDescription():null);
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onInterstitialLoaded");
        // Readiness is passed as a constant true, not read from any ad object.
        delegate.onLoadedAd(adClientView,true);
    }

    @Override
    public void onInterstitialShown() {
        super.onInterstitialShown();
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onInterstitialShown");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // This is only logged. Closing is reported from onInterstitialDismissed, so forwarding
        // here as well could send a second close.
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onAdClosed");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onAdLeftApplication");
        // Leaving the app counts as the click when ads open outside the app; inside it, onAdOpened
        // sends the click, so one tap gives one click either way.
        if(!openInternal){
            delegate.onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK","[YANDEX] [INT]: onAdOpened");
        // With openInternal false, nothing is sent here, and the click waits for
        // onAdLeftApplication.
        if(openInternal){
            delegate.onClickedAd(adClientView);
        }
    }
}
