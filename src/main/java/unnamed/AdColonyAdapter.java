/*
 * Wires AdColony into the ad client as an interstitial-only network. The constructor reads the
 * application and zone identifiers from the network's JSON config. getProvidedInterstitial
 * configures the SDK with them, builds user metadata from targeting params and device location,
 * and requests an interstitial for the zone. It returns a wrapper whose showAd goes through the
 * same listener that received the load callbacks. Banner views are not supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.adclient.android.sdk.listeners.AdColonyAdListener;
import com.adclient.android.sdk.type.AdNetworkParameter;
import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.Gender;
import com.adclient.android.sdk.type.TargetingParams;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyUserMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for AdColony interstitial ads
 */
public class AdColonyAdapter extends AdNetworkAdapter {
	/**
	 * Both identifiers are read once here and reused by every interstitial request; exceptions
	 * from reading them propagate out of the constructor.
	 */
	public AdColonyAdapter(AdNetworkType adNetworkType, JSONObject jsonObject) throws JSONException {
		super(adNetworkType);
		appId = getAdNetworkParameter(jsonObject, AdNetworkParameter.APPLICATION_ID);
		zoneId = getAdNetworkParameter(jsonObject, AdNetworkParameter.ZONE_ID);
		
	}

	@Override
	public AdViewWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adView, boolean useInternalBrowser) {
		// Always throws, since this adapter serves only interstitials.
		throw new UnsupportedOperationException();
	}

	@Override
	public InterstitialAdWrapper getProvidedInterstitial(Context context, AbstractAdClientView view) throws Exception {
		// The context is cast to Activity, so any other Context type throws ClassCastException
		// before a request is made.
		AdColony.configure((Activity)context, appId, new String[] {zoneId});
		 final AdColonyAdListener adColonyListener = new AdColonyAdListener(view);
		 Location location = null;

		 if (view.getLocationWatcher() != null) {
		 	location = view.getLocationWatcher().getLocation();
		 }

		 // Watcher location is passed only as a fallback; the builder prefers a location set in
		 // the targeting params.
		 AdColonyUserMetadata userMetadata = AdColonyMetadataBuilder.buildAdColonyUserMetadata(view.getParamParser().getTargetingParams(), location);
		 AdColonyAdOptions adColonyOptions = new AdColonyAdOptions().setUserMetadata(userMetadata);

		 AdColony.requestInterstitial(zoneId, adColonyListener, adColonyOptions);

		// The request and the returned wrapper share one listener, which gets the load result and
		// later shows the ad.
		return new InterstitialAdWrapper(adColonyListener) {
			@Override
			public void showAd() {
				if(adColonyListener!=null) {
					adColonyListener.showAd();
				} else {
					adColonyListener.onFailedToReceiveAd();
				}
			}
		};
	}

	private final String appId;
    private final String zoneId;

	static class AdColonyMetadataBuilder {
	    private AdColonyMetadataBuilder() {}

	    /**
	     * An explicit targeting location wins over the device location, and with no targeting
	     * params only the device location is set. Any gender other than MALE is sent as "female".
	     * Age is set only when positive, so 0 means unset.
	     */
	    static AdColonyUserMetadata buildAdColonyUserMetadata(TargetingParams targetingParams, Location adClientLocation) {
	        AdColonyUserMetadata userMetadata = new AdColonyUserMetadata();

	        if (targetingParams != null) {
                if (targetingParams.getLocation() != null) {
                    userMetadata.setUserLocation(targetingParams.getLocation());
                } else if (adClientLocation != null) {
                    userMetadata.setUserLocation(adClientLocation);
                }

	            if (targetingParams.getGender() != null) {
	                String gender = targetingParams.getGender() == Gender.MALE ? "male" : "female";
	                userMetadata.setUserGender(gender);
	            }

	            if (targetingParams.getInterests() != null) {
	                for (String item : targetingParams.getInterests()) {
	                    userMetadata.addUserInterest(item);
	                }
	            }

	            if (targetingParams.getAge() > 0) {
	                userMetadata.setUserAge(targetingParams.getAge());
	            }
	        } else if (adClientLocation != null) {
                userMetadata.setUserLocation(adClientLocation);
            }

	        return userMetadata;
	    }

	}
}
