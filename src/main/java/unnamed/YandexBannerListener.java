package unnamed;

import android.support.annotation.NonNull;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

/**
 * Forwards Yandex banner events to the shared ad callbacks through a delegate of the YANDEX type.
 */
public class YandexBannerListener extends AdEventListener.SimpleAdEventListener {

    private AbstractAdClientView adClientView;
    private boolean openInternal;

    public YandexBannerListener(final AbstractAdClientView adClientView,final boolean openInternal) {
        this.adClientView = adClientView;
        this.openInternal = openInternal;
    }

    private final a_2 delegate = new a_2(com.adclient.android.sdk.type.a.YANDEX) {};

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdClientLog.d("AdClientSDK","[YANDEX] [BANNER]: onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(@NonNull AdRequestError error) {
        super.onAdFailedToLoad(error);
        AdClientLog.d("AdClientSDK","[YANDEX] [BANNER]: onAdFailedToLoad: " + ((error != null)?error.getDescription():""));
        // A null error is passed on as an empty reason, never as null.
        delegate.onFailedToReceiveAd(adClientView, (error != null)?error.getDescription():"");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK","[YANDEX] [BANNER]: onAdLeftApplication");
        // Inside the app onAdOpened sends the click, so it is sent here only when ads do not open
        // inside the app.
        if(!openInternal){
            delegate.onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdClientLog.d("AdClientSDK","[YANDEX] [BANNER]: onAdLoaded");
        delegate.onReceivedAd(adClientView);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK","[YANDEX] [BANNER]: onAdOpened");
        // Opening the ad counts as a click for banners when it opens inside the app; outside it,
        // leaving the app sends the click, so one tap gives one click either way.
        if(openInternal){
            delegate.onClickedAd(adClientView);
        }
    }
}
