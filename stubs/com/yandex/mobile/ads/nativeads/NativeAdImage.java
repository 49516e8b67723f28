// Stand-in for the Yandex Mobile Ads SDK's NativeAdImage: only the members this project calls/touches.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public class NativeAdImage {
    public Bitmap getBitmap() {
        return null;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
