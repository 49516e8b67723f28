/*
 * Adapts one ad network's callback interfaces to the shared AdNetworkListener reports for a single
 * AbstractAdClientView. Each callback logs its event tagged with the view's ad type, then forwards
 * it: load goes to onLoadedAd, click to onClickedAd, error to onFailedToReceiveAd with the
 * network's message, close to onClosedAd and open to onReceivedAd. Only the load report is
 * deferred, by 500 ms on a Handler.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdNetworkListener;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class AppnextAdListener extends AdNetworkListener implements OnAdClicked,  OnAdClosed, OnAdError, OnAdLoaded, OnAdOpened {

    /**
     * Set once in the constructor and read by every callback, whose log line calls getAdType on
     * it, so it must be non-null before any event arrives.
     */
    AbstractAdClientView adClientView;

    public AppnextAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.APPNEXT);
        this.adClientView = adClientView;
    }

    @Override
    public void adLoaded(String s) {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"]: adLoaded");
        // A new Handler is made on each load call and binds to the calling thread's Looper, so
        // that thread needs one; the report runs half a second after this method returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoadedAd(adClientView, true);
            }
        }, 500);
    }

    @Override
    public void adClicked() {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"] : adClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void adError(String s) {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"]: adError: " + s);
        onFailedToReceiveAd(adClientView, s);
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"]: onAdClosed");
        onClosedAd(adClientView);
    }

    @Override
    public void adOpened() {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"] : adOpened");
        // An open event is reported as a received ad, not as a load.
        onReceivedAd(adClientView);
    }
}
