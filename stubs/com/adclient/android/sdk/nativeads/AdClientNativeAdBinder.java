// Stand-in for the AdClient SDK's AdClientNativeAdBinder: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class AdClientNativeAdBinder {
    public enum ViewType {
        TITLE_TEXT_VIEW, SUBTITLE_TEXT_VIEW, DESCRIPTION_TEXT_VIEW, SPONSORED_TEXT_VIEW, AGE_TEXT_VIEW, WARNING_TEXT_VIEW,
        CALL_TO_ACTION_VIEW, RATING_VIEW, MAIN_IMAGE_VIEW, ICON_IMAGE_VIEW, PRIVACY_ICON_IMAGE_VIEW, MEDIA_VIEW
    }

    public AdClientNativeAdBinder() {
    }

    /** The id of the view bound to the type; View.NO_ID when none is bound. */
    public Integer a(ViewType type) {
        return View.NO_ID;
    }

    /** The ids of the clickable views. */
    public List<Integer> a() {
        return new ArrayList<>();
    }
}
