package unnamed;

import com.adclient.android.sdk.synchronization.SyncData;

import org.json.JSONObject;

/**
 * Builds the synchronisation data for an ad server configuration.
 */
public class TrackingManager {

    public TrackingManager() {
    }

    public SyncData getSyncData(JSONObject config) {
        // Returns an empty SyncData; config is not read.
        return new SyncData();
    }
}
