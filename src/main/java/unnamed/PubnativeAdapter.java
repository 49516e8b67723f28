/*
 * Serves Pubnative small-layout banners, large-layout interstitials and native ads for the ad
 * client. Banner and interstitial requests both apply the view's targeting parameters to global
 * Pubnative state and initialise the SDK with the app token. They then create a layout, attach a
 * load listener and start loading with the token and placement name. The banner path returns a
 * SmallLayoutAdView at once, while the load is still pending. The interstitial path returns a
 * wrapper whose show call displays the large layout, and native ads go to PubnativeNativeAd with
 * the same token and placement.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.view.AbstractAdClientView;

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.layouts.PNLargeLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;
import net.pubnative.sdk.layouts.PNSmallLayoutView;

import org.json.JSONException;
import org.json.JSONObject;

public class PubnativeAdapter extends AdNetworkAdapter {

    /**
     * Banner wrapper that keeps the small layout so it can stop tracking the view on destroy.
     */
    public static class SmallLayoutAdView extends AdViewWrapper {

        private PNSmallLayout layout;

        private PNSmallLayoutView smallLayoutView;

        SmallLayoutAdView(PNSmallLayout layout, Context context) {
            super(layout.getView(context));
            this.layout = layout;
        }

        /**
         * Returns the view stored through setPNSmallLayoutView, which is null until that call,
         * rather than the view given to the superclass constructor.
         */
        @Override
        public PNSmallLayoutView getView() {
            return smallLayoutView;
        }

        @Override
        public void destroy() {
            layout.stopTrackingView();
        }

        public void setPNSmallLayoutView(PNSmallLayoutView smallLayoutView) {
            this.smallLayoutView = smallLayoutView;
        }
    }

    private String appToken;
    private String placementName;

    public PubnativeAdapter(AdNetworkData adNetworkData, JSONObject jsonObject) throws JSONException {
        super(adNetworkData);
        appToken = getAdNetworkParameter(jsonObject, AdNetworkParameter.PUBNATIVE_APP_TOKEN);
        placementName = getAdNetworkParameter(jsonObject, AdNetworkParameter.PLACEMENT_NAME);
    }

    @Override
    public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView abstractAdClientView, boolean isInternalBrowserOpen) throws Exception {
        // Targeting is applied before init and load in both the banner and the interstitial path.
        setUpCustomParams(abstractAdClientView.getParamParser().getTargetingParams());

        Pubnative.init(context, appToken);

        PNSmallLayout smallLayout = new PNSmallLayout();
        SmallLayoutAdView smallLayoutAdView = new SmallLayoutAdView(smallLayout, context);

        // The load listener receives both the layout and the wrapper, so load events can reach the
        // wrapper after it has been returned.
        smallLayout.setLoadListener(new PubnativeLoadListener(abstractAdClientView, smallLayout, smallLayoutAdView));

        smallLayout.load(context, appToken, placementName);

        return smallLayoutAdView;
    }

    @Override
    public InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView abstractAdClientView) throws Exception {
        setUpCustomParams(abstractAdClientView.getParamParser().getTargetingParams());

        Pubnative.init(context, appToken);

        final PNLargeLayout largeLayout = new PNLargeLayout();
        PubnativeListener largeLayoutListener = new PubnativeListener(abstractAdClientView, largeLayout);

        largeLayout.setLoadListener(largeLayoutListener);
        largeLayout.load(context, appToken, placementName);

        // This wrapper is built around the load listener, not the layout.
        return new InterstitialAdWrapper(largeLayoutListener) {
            @Override
            public void showAd() {
                if (largeLayout != null) {
                    largeLayout.show();
                }
            }
        };
    }

    /**
     * Copies targeting into a PNAdTargetingModel and sets it on Pubnative, while a null parameter
     * object leaves targeting untouched.
     */
    private void setUpCustomParams(TargetingParams customParams) {
        if (customParams != null) {
            PNAdTargetingModel model = new PNAdTargetingModel();

            // For child-directed traffic only COPPA mode is enabled, and an empty model is still
            // sent, so no age, gender or interests are passed.
            if (customParams.isForChildren()) {
                Pubnative.setCoppaMode(customParams.isForChildren());
            } else {
                // Zero or negative ages are treated as unknown and left out.
                if (customParams.getAge() > 0) {
                    model.age = customParams.getAge();
                }

                if (customParams.getGender() != null) {
                    // MALE maps to "m", and any other non-null gender maps to "f".
                    model.gender = customParams.getGender() == Gender.MALE ? "m" : "f";
                }

                if (customParams.getInterests().size() > 0) {
                    // Interests are copied into a new list, and an empty list leaves the field
                    // unset.
                    model.interests = new ArrayList<>(customParams.getInterests());
                }
            }

            Pubnative.setTargeting(model);
        }
    }

    @Override
    public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd nativeAd) throws Exception {
        return new PubnativeNativeAd(context, nativeAd, appToken, placementName);
    }

}
