package unnamed;

import android.content.Context;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the network adapters: reads the network's parameters and hands the network's banner,
 * interstitial, rewarded and native ads to the AdClient core, each in its wrapper.
 */
public abstract class AdNetworkAdapter {

    /**
     * Neither constructor keeps its argument.
     */
    public AdNetworkAdapter(AdNetworkType adNetworkType) {
    }

    public AdNetworkAdapter(AdNetworkData adNetworkData) {
    }

    /**
     * An absent key throws JSONException, so a missing required parameter fails the adapter.
     */
    protected String getAdNetworkParameter(JSONObject json, AdNetworkParameter parameter) throws JSONException {
        // Non-string values such as numbers come back as their text.
        return json.getString(parameter.getKey());
    }

    /**
     * Every network must supply banners and interstitials; rewarded and native ads are optional.
     */
    public abstract AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
            boolean useInternalBrowser) throws Exception;

    public abstract InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView)
            throws Exception;

    /**
     * The default throws. Networks without rewarded ads leave this as is, and callers handle the
     * exception.
     */
    public RewardedAdWrapper getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        throw new UnsupportedOperationException("Rewarded ads are not supported");
    }

    /**
     * Same as rewarded: the default throws unless a network overrides it.
     */
    public NativeAdWrapper getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        throw new UnsupportedOperationException("Native ads are not supported");
    }
}
