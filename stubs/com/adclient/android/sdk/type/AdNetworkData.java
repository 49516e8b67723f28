// Stand-in for the AdClient SDK's AdNetworkData: only the members this project uses.
package com.adclient.android.sdk.type;

public class AdNetworkData {
    public AdNetworkData() {
    }
}
