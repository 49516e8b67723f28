// Stand-in for the AdClient SDK's AdNetworkParameter: only the members this project uses.
package com.adclient.android.sdk.type;

public enum AdNetworkParameter {
    API_KEY, APPLICATION_ID, ZONE_ID, AD_RETURN, PUBNATIVE_APP_TOKEN, PLACEMENT_NAME, SDK_KEY, GAME_ID,
    PLACEMENT_ID_UNITY_ADS, PLACEMENT_ID, BLOCK_ID, IN_APP;

    /** The key of the parameter in the network's JSON parameters. */
    public String getKey() {
        return name();
    }
}
