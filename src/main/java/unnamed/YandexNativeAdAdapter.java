/*
 * Bridges Yandex native ads into the client's native ad wrapper. load activates metrics when an
 * API key is present, configures a loader for the block id, and builds a request from targeting
 * params and device location. When a content or app-install ad arrives, it copies the ad's images
 * and texts into client assets and stores the ad in yandexNativeAd. On each render, prepareView
 * swaps out any earlier network view, maps the client's bound views onto a matching Yandex view
 * and binds the stored ad, so it has nothing to bind until a load callback has run. destroy drops
 * the stored ad.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.adclient.android.sdk.nativeads.AdClientMediaView;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder;
import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.nativeads.asset.ImageAsset;
import com.adclient.android.sdk.type.a;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.ArrayList;

/**
 * Adapter for YandexAds native ads
 */

public class YandexNativeAdAdapter extends NativeAdWrapper {

    /**
     * An empty or null apiKey skips metrics activation; blockId goes to the loader configuration.
     */
    private String apiKey;
    private String blockId;

    /**
     * Null until a load callback stores an ad, and again after destroy; while null, prepareView
     * only clears old views and resets the media view.
     */
    private NativeGenericAd yandexNativeAd;

    public YandexNativeAdAdapter(@NonNull Context context, AdClientNativeAd adClientNativeAd, String apiKey, String blockId) throws Exception {
        super(a.YANDEX, context, adClientNativeAd);
        this.apiKey = apiKey;
        this.blockId = blockId;
    }

    /**
     * Picks which Yandex view type prepareView builds; every other stored ad takes the app-install
     * branch.
     */
    private boolean isContentAd() {
        return yandexNativeAd instanceof NativeContentAd;
    }

