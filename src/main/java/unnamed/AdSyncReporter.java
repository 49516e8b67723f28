/*
 * Reports ad events for one native ad by forwarding them to the ad's own tracking methods. Each
 * public method first checks that the ad exists, is not destroyed and that a context is given. If
 * any check fails, it logs a warning and sends nothing. Failure reports fill in a default message
 * before forwarding.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.util.AdClientLog;

/**
 * Handles synchronization of the events reported to server.
 * This class holds business logic required to report such events as:
 * banner impressed, banner clicked, ad request failed, etc.
 */
abstract public class AdSyncReporter {
    /**
     * Used only to tag debug log lines with the network name.
     */
    private final com.adclient.android.sdk.type.a adSource;

    public AdSyncReporter(com.adclient.android.sdk.type.a adSource) {
        this.adSource = adSource;
    }

    public void reportImpression(Context context, AdClientNativeAd ad) {
        reportImpressionOptional(context, ad, false);
    }

    /**
     * With sendOnlyBeaconOptional set to true, only the debug line is logged and trackImpression
     * is not called. reportImpression always passes false.
     */
    public void reportImpressionOptional(Context context, AdClientNativeAd ad, boolean sendOnlyBeaconOptional) {
        if (ad == null || ad.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting impression synchronization", null);
            return;
        }
        AdClientLog.d("AdClientSDK", "(" + this.adSource.name() + ")Successful ad request...");
        if (!sendOnlyBeaconOptional) {
            notifyServerOfImpression(context, ad);
        }
    }

    private void notifyServerOfImpression(Context context, AdClientNativeAd ad) {
        ad.trackImpression(context);
        AdClientLog.d("AdClientSDK", "(" + this.adSource.name() + ")Informing server for successful...");
    }

    public void reportLoad(Context context, AdClientNativeAd ad, boolean requestSuccess) {
        if (ad == null || ad.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting loading synchronization", null);
            return;
        }
        // The second argument is passed as null, and the success flag is forwarded unchanged.
        ad.trackLoading(context, null, requestSuccess);
    }

    public void reportLoadFailure(Context context, AdClientNativeAd ad) {
        // Passing a null message makes reportRequestFailure substitute "Failed to receive Ad".
        reportRequestFailure(context, ad, null);
    }

    public void reportRequestFailure(Context context, AdClientNativeAd ad, String message) {
        if (ad == null || ad.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. ", null);
            return;
        }
        if (message == null) {
            message = "Failed to receive Ad";
        }
        AdClientLog.e("AdClientSDK", message, null);
        AdClientLog.d("AdClientSDK", "(" + this.adSource.name() + ")Informing server for unsuccessful request");

        // The same message that was logged is passed to trackFailure, with the code 6 and a final
        // false flag.
        ad.trackFailure(context, 6, message, null, false);
    }

    public void reportClick(Context context, AdClientNativeAd ad) {
        if (ad == null || ad.isDestroyed() || context == null) {
            AdClientLog.w("AdClientSDK", "No source ad found. Aborting click synchronization", null);
            return;
        }
        ad.trackClick(context);
    }
}
