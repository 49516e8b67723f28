// Stand-in for the Yandex Mobile Ads SDK's AdView: only the members this project calls/touches. Never loads an ad.
package com.yandex.mobile.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setBlockId(String value) {
    }

    public void setAdSize(AdSize value) {
    }

    public void shouldOpenLinksInApp(boolean value) {
    }

    public void setAdEventListener(AdEventListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
