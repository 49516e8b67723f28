// Stand-in for the AdClient SDK's ImageAsset: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads.asset;

import android.graphics.Bitmap;

public class ImageAsset {
    private final String url;
    private Bitmap bitmap;
    private final int width;
    private final int height;

    public ImageAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public ImageAsset(Bitmap bitmap, int width, int height) {
        this.url = null;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public void clear() {
        bitmap = null;
    }
}
