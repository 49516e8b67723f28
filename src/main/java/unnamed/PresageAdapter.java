/*
 * Wraps Presage interstitials for the ad client, and rejects banner requests. Each interstitial
 * request starts the shared Presage instance with the configured API key, creates an interstitial
 * and loads it. It then returns a wrapper that shows the interstitial or reports failure. Load and
 * show results reach the ad client view through one OguryInterstitialListener created per request.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;

import io.presage.Presage;
import io.presage.ads.PresageInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

public class PresageAdapter extends AdNetworkAdapter {

    private final String apiKey;

    public PresageAdapter(AdNetworkData adNetworkData, JSONObject jsonObject) throws JSONException {
        super(adNetworkData);
        // A JSONException raised while reading the key propagates out of the constructor.
        apiKey = getAdNetworkParameter(jsonObject, AdNetworkParameter.API_KEY);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView abstractAdClientView, boolean isInternalBrowserOpen) throws Exception {
        // Only interstitials are served here, so any banner request fails with this exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView abstractAdClientView) throws Exception {
        // The singleton gets the application context, not the passed context, and this happens
        // before start runs.
        Presage.getInstance().setContext(context.getApplicationContext());
        Presage.getInstance().start(apiKey);

        final PresageInterstitial interstitial = new PresageInterstitial(context);

        final OguryInterstitialListener listener = new OguryInterstitialListener(abstractAdClientView);
        interstitial.setPresageInterstitialCallback(listener);
        interstitial.load();

        return new InterstitialAdWrapper(interstitial) {
            @Override
            public void showAd() {
                // Showing depends on canShow, so a show call made before loading finishes is
                // reported to the same listener as a failed ad instead of being attempted.
                if (interstitial != null && interstitial.canShow()) {
                    interstitial.show();
                } else {
                    listener.onFailedToReceiveAd(abstractAdClientView);
                }
            }

            @Override
            public void destroy() {
                if (interstitial != null) {
                    interstitial.destroy();
                }
            }
        };
    }
}
