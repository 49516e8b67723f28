// Stand-in for the AdClient SDK's StartAppBannerListener: only the members this project calls/touches.
package com.adclient.android.sdk.listeners;

import com.adclient.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.ads.banner.BannerListener;

public class StartAppBannerListener implements BannerListener {
    public StartAppBannerListener(AbstractAdClientView view) {
    }
}
