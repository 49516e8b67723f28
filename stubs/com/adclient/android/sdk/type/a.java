// Stand-in for the AdClient SDK's obfuscated network enum "a": only the members this project calls.
package com.adclient.android.sdk.type;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AdNetworkAdapter;
import unnamed.PubnativeAdapter;
import unnamed.StartAppAdapter;
import unnamed.UnityAdsAdapter;
import unnamed.VungleNetworkAdapter;
import unnamed.YandexAdapter;

public enum a {
    AD_MOB, APPLOVIN, START_APP, UNITY_ADS, VUNGLE, YANDEX, PUBNATIVE_SDK;

    /** The lowest API level the network runs on. */
    public int a() {
        return 14;
    }

    /** The adapter for the network's parameters; null for a network the project has no adapter for. */
    public AdNetworkAdapter a(JSONObject json) throws JSONException {
        switch (this) {
            case START_APP:
                return new StartAppAdapter(new AdNetworkData(), json);
            case PUBNATIVE_SDK:
                return new PubnativeAdapter(new AdNetworkData(), json);
            case YANDEX:
                return new YandexAdapter(AdNetworkType.YANDEX, json);
            case UNITY_ADS:
                return new UnityAdsAdapter(null, json);
            case VUNGLE:
                return new VungleNetworkAdapter(null, json);
            default:
                return null;
        }
    }
}
