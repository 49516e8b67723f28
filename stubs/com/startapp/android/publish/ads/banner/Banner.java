// Stand-in for the StartApp SDK's Banner: only the members this project calls/touches. Never shows an ad.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, BannerListener listener) {
        super(context);
    }
}
