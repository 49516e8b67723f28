/*
 * Forwards Ogury interstitial callbacks to AdClientSDK listener methods for one view. Loaded,
 * displayed and closed map to loaded, received and closed. Both unavailability and error codes
 * become failed receives with a short text message.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;

import io.presage.ads.PresageInterstitial;

/**
 * Bridge between AdClientSDK and Ogury SDK
 */
public class OguryInterstitialListener extends AbstractAdListener implements PresageInterstitial.PresageInterstitialCallback {

	private final AbstractAdClientView	adClientView;

	public OguryInterstitialListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.OGURY);
		this.adClientView = adClientView;
	}
	@Override
	public void onAdAvailable() {
		// Availability alone reports nothing; only onAdLoaded signals a loaded ad.
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdAvailable");
	}

	@Override
	public void onAdNotAvailable() {
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdNotAvailable");
		// Unavailability becomes a failed receive with the fixed message "onAdNotAvailable".
		onFailedToReceiveAd(adClientView, "onAdNotAvailable");
	}

	@Override
	public void onAdLoaded() {
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdLoaded");
		onLoadedAd(adClientView, true);
	}

	@Override
	public void onAdClosed() {
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdClosed");
		onClosedAd(adClientView);
	}

	@Override
	public void onAdError(int i) {
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdError: " + i);
		// The int code reaches the listener only inside the text, e.g. code 2 gives "ERROR: 2".
		onFailedToReceiveAd(adClientView, "ERROR: " + i);
	}

	@Override
	public void onAdDisplayed() {
		AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdDisplayed");
		onReceivedAd(adClientView);
	}
}
