/*
 * Serves StartApp banners, full-page interstitials and native ads for the ad client. Banner and
 * interstitial requests initialise the StartApp SDK with the application id, preferences built
 * from the view's targeting parameters and the ad-return flag, and then disable the splash screen.
 * The passed context is cast to Activity, so any other context type fails with ClassCastException.
 * Banners are sized by converting the ad type's dp dimensions to pixels, and their wrapper
 * forwards pause and resume to a StartAppAd instance. Interstitials start loading at once and are
 * shown through the same listener that receives load events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.adclient.android.sdk.listeners.StartAppBannerListener;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAppAdapter extends AdNetworkAdapter {

    private String applicationId;
    /**
     * Ad-return flag passed to StartAppSDK.init and to native ads.
     */
    private boolean adReturn;

    public StartAppAdapter(AdNetworkData adNetworkData, JSONObject jsonObject) throws JSONException {
        super(adNetworkData);

        applicationId = getAdNetworkParameter(jsonObject, AdNetworkParameter.APPLICATION_ID);

        // This parameter is optional, unlike the application id. A read failure is logged and
        // falls back to false instead of aborting construction, and parseBoolean gives false for
        // any value other than "true", ignoring case.
        try {
            adReturn = Boolean.parseBoolean(getAdNetworkParameter(jsonObject, AdNetworkParameter.AD_RETURN));
        } catch (JSONException e) {
            AdClientLog.e("AdClientSDK", "Can't find parameter " + AdNetworkParameter.AD_RETURN, e);
            adReturn = false;
        }
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView abstractAdClientView, boolean isInternalBrowserOpen) throws Exception {
        // These two sizes are rejected with a logged error and a null view, before any SDK setup
        // runs.
        if ((adType == AdType.BANNER_120X600) ||
                adType == AdType.BANNER_300X250) {
            AdClientLog.e("AdClientSDK", "StartApp doesn't support specified format", null);
            return null;
        }

        final StartAppAd startAppAd = new StartAppAd(context);

        StartAppSDK.init((Activity) context, applicationId, getSdkAdPreferences(abstractAdClientView.getParamParser().getTargetingParams()), adReturn);
        StartAppAd.disableSplash();

        final Banner banner = new Banner(context, new StartAppBannerListener(abstractAdClientView));
        // Width and height come from the ad type in dp, so 320x50 at density 2.0 becomes 640x100
        // pixels.
        banner.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(adType.getWidth(), context),
                dpToPx(adType.getHeight(), context)));

        // Only pause and resume are overridden, and they forward to the StartAppAd created for
        // this banner rather than to the Banner itself.
        return new AdViewWrapper(banner) {
            @Override
            public void pause() {
                startAppAd.onPause();
            }

            @Override
            public void resume() {
                startAppAd.onResume();
            }
        };
    }

    @Override
    public InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView abstractAdClientView) throws Exception {
        StartAppSDK.init((Activity) context, applicationId, getSdkAdPreferences(abstractAdClientView.getParamParser().getTargetingParams()), adReturn);
        StartAppAd.disableSplash();

        final StartAppAd startAppAd = new StartAppAd(context);
        final StartAppAdListener listener = new StartAppAdListener(abstractAdClientView);
        // Loading starts as soon as the ad is created, and the listener reports the result to the
        // ad client view.
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, listener);

        return new InterstitialAdWrapper(listener) {
            @Override
            public void showAd() {
                if (startAppAd != null) {
                    // Automatic interstitials are disabled just before showing, and the listener
                    // that received the load result also receives the show callbacks.
                    StartAppAd.disableAutoInterstitial();
                    startAppAd.showAd(listener);
                } else {
                    listener.onFailedToReceiveAd(abstractAdClientView, "Error displaying interstitial ad");
                }
            }
        };
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd request) throws Exception {
        return new StartAppNativeAd(context, request, applicationId, adReturn);
    }

    /**
     * Builds SDK preferences from targeting, and a null parameter object yields default
     * preferences. Age is passed through unchanged, including zero. Gender is set only when
     * present, with MALE mapping to MALE and any other value to FEMALE.
     */
    private SDKAdPreferences getSdkAdPreferences(TargetingParams customParams) {
        SDKAdPreferences sdkAdPreferences = new SDKAdPreferences();

        if (customParams != null) {
            sdkAdPreferences.setAge(customParams.getAge());

            if (customParams.getGender() != null) {
                sdkAdPreferences.setGender(customParams.getGender() == Gender.MALE ? SDKAdPreferences.Gender.MALE
                        : SDKAdPreferences.Gender.FEMALE);
            }
        }

        return sdkAdPreferences;
    }

    /**
     * Rounds to the nearest pixel, so 250 dp at density 0.75 gives 187.5 + 0.5 = 188.0, which is
     * cast to 188.
     */
    private int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
