/*
 * Forwards MoPub rewarded video callbacks to AdClientSDK listener methods against one view. Load
 * success and failure map to loaded and failed receive, and video start maps to received. Click
 * and close map to clicked and closed, and completion maps to a reward. Playback errors are only
 * logged and reach no listener method.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.adclient.android.sdk.type.AdNetworkType;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

/**
 * Bridge between AdClientSDK and MoPub SDK
 */
public class MoPubRewardedListener extends AbstractAdListener implements
		MoPubRewardedVideoListener {

	/**
	 * The view every forwarded event is reported against; it is fixed for the listener's lifetime.
	 */
	private final AbstractAdClientView adClientView;

	public MoPubRewardedListener(AbstractAdClientView adClientView) {
		super(AdNetworkType.MO_PUB);
		this.adClientView = adClientView;
	}

	@Override
	public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoLoadSuccess");
		onLoadedAd(adClientView, true);
	}

	@Override
	public void onRewardedVideoLoadFailure(@NonNull String adUnitId,
			@NonNull MoPubErrorCode errorCode) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoLoadFailure: "
						+ errorCode.toString());
		// Unlike the interstitial bridge, the failure message here is the bare error code text
		// with no network prefix.
		onFailedToReceiveAd(adClientView, errorCode.toString());
	}

	@Override
	public void onRewardedVideoStarted(@NonNull String adUnitId) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoStarted");
		onReceivedAd(adClientView);
	}

	@Override
	public void onRewardedVideoPlaybackError(@NonNull String adUnitId,
			@NonNull MoPubErrorCode errorCode) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoPlaybackError");
	}

	@Override
	public void onRewardedVideoClicked(@NonNull String adUnitId) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoClicked");
		onClickedAd(adClientView);
	}

	@Override
	public void onRewardedVideoClosed(@NonNull String adUnitId) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoClosed");
		onClosedAd(adClientView);
	}

	@Override
	public void onRewardedVideoCompleted(
			@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
		AdClientLog.d("AdClientSDK",
				"[MOPUB] [REWARDED]: onRewardedVideoCompleted");
		onRewardedAd(adClientView);
	}

}
