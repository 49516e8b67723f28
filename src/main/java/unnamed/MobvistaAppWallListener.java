/*
 * Offers plain methods that turn Mobvista app wall events into AdClientSDK loaded, received and
 * failed notifications for one view. It implements no Mobvista interface, so other code must call
 * these methods itself.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;

/**
 * Bridge between AdClientSDK and Mobvista SDK
 */
public class MobvistaAppWallListener extends AbstractAdListener {

	private final AbstractAdClientView	adClientView;

	public MobvistaAppWallListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.MOBVISTA);
		this.adClientView = adClientView;
	}

	public void onAdLoaded() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onAdLoaded");
		onLoadedAd(adClientView, true);
	}

	public void onAdReceived() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onAdReceived");
		onReceivedAd(adClientView);
	}

	public void onFailedAd() {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [AppWall]: onFailedAd");
		// Failure is reported through the overload without a message, since these methods receive
		// no error detail.
		onFailedToReceiveAd(adClientView);
	}

}
