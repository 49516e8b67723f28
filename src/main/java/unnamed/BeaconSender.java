/*
 * Sends beacon URLs of one kind to the server by starting a synchronization through the inherited
 * startSync. Each public method only picks the SynchronizationType and hands off to sendBeacons.
 * All methods are static and synchronized on the class, so only one call here starts a request at
 * a time.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.synchronization.Beacons;
import com.adclient.android.sdk.type.SynchronizationType;
import com.adclient.android.sdk.util.AdClientLog;

/**
 * Starts the synchronization of impression, click, no-impression and ad opportunity beacons.
 */
public class BeaconSender extends SyncStarter {

    public static synchronized void sendImpressionBeacons(Context context, String beaconLog, Beacons beacons) {
        BeaconSender.sendBeacons(context, beaconLog, beacons,
                SynchronizationType.IMPRESSION_BEACONS_SYNCHRONIZATION);
    }

    public static synchronized void sendClickBeacons(Context context, String beaconLog, Beacons beacons) {
        BeaconSender.sendBeacons(context, beaconLog, beacons,
                SynchronizationType.CLICK_BEACONS_SYNCHRONIZATION);
    }

    public static synchronized void sendNoImpressionBeacons(Context context, String beaconLog, Beacons beacons) {
        BeaconSender.sendBeacons(context, beaconLog, beacons,
                SynchronizationType.NO_IMPRESSION_BEACONS_SYNCHRONIZATION);
    }

    public static synchronized void sendAdOpportunityBeacons(Context context, String beaconLog, Beacons beacons) {
        BeaconSender.sendBeacons(context, beaconLog, beacons,
                SynchronizationType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION);
    }

    /**
     * A null context or null beacons ends the call quietly. Any exception from startSync is caught
     * and logged, so callers never see a failure from this method.
     */
    private static synchronized void sendBeacons(Context context, String beaconLog, Beacons beacons,
                                                 SynchronizationType beaconType) {
        if (context == null) {
            return;
        }
        if (beacons != null && context != null) {
            try {
                startSync(context, beaconLog, beacons, beaconType);
                // These lines are logged only after startSync returns, so they mean the request
                // was handed off without an exception.
                AdClientLog.d("AdClientSDK", "Synchronization started...", null);
                AdClientLog.d("AdClientSDK", "Synchronization data : " + beacons);
            } catch (Exception e) {
                AdClientLog.e("AdClientSDK",
                        "Error while requesting impression beacons synchronization.",
                        e);
            }
        }
    }
}
