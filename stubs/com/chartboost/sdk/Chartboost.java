// Stand-in for the Chartboost SDK's Chartboost: only the members this project calls/touches. Has no ad.
package com.chartboost.sdk;

public class Chartboost {
    public static boolean hasRewardedVideo(String location) {
        return false;
    }
}
