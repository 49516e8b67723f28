// Stand-in for the AdClient SDK's AdClientNativeAdRenderer: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdClientNativeAdRenderer {
    private final AdClientNativeAdBinder binder;

    public AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return null;
    }

    /** The view bound to the type inside the ad view, or null. */
    public View getViewByType(View adView, AdClientNativeAdBinder.ViewType type) {
        int id = binder.a(type);
        return id == View.NO_ID ? null : adView.findViewById(id);
    }

    public static void removeAdNetworkAdView(View adView, boolean keepViews) {
    }

    public static void insertAdNetworkAdView(View adView, View networkView, boolean keepViews) {
    }
}
