/*
 * Bridges Tapjoy connect, placement and video callbacks to the ad client's AbstractAdListener
 * events for one ad view. A 7000 ms timeout posted on a Handler at construction races the Tapjoy
 * callbacks: the first of connect failure, request failure, content ready or the timeout calls
 * resetTimer, which sets endTimer and cancels the timeout, and later outcomes of that kind are
 * then dropped. Show, reward and dismiss callbacks are passed on after that, and isRewarded lets
 * the reward event reach the ad listener at most once. The placement must be set before connection
 * succeeds for content to be requested.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.type.AdNetwork;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AbstractAdListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

public class TapjoyListener extends AbstractAdListener implements TJConnectListener, TJPlacementListener, TJPlacementVideoListener {
    private final AbstractAdClientView adClientView;
    private TJPlacement  placement;
    private boolean isRewarded;
    /**
     * Timeout in milliseconds before the runnable reports failure; read only when startTimer posts
     * it.
     */
    private int TIME_WAITING = 7000;
    /**
     * Becomes true on the first terminal outcome and is never reset, so each listener reports load
     * success or failure once.
     */
    private boolean endTimer = false;
    /**
     * Created with no Looper argument, so it posts to the Looper of the constructing thread, which
     * must have one; the timeout and the delayed close both run there.
     */
    private Handler mHandler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Tapjoy server");
        }
    };

    public TapjoyListener(AbstractAdClientView adClientView) {
        super(AdNetwork.TAPJOY);
        this.adClientView = adClientView;

        // Timer starts with the listener, not with the request, so connecting counts toward the
        // 7000 ms.
        startTimer();
    }

    public void setPlacement(TJPlacement placement) {
        this.placement = placement;
    }

    @Override
    public void onConnectSuccess() {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onConnectSuccess");
        // Without a placement set by this point no content request is sent, and the pending
        // timeout is what eventually reports failure.
        if (placement != null) {
            placement.requestContent();
        }
    }

    @Override
    public void onConnectFailure() {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onConnectFailure");
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, "onConnectFailure");
        }
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onRequestSuccess");
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onRequestFailure: " + error.message);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, error.message);
        }
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onContentReady");
        if (!endTimer) {
            resetTimer();
            // Passes the placement's own ready state as the loaded flag rather than assuming true.
            onLoadedAd(adClientView, placement.isContentReady());
        }
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onContentShow");
        // Not guarded by endTimer, so a show is reported even after a timeout or failure.
        onReceivedAd(adClientView);
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onContentDismiss");
        // Dismissal also counts as a reward if onRewardRequest has not already sent one.
        if (!isRewarded) {
            isRewarded = true;
            onRewardedAd(adClientView);
        }

        // Close is reported 500 ms after dismissal, after any reward event from the step above.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onClosedAd(TapjoyListener.this.adClientView);
            }
        }, 500);
    }

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onPurchaseRequest");
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request,
                                String productId, int quantity) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onRewardRequest");
        // Guarded by the same flag as dismissal, so the reward fires only once per listener.
        if (!isRewarded) {
            isRewarded = true;
            onRewardedAd(adClientView);
        }
    }

    // TJPlacementVideoListener

    @Override
    public void onVideoStart(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoStart");
    }

    @Override
    public void onVideoError(TJPlacement placement, String error) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoError");
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: onVideoComplete");
    }

    private void didFailed(String error) {
        AdClientLog.d("AdClientSDK",
                "[TAPJOY] [" + adClientView.getAdType() + "]: didFailed: " + error);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, error);
        }
    }

    public void startTimer(){
        mHandler.postDelayed(runnable, TIME_WAITING);
    }

    /**
     * Called before each failure or load report; removing the callback stops the timeout from
     * sending a second report.
     */
    public void resetTimer(){
        endTimer = true;
        mHandler.removeCallbacks(runnable);
    }
}
