// Stand-in for the Unity Ads SDK's UnityAds: only the members this project calls/touches. Never initializes.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, INTERNAL_ERROR
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void setListener(IUnityAdsListener value) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Listener never called; Unity Ads reports readiness.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener value) {
    }

    public static void show(Activity activity, String placementId) {
    }
}
