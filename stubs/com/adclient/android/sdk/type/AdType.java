// Stand-in for the AdClient SDK's AdType: only the members this project uses.
package com.adclient.android.sdk.type;

public enum AdType {
    INTERSTITIAL
}