    /**
     * Sets the listener first and issues the request last, so any callback for this request
     * reaches the listener.
     */
    @Override
    protected void load(@NonNull final Context context) throws Exception {
        if (!TextUtils.isEmpty(apiKey)) {
            // The application context is used so metrics activation does not hold on to the passed
            // context.
            YandexMetrica.activate(context.getApplicationContext(), apiKey);
        }

        // The loader is configured to request the three named image sizes for this block id.
        NativeAdLoaderConfiguration configuration = new NativeAdLoaderConfiguration.Builder(blockId, true)
                .setImageSizes("small", "medium", "large").build();
        NativeAdLoader loader = new NativeAdLoader(context.getApplicationContext(), configuration);
        // Each callback body is handed to executeIfNativeAdAlive instead of running directly, so
        // work for a client ad that is no longer alive can be skipped.
        loader.setOnLoadListener(new NativeAdLoader.OnLoadListener()  {
            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdFailedToLoad: " + adRequestError.getDescription());
                        // The failure goes to the reporter with the error description as its
                        // message text.
                        syncReporter.reportRequestFailure(context, getNativeAd(), "Error code: " + adRequestError.getDescription());
                    }
                });
            }

            @Override
            public void onAppInstallAdLoaded(@NonNull final NativeAppInstallAd nativeAppInstallAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdAssets nativeAdAssets = nativeAppInstallAd.getAdAssets();

                        // The icon falls back to the favicon; when both are null, no icon asset is
                        // added.
                        NativeAdImage icon = nativeAdAssets.getIcon();
                        if (icon != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getBitmap(), icon.getWidth(), icon.getHeight()));
                        } else {
                            NativeAdImage favicon = nativeAdAssets.getFavicon();
                            if (favicon != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(favicon.getBitmap(), favicon.getWidth(), favicon.getHeight()));
                            }
                        }

                        // The main image is optional and is added only when present.
                        NativeAdImage image = nativeAdAssets.getImage();
                        if (image != null) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(image.getBitmap(), image.getWidth(), image.getHeight()));
                        }

                        // Text assets are passed exactly as the SDK returns them.
                        addTextAsset(AssetType.TITLE_TEXT, nativeAdAssets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdAssets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdAssets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, nativeAdAssets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, nativeAdAssets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, nativeAdAssets.getWarning());

                        // The ad is stored before the load is reported, so work triggered by the
                        // report finds it ready to bind.
                        yandexNativeAd = nativeAppInstallAd;
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAppInstallAdLoaded");
                        syncReporter.reportLoad(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onContentAdLoaded(@NonNull final NativeContentAd nativeContentAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // Content ads go through the same asset extraction as app-install ads,
                        // with the icon falling back to the favicon and the main image optional.
                        NativeAdAssets nativeAdAssets = nativeContentAd.getAdAssets();

                        NativeAdImage icon = nativeAdAssets.getIcon();
                        if (icon != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getBitmap(), icon.getWidth(), icon.getHeight()));
                        } else {
                            NativeAdImage favicon = nativeAdAssets.getFavicon();
                            if (favicon != null) {
                                addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(favicon.getBitmap(), favicon.getWidth(), favicon.getHeight()));
                            }
                        }

                        NativeAdImage image = nativeAdAssets.getImage();
                        if (image != null) {
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(image.getBitmap(), image.getWidth(), image.getHeight()));
                        }

                        addTextAsset(AssetType.TITLE_TEXT, nativeAdAssets.getTitle());
                        addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdAssets.getBody());
                        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdAssets.getCallToAction());
                        addTextAsset(AssetType.SPONSORED_TEXT, nativeAdAssets.getSponsored());
                        addTextAsset(AssetType.AGE_TEXT, nativeAdAssets.getAge());
                        addTextAsset(AssetType.WARNING_TEXT, nativeAdAssets.getWarning());

                        // Storing a NativeContentAd makes isContentAd true, which selects the
                        // content view branch in prepareView.
                        yandexNativeAd = nativeContentAd;
                        AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onContentAdLoaded");
                        syncReporter.reportLoad(context, getNativeAd(), true);
                    }
                });
            }

        });
        AdRequest.Builder builder = new AdRequest.Builder();
        // Targeting comes from the client ad's param parser; when it is null, only device location
        // is added to the request.
        TargetingParams adClientParams = getNativeAd().getParamParser().getTargetingParams();

        if (adClientParams != null) {
            // An explicit targeting location takes precedence, and the watcher is used only if it
            // exists and has a non-null location.
            if (adClientParams.getLocation() != null) {
                builder.withLocation(adClientParams.getLocation());
            } else if (getNativeAd().getLocationWatcher() != null && getNativeAd().getLocationWatcher().getLocation() != null) {
                builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
            }

            if(adClientParams.getSearchQueries() != null) {
                // Search queries are joined with commas into one context query, for example
                // ["shoes", "boots"] becomes "shoes,boots".
                builder.withContextQuery(TextUtils.join(",", adClientParams.getSearchQueries()));
            }

            if (adClientParams.getKeywords() != null) {
                // Keywords are copied into a new ArrayList and passed as context tags.
                builder.withContextTags(new ArrayList<>(adClientParams.getKeywords()));
            }
        } else {
            if (getNativeAd().getLocationWatcher() != null && getNativeAd().getLocationWatcher().getLocation() != null) {
                builder.withLocation(getNativeAd().getLocationWatcher().getLocation());
            }
        }

        // Results come back through the listener set above.
        loader.loadAd(builder.build());
    }

    /**
     * Synchronized on this adapter, so two renders cannot interleave view removal, insertion and
     * binding. It may run once per render of the client view.
     */
    @Override
    protected synchronized void prepareView(@NonNull final View view) {
        // remove previous yandexNativeAdView
        final NativeAppInstallAdView yandexNativeAdView;
        final NativeContentAdView yandexNativeContentAdView;
        // Removes any network view inserted by an earlier call, so repeated calls replace the
        // Yandex view rather than stacking copies.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        final AdClientMediaView adClientMediaView;

        View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

        // The client media view is used only as a fallback holder for the main image, and it is
        // reset if already initialized so that earlier content is cleared.
        if(mediaView != null && mediaView instanceof AdClientMediaView) {
            adClientMediaView = (AdClientMediaView) mediaView;

            if(adClientMediaView.isInitialized()) {
                adClientMediaView.reset();
            }
        } else {
            adClientMediaView = null;
        }

        if(yandexNativeAd != null) {
            // A new listener replaces the old one on each call. Only leaving the application is
            // reported, as a click and behind the alive check; opened and closed are only logged.
            yandexNativeAd.setAdEventListener(new NativeAdEventListener() {
                @Override
                public void onAdClosed() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdClosed");
                }

                @Override
                public void onAdLeftApplication() {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdLeftApplication");
                            syncReporter.reportClick(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onAdOpened() {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: onAdOpened");
                }
            });

            if (isContentAd()) {

                // The Yandex view is built from the application context and inserted into the
                // client view before its children are mapped.
                yandexNativeContentAdView = new NativeContentAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, yandexNativeContentAdView, true);

                // Looked-up views are cast straight to ImageView or TextView, so a bound view of
                // another type throws ClassCastException. The call-to-action view is the only one
                // type-checked, and a non-Button is left unset.
                yandexNativeContentAdView.setIconView((ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                // The main image view falls back to the media view's image view when no main image
                // view is bound.
                if(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    yandexNativeContentAdView.setImageView((ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else if(adClientMediaView != null && adClientMediaView.getImageView() != null) {
                    yandexNativeContentAdView.setImageView(adClientMediaView.getImageView());
                }
                yandexNativeContentAdView.setTitleView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                yandexNativeContentAdView.setBodyView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                View ctaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                if(ctaView instanceof Button) {
                    yandexNativeContentAdView.setCallToActionView((Button) ctaView);
                }
                yandexNativeContentAdView.setAgeView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                yandexNativeContentAdView.setSponsoredView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                yandexNativeContentAdView.setWarningView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));

                // A bind failure is only logged; the inserted Yandex view stays in place.
                try {
                    ((NativeContentAd)yandexNativeAd).bindContentAd(yandexNativeContentAdView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            } else {
                // The app-install branch maps views the same way as the content branch, with the
                // same main-image fallback and Button check.
                yandexNativeAdView = new NativeAppInstallAdView(view.getContext().getApplicationContext());
                AdClientNativeAdRenderer.insertAdNetworkAdView(view, yandexNativeAdView, true);

                yandexNativeAdView.setIconView((ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.ICON_IMAGE_VIEW));
                if(getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW) != null) {
                    yandexNativeAdView.setImageView((ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MAIN_IMAGE_VIEW));
                } else if(adClientMediaView != null && adClientMediaView.getImageView() != null) {
                    yandexNativeAdView.setImageView(adClientMediaView.getImageView());
                }
                yandexNativeAdView.setTitleView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.TITLE_TEXT_VIEW));
                yandexNativeAdView.setBodyView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.DESCRIPTION_TEXT_VIEW));
                View ctaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.CALL_TO_ACTION_VIEW);
                if(ctaView instanceof Button) {
                    yandexNativeAdView.setCallToActionView((Button) ctaView);
                }
                yandexNativeAdView.setAgeView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.AGE_TEXT_VIEW));
                yandexNativeAdView.setSponsoredView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.SPONSORED_TEXT_VIEW));
                yandexNativeAdView.setWarningView((TextView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.WARNING_TEXT_VIEW));

                try {
                    ((NativeAppInstallAd)yandexNativeAd).bindAppInstallAd(yandexNativeAdView);
                } catch (NativeAdException e) {
                    AdClientLog.d("AdClientSDK", "[YANDEX] [NATIVE]: bind error: " + e.getMessage(), e);
                }
            }
        }

        // Set on every call, whether or not an ad was bound.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public void destroy() {
        // After clearing, a later prepareView only removes old views and binds nothing.
        super.destroy();

        if (yandexNativeAd != null) {
            yandexNativeAd = null;
        }
    }

    @Override
    public boolean isRequiredViewsPresent() {
        // All eight listed view types must be bound or false is returned. The main image and media
        // views are not required, since prepareView copes with either being absent.
        for (ViewType v : new ViewType[] { ViewType.PRIVACY_ICON_IMAGE_VIEW,
                ViewType.TITLE_TEXT_VIEW, ViewType.CALL_TO_ACTION_VIEW,
                ViewType.AGE_TEXT_VIEW, ViewType.DESCRIPTION_TEXT_VIEW,
                ViewType.ICON_IMAGE_VIEW,
                ViewType.SPONSORED_TEXT_VIEW, ViewType.WARNING_TEXT_VIEW }) {
            if (!getNativeAd().isViewBound(v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        // Returns false even though prepareView uses the media view's image view as a fallback for
        // the main image.
        return false;
    }

    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        // Tells the client that impressions for this ad are recorded by the Yandex SDK.
        return true;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Always returns false for this adapter.
        return false;
    }
}
