/*
 * Forwards Mobvista rewarded video callbacks to AdClientSDK listener methods for one view. Load
 * and show failures become failed receives carrying Mobvista's string, showing becomes received
 * and clicks become clicked. Closing may first report a reward, depending on its boolean argument.
 */
package unnamed;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.out.RewardVideoListener;

/**
 * Bridge between AdClientSDK and Mobvista SDK
 */
public class MobvistaRewardedVideoListener extends AbstractAdListener implements RewardVideoListener {

	private final AbstractAdClientView	adClientView;

	public MobvistaRewardedVideoListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.MOBVISTA);
		this.adClientView = adClientView;
	}

	@Override
	public void onVideoLoadSuccess(String s) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoLoadSuccess");
		onLoadedAd(adClientView, true);
	}

	@Override
	public void onVideoLoadFail(String s) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoLoadFail: " + s);
		// The string argument is passed on as the failure message, so an empty or null one reaches
		// the listener unchanged.
		onFailedToReceiveAd(adClientView, s);
	}

	@Override
	public void onAdShow() {
		// Here the received notification is sent before the log line, whereas the other callbacks
		// log first.
		onReceivedAd(adClientView);
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onAdShow");
	}

	@Override
	public void onAdClose(boolean b, String s, float v) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onAdClose");
		// A video watched to the end is rewarded before close, so listeners see the reward first.
		if (b) {
			onRewardedAd(adClientView);
		}
		onClosedAd(adClientView);
	}

	@Override
	public void onShowFail(String s) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onShowFail: " + s);
		// A show failure is reported as a failed receive, just like a load failure.
		onFailedToReceiveAd(adClientView, s);
	}

	@Override
	public void onVideoAdClicked(String s) {
		AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoAdClicked");
		onClickedAd(adClientView);
	}
}
