// Stand-in for the AdClient SDK's AdNetwork enum: only the members this project uses.
package com.adclient.android.sdk.type;

public enum AdNetwork {
    APPNEXT, CHARTBOOST, FACEBOOK, IN_LOCO_MEDIA, IN_MOBI_V3, MO_PUB, SMAATO, TAPJOY
}
