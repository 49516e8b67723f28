/*
 * Serves Yandex banner, interstitial and native ads for one block id. Banner and interstitial
 * requests first activate YandexMetrica with the API key on the application context. They then
 * create the SDK ad object, attach a listener that knows the in-app link setting, and load it with
 * a request built from the view's targeting parameters and the watcher's location. The returned
 * wrappers forward lifecycle calls to the SDK object, while native ads are handed whole to
 * YandexNativeAdAdapter.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YandexAdapter extends AdNetworkAdapter {

	private String apiKey;
	private String blockId;
	private boolean inApp;

	public YandexAdapter(AdNetworkType yandexType, JSONObject params) throws JSONException {
		super(yandexType);
		apiKey = getAdNetworkParameter(params, AdNetworkParameter.API_KEY);
		blockId = getAdNetworkParameter(params, AdNetworkParameter.BLOCK_ID);
		// IN_APP is optional and defaults to false, so shouldOpenLinksInApp receives false unless
		// the config sets it.
		inApp = params.optBoolean(AdNetworkParameter.IN_APP.getKey(), false);
	}

	@Override
	public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView,
			boolean testMode) throws Exception {
		Context appContext = context.getApplicationContext();
		YandexMetrica.activate(appContext, apiKey);

		Map<AdType, AdSize> map = new HashMap<AdType, AdSize>();
		map.put(AdType.BANNER_320X50, AdSize.BANNER_320x50);
		map.put(AdType.BANNER_300X250, AdSize.BANNER_300x250);
		map.put(AdType.BANNER_728X90, AdSize.BANNER_728x90);

		// Only the three mapped banner sizes are served; any other AdType yields null here, and
		// the method logs and returns null.
		AdSize adSize = map.get(adType);

		if (adSize == null) {
			AdClientLog.e("AdClientSDK", "Network doesn't support specified format", null);
			return null;
		}

		AdView adView = new AdView(context);
		adView.setBlockId(blockId);
		adView.setAdSize(adSize);
		adView.shouldOpenLinksInApp(inApp);
		adView.setAdEventListener(new YandexBannerListener(adClientView, inApp));

		Location location = (adClientView.getLocationWatcher() != null) ? adClientView.getLocationWatcher().getLocation() : null;
		AdRequest adRequest = buildRequest(adClientView.getParamParser().getTargetingParams(), location);
		adView.loadAd(adRequest);

		return new AdViewWrapper(adView) {

			// Resume and pause run the base class first and then the AdView, while destroy tears
			// down the AdView before the base class.
			@Override
			public void resume() {
				super.resume();
				if (getView() != null && getView() instanceof AdView)
					((AdView) getView()).resume();
			}

			@Override
			public void pause() {
				super.pause();
				if (getView() != null && getView() instanceof AdView)
					((AdView) getView()).pause();
			}

			@Override
			public void destroy() {
				if (getView() != null && getView() instanceof AdView)
					((AdView) getView()).destroy();
				super.destroy();
			}
		};
	}

	@Override
	public InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView)
			throws Exception {
		Context appContext = context.getApplicationContext();
		YandexMetrica.activate(appContext, apiKey);

		// The interstitial, like the banner AdView, is built with the caller's context, while
		// Metrica was activated with the application context.
		final InterstitialAd mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setBlockId(blockId);
		mInterstitialAd.shouldOpenLinksInApp(inApp);
		mInterstitialAd.setInterstitialEventListener(new YandexInterstitialListener(adClientView, inApp));

		Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
		AdRequest adRequest = buildRequest(adClientView.getParamParser().getTargetingParams(), location);

		mInterstitialAd.loadAd(adRequest);

		return new InterstitialAdWrapper(mInterstitialAd) {
			@Override
			public void destroy() {
				if (mInterstitialAd != null)
					mInterstitialAd.destroy();
				super.destroy();
			}

			@Override
			public void showAd() {
				if (mInterstitialAd != null)
					mInterstitialAd.show();
			}
		};
	}

	@Override
	public NativeAdWrapper getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd ad) throws Exception {
		return new YandexNativeAdAdapter(context, ad, apiKey, blockId);
	}

	/**
	 * A targeting location takes priority; the watcher's location is used only when targeting has
	 * none or is null. Search queries are joined with commas, so cars and bikes become cars,bikes,
	 * and keywords are copied into a new ArrayList.
	 */
	private AdRequest buildRequest(TargetingParams targetingParams, Location location) {
		AdRequest.Builder requestBuilder = new AdRequest.Builder();

		if (targetingParams != null) {
			if (targetingParams.getLocation() != null) {
				requestBuilder.withLocation(targetingParams.getLocation());
			} else if (location != null) {
				requestBuilder.withLocation(location);
			}
			if (targetingParams.getSearchQueries() != null) {
				requestBuilder.withContextQuery(TextUtils.join(",", targetingParams.getSearchQueries()));
			}
			if (targetingParams.getKeywords() != null) {
				requestBuilder
						.withContextTags(new ArrayList<String>(targetingParams.getKeywords()));
			}
		} else if (location != null) {
			requestBuilder.withLocation(location);
		}

		return requestBuilder.build();
	}
}
