/*
 * Serves UnityAds interstitial and rewarded ads; banner requests throw
 * UnsupportedOperationException. Each request runs initAd, which builds a fresh listener and
 * installs it as the global UnityAds listener. If the SDK is already initialized, initAd reports a
 * load at once; otherwise it initializes the SDK with the game id. The returned wrapper wraps the
 * listener current at that moment, and showAd shows the placement only if UnityAds reports it
 * ready.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityAdsAdapter extends AdNetworkAdapter {

    private String gameId;
    private String placementId;
    private UnityAdsListener listener;

    public UnityAdsAdapter(AdNetworkType type, JSONObject params) throws JSONException {
        super(type);

        // A missing game id aborts construction. placementId may stay null when its parameter is
        // absent, because that lookup's JSONException is caught.
        gameId = getAdNetworkParameter(params, AdNetworkParameter.GAME_ID);

        try {
            placementId = getAdNetworkParameter(params, AdNetworkParameter.PLACEMENT_ID_UNITY_ADS);
        } catch (JSONException e) {
            // can be absent
            AdClientLog.d("AdClientSDK", "UnityAds: Cannot get placementId", e);
        }
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, final AbstractAdClientView adClientView, boolean useInternalBrowser) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialAdWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws Exception {
        initAd(context, adClientView);
        return new InterstitialAdWrapper(listener) {
            @Override
            public void showAd() {
                show(context, adClientView);
            }
        };
    }

    @Override
    public RewardedAdWrapper getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {
        listener = new UnityAdsListener(adClientView, placementId);
        initAd(context, adClientView);

        return new RewardedAdWrapper(listener) {
            @Override
            public void showAd() {
                show(context, adClientView);
            }
        };
    }

    private void initAd(Context context, final AbstractAdClientView adClientView) {
        listener = new UnityAdsListener(adClientView, placementId);

        boolean testMode = AbstractAdClientView.isTestMode();
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: UnityAds.isInitialized(): " + UnityAds.isInitialized() + ", UnityAds.isReady(placementId) = " + UnityAds.isReady(placementId));

        UnityAds.setListener(listener);
        UnityAds.setDebugMode(testMode);
        //
        // In case if app already initialized UnityAds we don't need to initialize it second time.
        // Just notify the listener that ad already loaded.
        //

        if (UnityAds.isInitialized()) {
            listener.onUnityAdsLoadedAd();
        } else {
            // The context must be an Activity here, or the cast throws ClassCastException.
            UnityAds.initialize((Activity) context, gameId, listener);
            // The listener's timer starts only on the initialize path; the already-initialized
            // path reports the load synchronously instead.
            listener.startTimer();
        }
    }

    private void show(Context context, AbstractAdClientView adClientView) {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show((Activity) context, placementId);
        } else {
            // The failure goes through the listener field, which belongs to the most recent
            // request on this adapter and not necessarily to the wrapper being shown.
            listener.onFailedToReceiveAd(adClientView, "Error displaying " + adClientView.getAdType().toString() + " ad");
        }
    }
}
