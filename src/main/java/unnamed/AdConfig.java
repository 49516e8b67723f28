/*
 * Parses an ad-server config JSON into the values that later requests need: the network id and its
 * parameters (through NetworkConfigFactory), the placement key, the ads API base URL built from
 * the serve domain, and an optional channel. The constructor runs loadConfig before setupTracking,
 * and setupTracking replaces the initial SyncData with one that a TrackingManager gives for the
 * same config.
 */
package unnamed;

import com.adclient.android.sdk.synchronization.SyncData;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the ad server configuration parsed from JSON.
 */

public class AdConfig {

	private JSONObject config;
	private String placementKey;
	private String baseUrl;
	private int networkId;
	private NetworkConfigFactory networkConfig;

	private TrackingManager trackingManager;
	private SyncData synchronizer = new SyncData();
	private String channel;
	
	
	public AdConfig(JSONObject config) throws JSONException {
		loadConfig(config); // parse config
		setupTracking(config);
	}
	
	/**
	 * @param networkName
	 * @return true if the network name denotes the app network
	 */
	public static boolean isAppNetwork(String networkName) {
		return "EPOM_APP".equals(networkName);
	}
	
	/**
	 * Throws JSONException when the network parameters lack PLACEMENT_KEY or SERVE_DOMAIN, because
	 * getString throws on a missing key.
	 */
	public void loadConfig(JSONObject config) throws JSONException {
		this.config = config;
		networkConfig = NetworkConfigFactory.fromJson(config);
		networkId = networkConfig.getNetwork().getNetworkId();
		// optString with a null fallback leaves channel null when CHANNEL is absent.
		channel = config.optString("CHANNEL", null);
		JSONObject networkParams = networkConfig.getNetwork().getParameters();
		// get the placement key and serve domain
		placementKey = networkParams.getString("PLACEMENT_KEY");
		String adServeDomain = networkParams.getString("SERVE_DOMAIN");
		baseUrl = Util.getBaseUrl(adServeDomain, Util.ADS_API, false);
	}
	

	public void setupTracking(JSONObject config) {
		// When called from the constructor, trackingManager is still null, so a new one is created
		// and the warning is logged; later calls reuse it.
		if (trackingManager == null) {
			trackingManager = new TrackingManager();
			AdClientLog.w("AdClientSDK", "Tracking manager is not ready.", null);
		}
		synchronizer = trackingManager.getSyncData(config);
	}
	
	public String getPlacementKey() {
		return placementKey;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public SyncData getSynchronizer() {
		return synchronizer;
	}

	public String getChannel() {
		return channel;
	}
}
