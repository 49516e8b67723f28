/*
 * Serves Tapjoy placement content as interstitial or rewarded ads, and rejects banners. Both
 * request paths run init, which creates a new TapjoyListener, builds the placement, and either
 * requests content at once or connects first. Each path then wraps the listener and placement in a
 * wrapper whose showAd calls show, while pause and resume map to Tapjoy's activity stop and start.
 * The listener and placement fields are overwritten on every request, so any wrapper shows
 * whichever placement the latest init created. The context must be an Activity, because init,
 * pause and resume all cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class TapjoyNetworkAdapter extends AdNetworkAdapter {

    private TapjoyListener listener;
    private String sdkKey;
    private String placementName;

    /**
     * Set by init and read by show, and null only before the first request.
     */
    private TJPlacement placement;

    public TapjoyNetworkAdapter(AdNetworkData adNetworkData, JSONObject jsonObject) throws JSONException {
        super(adNetworkData);
        sdkKey = getAdNetworkParameter(jsonObject, AdNetworkParameter.SDK_KEY);
        placementName = getAdNetworkParameter(jsonObject, AdNetworkParameter.PLACEMENT_NAME);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView abstractAdClientView, boolean isInternalBrowserOpen) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialAdWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) {
        init(context, adClientView);

        // The wrapper takes the listener that init has just assigned.
        return new InterstitialAdWrapper(listener) {
            @Override
            public void showAd() {
                TapjoyNetworkAdapter.this.show(adClientView);
            }

            @Override
            public void pause() {
                Tapjoy.onActivityStop((Activity) context);
            }

            @Override
            public void resume() {
                Tapjoy.onActivityStart((Activity) context);
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
    }

    @Override
    public RewardedAdWrapper getProvidedRewarded(final Context context, final AbstractAdClientView adClientView) throws Exception {
        init(context, adClientView);

        return new RewardedAdWrapper(listener) {
            @Override
            public void showAd() {
                TapjoyNetworkAdapter.this.show(adClientView);
            }

            @Override
            public void pause() {
                Tapjoy.onActivityStop((Activity) context);
            }

            @Override
            public void resume() {
                Tapjoy.onActivityStart((Activity) context);
            }

            @Override
            public void destroy() {
                super.destroy();
            }
        };
    }

    /**
     * The listener is created first because getPlacement receives it as the placement's callback.
     * The listener is handed the placement before any request or connect starts.
     */
    private void init(Context context, AbstractAdClientView adClientView){
        listener = new TapjoyListener(adClientView);

        Tapjoy.setActivity((Activity) context);

        Hashtable<String, String> connectFlags = new Hashtable<>();

        // In test mode the connect flags enable logging and Tapjoy debug output is switched on,
        // and otherwise the flags stay empty.
        if (AbstractAdClientView.isTestMode())
        {
            connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
            Tapjoy.setDebugEnabled(true);
        }

        placement = Tapjoy.getPlacement(placementName, listener);
        placement.setMediationName("epom");
        placement.setAdapterVersion("3.8");

        listener.setPlacement(placement);

        // With an existing connection, content is requested at once. Otherwise connect is called
        // with the listener, and no content request is made here.
        if (Tapjoy.isConnected())
        {
            placement.requestContent();
        }
        else
        {
            Tapjoy.connect(context.getApplicationContext(), sdkKey, connectFlags, listener);
        }

        listener.startTimer();
        placement.setVideoListener(listener);
    }

    private void show(AbstractAdClientView adClientView){
        if (placement != null)
        {
            placement.showContent();
        } else
        {
            // The same rewarded-ad message is reported for both interstitial and rewarded
            // wrappers.
            listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
        }
    }

}
