// Stand-in for the AdClient SDK's AdClientNativeAd: only the members this project calls/touches. Never serves an ad.
package com.adclient.android.sdk.nativeads;

import android.content.Context;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.type.a;
import com.adclient.android.sdk.util.LocationWatcher;
import com.adclient.android.sdk.util.ParamParser;
import java.util.HashMap;
import unnamed.NativeAdData;
import unnamed.NativeAdWrapper;
import unnamed.VideoFile;
import unnamed.VideoPlaybackListener;

public class AdClientNativeAd {
    private final ParamParser paramParser = new ParamParser();
    private ClientNativeAdListener listener;
    private AdClientNativeAdRenderer renderer;
    private boolean destroyed;

    public AdClientNativeAd(Context context) {
    }

    public void setConfiguration(Context context, HashMap<ParamsType, Object> configuration) {
    }

    public void setClientNativeAdListener(ClientNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public AdClientNativeAdRenderer getRenderer() {
        return renderer;
    }

    /** There is no ad server: every load fails. */
    public void load(Context context) {
        // The SDK's load requests an ad. This stub never loads one: it reports a failure at once,
        // on the caller's thread, and does nothing when no listener is set.
        if (listener != null) {
            listener.onFailedToReceiveAd(this, "No ad available", false);
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isAdLoaded() {
        // Fixed at false in this stub, since load never succeeds. The SDK reports true once an ad
        // has loaded.
        return false;
    }

    public boolean isViewBound(AdClientNativeAdBinder.ViewType type) {
        return false;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public LocationWatcher getLocationWatcher() {
        return null;
    }

    public void trackImpression(Context context) {
    }

    public void trackLoading(Context context, String message, boolean success) {
    }

    public void trackFailure(Context context, int code, String message, Throwable error, boolean beacons) {
    }

    public void trackClick(Context context) {
    }

    public void a(AssetType type, String value) {
    }

    public void a(AssetType type, ImageAsset asset) {
    }

    public void a(VideoFile videoFile) {
    }

    public void a(String clickUrl) {
    }

    public void a(boolean minShowTime) {
    }

    public VideoPlaybackListener e() {
        return null;
    }

    public void a(NativeAdData data) {
    }

    public void a(a source) {
    }

    public void a(NativeAdWrapper wrapper) {
    }

    /** The beacon log. */
    public String a() {
        return "";
    }

    public void a(Context context, String message, boolean beacons) {
    }

    public void a(Context context, int level, String message, Throwable error, boolean beacons) {
    }
}
