/*
 * Forwards Mobvista interstitial callbacks to AdClientSDK listener methods for the view given at
 * construction. Load success maps to loaded, show success to received, and close and click to
 * closed and clicked. Load failures and show failures both map to a failed receive carrying
 * Mobvista's message, so listeners cannot tell them apart by method.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.out.InterstitialListener;

/**
 * Bridge between AdClientSDK and Mobvista SDK
 */
public class MobvistaInterstitialListener extends AbstractAdListener implements InterstitialListener {

	private final AbstractAdClientView	adClientView;

	public MobvistaInterstitialListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.MOBVISTA);
		this.adClientView = adClientView;
	}


	@Override
	public void onInterstitialLoadSuccess() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialLoadSuccess");
		onLoadedAd(adClientView, true);
	}

	@Override
	public void onInterstitialLoadFail(String errorMsg) {
		// The log line omits errorMsg, but the message still reaches the listener.
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialLoadFail");
		onFailedToReceiveAd(adClientView, errorMsg);
	}

	@Override
	public void onInterstitialShowSuccess() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialShowSuccess");
		onReceivedAd(adClientView);
	}

	@Override
	public void onInterstitialShowFail(String errorMsg) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialShowFail: " + errorMsg);
		// A failure to show, even after a successful load, is reported the same way as a load
		// failure.
		onFailedToReceiveAd(adClientView, errorMsg);
	}

	@Override
	public void onInterstitialClosed() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialClosed");
		onClosedAd(adClientView);
	}

	@Override
	public void onInterstitialAdClick() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialAdClick");
		onClickedAd(adClientView);
	}
}
