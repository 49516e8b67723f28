/*
 * Bridges the Vungle init and ad-event callbacks to the SDK's events for one ad view and one
 * placement. setVunglePub must hand over the VunglePub before init succeeds, and onSuccess then
 * loads the placement. The first availability update decides between loaded and failed. Start,
 * end, availability and failure reports are posted to the main thread through a shared handler.
 * End and failure paths call recycle, which clears the listeners on VunglePub and pauses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.a_2;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

public class VungleListener extends a_2 implements VungleAdEventListener, VungleInitListener {

    /**
     * The handler is static and bound to the main Looper. Every instance therefore posts its
     * reports to the UI thread, whatever thread the Vungle callback arrives on.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private final AbstractAdClientView adClientView;
    private final String placementReferenceId;
    private VunglePub vunglePub;
    /**
     * This flag starts false. Only the first availability update is acted on, so later updates for
     * the placement don't report loaded or failed again.
     */
    private boolean isLoaded;

    public VungleListener(final AbstractAdClientView adClientView,
                         final String placementReferenceId) {
        super(com.adclient.android.sdk.type.a.VUNGLE);
        this.adClientView = adClientView;
        this.placementReferenceId = placementReferenceId;
    }

    @Override
    public void onSuccess() {
        AdClientLog.d(
            "AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onSuccess: placementReferenceId = " + placementReferenceId + ", vunglePub = " + vunglePub);
        // A null vunglePub means setVunglePub was not called before init finished. That case is
        // reported as a failure instead of throwing.
        if (vunglePub != null) {
            vunglePub.loadAd(placementReferenceId);
        } else {
            onFailed(adClientView,"Initialisation is failed.");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        AdClientLog.d("AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onFailure");
        recycle();
        onFailed(adClientView, throwable.getMessage());
    }

    @Override
    public void onAdEnd(final String placementReferenceId, final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
        AdClientLog.d(
            "AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdEnd: wasSuccessfulView = " + wasSuccessfulView
                + ", wasCallToActionClicked = " + wasCallToActionClicked);
        recycle();
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                // Example: a completed view on a rewarded ad view reports rewarded, then closed,
                // and because of the else a call-to-action click there sends no click. A
                // non-rewarded view with a call-to-action click reports clicked, then closed.
                // Closed is reported in every case.
                if (wasSuccessfulView && adClientView.isRewarded()) {
                    onRewardedAd(adClientView);
                } else if (wasCallToActionClicked) {
                    onClickedAd(adClientView);
                }
                onClosedAd(adClientView);
            }
        });
    }

    @Override
    public void onAdStart(final String placementReferenceId) {
        AdClientLog.d("AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdStart");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onReceivedAd(adClientView);
            }
        });
    }

    @Override
    public void onUnableToPlayAd(final String placementReferenceId, final String reason) {
        AdClientLog.d("AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onUnableToPlayAd");
        // The reason string from Vungle becomes the failure reason. Going through onFailed also
        // stops further events and moves the report to the main thread.
        onFailed(adClientView, reason);
    }

    @Override
    public void onAdAvailabilityUpdate(final String placementReferenceId, final boolean isAdAvailable) {
        AdClientLog.d(
            "AdClientSDK","[VUNGLE] [" + adClientView.getAdType().toString() + "]: onAdAvailabilityUpdate, isAdAvailable = " + isAdAvailable);
        if(!isLoaded){
            isLoaded = true;
            if (isAdAvailable) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadedAd(adClientView,isAdAvailable);
                    }
                });
            }else{
                // An unavailable ad on the first update is a failure with the fixed reason "No
                // ad". The listener is recycled, so no loaded event can follow.
                onFailed(adClientView,"No ad");
            }
        }
    }

    /**
     * The order matters: recycle runs first so no further Vungle events reach this listener, then
     * the failure is delivered on the main thread.
     */
    public void onFailed(final AbstractAdClientView adClientView,final String reason) {
        recycle();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailedToReceiveAd(adClientView, reason);
            }
        });
    }

    /**
     * Does nothing while vunglePub is null. A repeat call clears the listeners and pauses again.
     */
    private void recycle(){
        if (vunglePub != null) {
            vunglePub.clearEventListeners();
            vunglePub.onPause();
        }
    }

    public void setVunglePub(final VunglePub vunglePub) {
        this.vunglePub = vunglePub;
    }
}
