// Stand-in for the Google Mobile Ads SDK (play-services-ads)'s RewardItem: only the members this project calls/touches.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
