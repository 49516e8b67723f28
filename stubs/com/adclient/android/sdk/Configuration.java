// Stand-in for the AdClient SDK's Configuration: only the members this project touches. Plain holders.
package com.adclient.android.sdk;

public class Configuration {
    public static double testAdsPercent;
    public static boolean testAdsVideos;
    public static boolean testAdsImages;
    public static boolean randomPlayer;
    public static boolean preferMediaPlayer;
    private static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
