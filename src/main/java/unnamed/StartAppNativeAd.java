/*
 * load starts StartApp with the stored app id and adReturn flag. It then reports the request as
 * failed through the alive check, and leaves the view hooks empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.a;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * StartApp native wrapper: it starts the SDK as the banner and interstitial paths do. The network
 * gives no native ad here, so a load is reported as a failed request.
 */
public class StartAppNativeAd extends NativeAdWrapper {

    private final String appId;
    private final boolean adReturn;

    public StartAppNativeAd(@NonNull Context context, AdClientNativeAd nativeAd, String appId, boolean adReturn) throws Exception {
        super(a.START_APP, context, nativeAd);
        this.appId = appId;
        this.adReturn = adReturn;
    }

    @Override
    protected void load(@NonNull final Context context) throws Exception {
        // With a context that is not an Activity the SDK is not started here, but the failure
        // below is still reported.
        if (context instanceof Activity) {
            StartAppSDK.init((Activity) context, appId, new SDKAdPreferences(), adReturn);
        }
        // The report is wrapped in a Runnable for executeIfNativeAdAlive, so that method decides
        // whether the report runs.
        executeIfNativeAdAlive(new Runnable() {
            @Override
            public void run() {
                syncReporter.reportRequestFailure(context, getNativeAd(), "[START_APP] [NATIVE]: no native ad available");
            }
        });
    }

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
