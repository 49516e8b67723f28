// Stand-in for the AdClient SDK's obfuscated network enum "a": only the members this project calls.
package com.adclient.android.sdk.type;

public enum a {
    AD_MOB, APPLOVIN, START_APP, UNITY_ADS, VUNGLE, YANDEX, PUBNATIVE_SDK;

    /** The lowest API level the network runs on. */
    public int a() {
        return 14;
    }
}
