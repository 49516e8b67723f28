/*
 * Turns UnityAds SDK callbacks into the ad client's events for one placement and one ad view. A
 * load attempt ends at the first of the ready callback, onUnityAdsLoadedAd, an SDK error or the
 * timeout posted by startTimer. resetTimer then sets isLoaded and cancels the timeout, so later
 * load outcomes are dropped. Start and finish callbacks report receipt, impression, reward and
 * close.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListener extends a_2 implements IUnityAdsListener {

    /**
     * Timeout in milliseconds: 7 * 1000 = 7000, or seven seconds.
     */
    private int TIME_WAITING = 7 * 1000;

    private final AbstractAdClientView adClientView;

    /**
     * Set by resetTimer at the first load outcome, success or failure, and never cleared, so at
     * most one load result is reported.
     */
    private boolean isLoaded;
    private String placementId;
    /**
     * True once start or an impression was reported, so onUnityAdsFinish sends its own impression
     * only when start was not seen.
     */
    private boolean sendImpression;

    /**
     * Bound to the constructing thread's Looper, so the listener must be built on a thread that
     * has one.
     */
    private Handler mHandler = new Handler();

    public UnityAdsListener(AbstractAdClientView adClientView, String placementId) {
        super(com.adclient.android.sdk.type.a.UNITY_ADS);
        this.adClientView = adClientView;
        this.placementId = placementId;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        AdClientLog.
                d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsReady, " +
                        "UnityAds.isReady(placementId) = " + UnityAds.isReady(this.placementId) + ", " +
                        "placementId = " + placementId + ", placementId = " + this.placementId);
        // isLoaded is set by resetTimer on the first outcome, so only one loaded or failed report
        // is sent per listener; another placement's ready is ignored while this one is not ready.
        if (!isLoaded && (placementId.equals(this.placementId) || UnityAds.isReady(this.placementId))) {
            resetTimer();
            if (UnityAds.isReady(this.placementId)) {
                onLoadedAd(adClientView, true);
            } else {
                onFailedToReceiveAd(adClientView, "is not ready");
            }
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsStart");
        // Start counts as received; setting sendImpression stops onUnityAdsFinish from sending a
        // second impression.
        onReceivedAd(adClientView);
        sendImpression = true;
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: " +
                "onUnityAdsFinish finishState = " + finishState.name() + ", sendImpression = " + sendImpression);
        if (!sendImpression) {
            sendImpression = true;
            onImpression(adClientView);
        }
        // Any state other than SKIPPED or COMPLETED sends no reward and no close event.
        if (finishState == UnityAds.FinishState.SKIPPED) {
            onClosedAd(adClientView);
        } else if (finishState == UnityAds.FinishState.COMPLETED) {
            // Reward goes only to a completed ad on a rewarded view; close follows in both cases.
            if (adClientView.isRewarded()) {
                onRewardedAd(adClientView);
            }
            onClosedAd(adClientView);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        AdClientLog.
                d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: onUnityAdsError");
        didFailed(unityAdsError.toString());
    }

    /**
     * Shared failure path for SDK errors and the timeout; it does nothing once a load result was
     * reported.
     */
    private void didFailed(String error) {
        AdClientLog.d("AdClientSDK", "[UNITY] [INT]: didFailed: " + error);
        if (!isLoaded) {
            resetTimer();
            onFailedToReceiveAd(adClientView, error);
        }
    }

    /**
     * Fires after TIME_WAITING unless resetTimer removes it first.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Unity server");
        }
    };

    /**
     * Without this call no timeout failure is ever reported; if it is called twice,
     * removeCallbacks still clears both posts.
     */
    public void startTimer() {
        mHandler.postDelayed(runnable, TIME_WAITING);
    }

    /**
     * Another way to report a load; it checks readiness itself, as a matching onUnityAdsReady
     * does.
     */
    public void onUnityAdsLoadedAd() {
        if (!isLoaded) {
            resetTimer();
            if (UnityAds.isReady(this.placementId)) {
                onLoadedAd(adClientView, true);
            } else {
                onFailedToReceiveAd(adClientView, "is not ready");
            }
        }
    }

    /**
     * Marks the load attempt finished and cancels every pending timeout post.
     */
    private void resetTimer() {
        isLoaded = true;
        mHandler.removeCallbacks(runnable);
    }
}
