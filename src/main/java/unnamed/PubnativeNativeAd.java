package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.a;

import net.pubnative.sdk.core.Pubnative;

/**
 * Pubnative native wrapper: it initialises the SDK as the banner and interstitial paths do. The
 * network gives no native ad here, so a load is reported as a failed request.
 */
public class PubnativeNativeAd extends NativeAdWrapper {

    private final String appToken;
    private final String placement;

    public PubnativeNativeAd(@NonNull Context context, AdClientNativeAd nativeAd, String appToken, String placement) throws Exception {
        super(a.PUBNATIVE_SDK, context, nativeAd);
        this.appToken = appToken;
        this.placement = placement;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // Init runs on every load, before the failure is reported.
        Pubnative.init(context, appToken);
        // Reported only while the native ad is still alive. The message names the placement.
        executeIfNativeAdAlive(new Runnable() {
            @Override
            public void run() {
                syncReporter.reportRequestFailure(context, getNativeAd(), "[PUBNATIVE_SDK] [NATIVE]: no native ad available for " + placement);
            }
        });
    }

    /**
     * Nothing to prepare, since load never delivers an ad.
     */
    @Override
    protected void prepareView(@NonNull View view) {
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
