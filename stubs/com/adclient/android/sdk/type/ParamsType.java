// Stand-in for the AdClient SDK's ParamsType: only the members this project uses.
package com.adclient.android.sdk.type;

public enum ParamsType {
    AD_PLACEMENT_KEY, ADTYPE, AD_SERVER_URL, VIEW_BACKGROUND, TEXT_ALIGN, REFRESH_INTERVAL, CUSTOM;

    /** The name under which the value travels as an Intent extra. */
    public String getUrlField() {
        return name();
    }
}
