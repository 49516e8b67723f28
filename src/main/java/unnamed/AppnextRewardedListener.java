/*
 * Extends the listener above with one extra callback: when the video ends, it reports a reward for
 * the same view through onRewardedAd, while every other event keeps the parent's handling.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.appnext.core.callbacks.OnVideoEnded;

public class AppnextRewardedListener extends AppnextAdListener implements OnVideoEnded {

    AbstractAdClientView adClientView;

    public AppnextRewardedListener(AbstractAdClientView adClientView) {
        super(adClientView);
        this.adClientView = adClientView;
    }

    @Override
    public void videoEnded() {
        AdClientLog.d("AdClientSDK","[APPNEXT] ["+ adClientView.getAdType().toString() +"]: videoEnded");
        onRewardedAd(adClientView);
    }
}
