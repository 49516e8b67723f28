/*
 * Forwards MoPub interstitial callbacks to the AdClientSDK listener base class, logging each one
 * at debug level and passing it on with the view given at construction. Load success becomes a
 * loaded ad, and failure becomes a failed receive whose message wraps the MoPub error code.
 * Showing counts as a received ad, while clicks and dismissals map to clicked and closed.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Bridge between AdClientSDK and MoPub SDK
 */
public class MoPubInterstitialListener extends AbstractAdListener implements MoPubInterstitial.InterstitialAdListener {

	/**
	 * The view every forwarded event is reported against; it is fixed for the listener's lifetime.
	 */
	private final AbstractAdClientView	adClientView;

	public MoPubInterstitialListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.MO_PUB);
		this.adClientView = adClientView;
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialLoaded");
		onLoadedAd(adClientView, true);
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialFailed: " + errorCode.toString());
		// The message is the error code's text in brackets after "Mopub: ", so listeners can tell
		// MoPub failures apart from other networks.
		onFailedToReceiveAd(adClientView, "Mopub: [" + errorCode.toString() + "]");
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialShown");
		// Showing, not loading, is what reports the ad as received, so for one ad the received
		// event follows the loaded one.
		onReceivedAd(adClientView);
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialClicked");
		onClickedAd(adClientView);
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: onInterstitialDismissed");
		onClosedAd(adClientView);
	}
}
