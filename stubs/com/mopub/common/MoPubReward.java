// Stand-in for the MoPub SDK's MoPubReward: only the members this project calls/touches.
package com.mopub.common;

public class MoPubReward {
}
