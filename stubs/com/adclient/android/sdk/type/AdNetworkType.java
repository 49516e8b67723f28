// Stand-in for the AdClient SDK's AdNetworkType enum: only the members this project uses.
package com.adclient.android.sdk.type;

public enum AdNetworkType {
    MO_PUB, MOBVISTA, OGURY, PUBNATIVE_SDK, YANDEX
}
