// Stand-in for the AdClient SDK's ImageAsset: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads.asset;

import android.graphics.Bitmap;

public class ImageAsset {
    public ImageAsset(String url, int width, int height) {
    }

    public ImageAsset(Bitmap bitmap, int width, int height) {
    }

    public void clear() {
    }
}
