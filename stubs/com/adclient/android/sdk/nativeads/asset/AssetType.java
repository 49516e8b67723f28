// Stand-in for the AdClient SDK's AssetType: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads.asset;

public enum AssetType {
    TITLE_TEXT, SUBTITLE_TEXT, DESCRIPTION_TEXT, RATING, CALL_TO_ACTION_TEXT, SPONSORED_TEXT, AGE_TEXT, WARNING_TEXT,
    ICON_IMAGE, MAIN_IMAGE
}
