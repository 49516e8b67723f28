// Stand-in for the StartApp SDK's BannerListener: only the members this project calls/touches.
package com.startapp.android.publish.ads.banner;

public interface BannerListener {
}
