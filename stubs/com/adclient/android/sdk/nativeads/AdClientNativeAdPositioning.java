// Stand-in for the AdClient SDK's AdClientNativeAdPositioning: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

public class AdClientNativeAdPositioning {
    public static class ClientPositioning {
        public ClientPositioning() {
        }
    }

    /** A new copy of the positioning. */
    public static ClientPositioning clone(ClientPositioning positioning) {
        return new ClientPositioning();
    }
}
