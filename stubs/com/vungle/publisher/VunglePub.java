// Stand-in for the Vungle SDK's VunglePub: only the members this project calls/touches. Never initializes or plays.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private final AdConfig globalAdConfig = new AdConfig();

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return false;
    }

    /**
     * Never calls the listener, unlike the Vungle SDK, which initializes and reports onSuccess or
     * onFailure.
     */
    public void init(Context context, String appId, String[] placementIds, VungleInitListener listener) {
    }

    public void clearAndSetEventListeners(VungleAdEventListener... values) {
    }

    public void clearEventListeners() {
    }

    public void loadAd(String placementReferenceId) {
    }

    public boolean isAdPlayable(String placementReferenceId) {
        return false;
    }

    public void playAd(String placementReferenceId, AdConfig config) {
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
