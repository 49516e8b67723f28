/*
 * Runs one native ad request on a background thread and hands the outcome to the ad it was created
 * for. run builds the request URL, fetches and parses the JSON reply, passes the parsed response
 * to the ad, and then branches on its type name. An appNetwork reply goes through handleAdSource,
 * initAdNetwork and loadNativeAd, which obtain a NativeAdWrapper from a network adapter and start
 * its load. Every report goes through reportMessage or reportError, which do nothing once the ad
 * is destroyed or cancel has cleared the reference.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.managers.httpfacade.HttpFacadeURLConnection;
import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdWorker extends Thread {

    /**
     * Shared with cancel, which may clear it from another thread; each step rechecks isAdAlive
     * before touching the ad.
     */
    private AtomicReference<AdClientNativeAd> adRef = new AtomicReference<>();
    /**
     * Kept after parsing so initAdNetwork can read the beacons for the opportunity report.
     */
    private NativeAdData response;
    private Context context;
    private String baseUrl;

    public NativeAdWorker(Context context, AdClientNativeAd ad, String baseUrl) {
        super();
        this.context = context;
        this.adRef.set(ad);
        this.baseUrl = baseUrl;
    }

    /**
     * Interrupts the thread and drops the context and ad, so remaining steps see a dead ad and
     * stop or skip their reports.
     */
    public void cancel() {
        super.interrupt();
        this.context = null;
        if (adRef.get() != null) {
            this.adRef.set(null);
        }
    }

    private boolean isAdAlive() {
        return adRef.get() != null && !adRef.get().isDestroyed();
    }

    @Override
    public void run() {
        String url = null;
        try {
            // Checked before the network call and again after it, since the call may take long
            // enough for the ad to be destroyed or the worker cancelled.
            if (isInterrupted() || !isAdAlive()) {
                return;
            }
            String connectionParams = Util.getConnectionParamsIfOnline(context);
            // A null result is treated as offline and reported with the beacons flag set.
            if (connectionParams == null) {
                reportError(Log.WARN, "No network connection detected.", null, true);
                return;
            }
            url = buildUrl(context, connectionParams);
            JSONObject json = requestJson(context, url);

            // The test response replaces the real reply after the request has already been sent.
            if (TestAdProvider.shouldShowTestAd()) {
                json = Util.testJSON(TestAdProvider.nextTestAdResponse());
            }

            if (isInterrupted() || !isAdAlive()) {
                return;
            }

            // Also reached when the INTERNET permission is missing, because requestJson then
            // returns null.
            if (json == null) {
                reportError(Log.DEBUG, "Empty response received from " + url, null, true);
                return;
            }

            // A true "DEBUG" field turns on debug mode globally through Configuration.
            if (json.optBoolean("DEBUG")) {
                Configuration.setDebug(true);
            }

            response = new AdResponseParser(json).parse();
            if (isAdAlive()) {
                adRef.get().a(response);
            }

            // Both the "error" branch and the unknown-type branch send no-impression beacons
            // before reporting.
            if ("error".equals(response.getTypeName())) {
                BeaconSender.sendNoImpressionBeacons(context, adRef.get().a(),
                        response.getBeacons());
                reportError(Log.ERROR, response.getMessage(), null, true);
            } else if ("native".equals(response.getTypeName())) {
                reportMessage("Ad loaded successful", true);
            } else if ("appNetwork".equals(response.getTypeName())) {
                handleAdSource(response.getNetworkName(), response.getNetworkParameters());
            } else {
                BeaconSender.sendNoImpressionBeacons(context, adRef.get().a(),
                        response.getBeacons());
                reportError(Log.ERROR,
                        "Unknown response type from server: " + response.getTypeName(), null, true);
            }

        } catch (Throwable e) {
            // Any exception raised after cancellation, or after the ad is destroyed, is only
            // logged at debug level; otherwise it is reported as an error naming the URL, which
            // may still be null.
            if (isInterrupted() || !isAdAlive()) {
                AdClientLog.d("AdClientSDK", "NativeAdWorker interrupted", e);
            } else {
                reportError(Log.ERROR, "Cannot perform get request to " + url, e, true);
            }
        }
    }

    /**
     * Yields the base URL, then "&" and the connection parameters, then whatever DeviceIdHelper
     * appends; returns null when the worker was cancelled.
     */
    private String buildUrl(Context context, String connectionParams) {
        if (context == null) {
            return null;
        }
        StringBuilder buff = new StringBuilder(baseUrl);
        buff.append("&").append(connectionParams);
        DeviceIdHelper.appendDeviceIds(context, buff);
        return buff.toString();
    }

    /**
     * Fetches through HttpFacadeURLConnection using the application context and logs the raw reply
     * at debug level.
     */
    private JSONObject requestJson(Context context, String url) throws IOException {
        if (!Util.isPermissionsGranted(context, Manifest.permission.INTERNET))
            return null;

        String responseAsString = null;
        if (context != null) {
            responseAsString = HttpFacadeURLConnection.execute(context.getApplicationContext(), url,
                    0, 0);

        }
        final JSONObject json = Util.testJSON(responseAsString);
        AdClientLog.d("AdClientSDK", "Response: " + responseAsString);
        return json;
    }

    /**
     * First resolves the network name with valueOf, then checks the device and starts the network;
     * failures in either block are reported with the beacons flag false.
     */
    private void handleAdSource(String networkName, JSONObject jsonObject) {
        com.adclient.android.sdk.type.a adSource = null;
        try {
            adSource = com.adclient.android.sdk.type.a
                    .valueOf(networkName);
            if (isAdAlive()) {
                adRef.get().a(adSource);
            }
        } catch (Exception e) {
            // An unrecognised name is reported and ends the method; a null name is only logged,
            // adSource stays null, and the second block reports the relayed-content error.
            if (networkName != null) {
                String error = "Unknown Ad Source: " + networkName;
                AdClientLog.w("AdClientSDK", error, null);
                reportError(Log.ERROR, error, null, false);
                return;
            }
            AdClientLog.e("AdClientSDK", (e == null ? "Unknown error" : e.getMessage()), e);
        }

        try {
            if (adSource != null) {
                AdClientLog.d("AdClientSDK", "Response from mobile advertising network");

                // The source is used only when adSource.a() is at most the device's
                // Build.VERSION.SDK_INT; otherwise it is reported and skipped.
                if (adSource.a() <= Build.VERSION.SDK_INT) {
                    try {
                        initAdNetwork(adSource, jsonObject);
                    } catch (Throwable e) {
                        AdClientLog.e("AdClientSDK", e.getMessage(), e);
                        reportError(Log.ERROR, "Error while init network " + networkName, e, false);
                    }
                } else {
                    String error = "Required API level for " + adSource.name() + " is "
                            + adSource.a() + " found " + Build.VERSION.SDK_INT
                            + ".Excluding Ad Source...";
                    AdClientLog.w("AdClientSDK", error, null);
                    reportError(Log.ERROR, error, null, false);
                }
            } else {
                reportError(Log.ERROR, "Error while displaying new ad with relayed content.", null,
                        false);
            }
        } catch (Throwable e) {
            reportError(Log.ERROR, "Error while processing server response", e, false);
        }
    }

    /**
     * Exceptions are logged and rethrown, and handleAdSource's catch reports them as an init error
     * for that network.
     */
    private void initAdNetwork(com.adclient.android.sdk.type.a adSource, JSONObject jsonObject) throws JSONException {
        if (isInterrupted() || !isAdAlive()) {
            return;
        }
        try {
            AdNetworkAdapter adAdapter = adSource.a(jsonObject);

            if (adAdapter != null) {
                // Opportunity beacons are sent only when an adapter exists, and before the ad is
                // loaded.
                BeaconSender.sendAdOpportunityBeacons(context, adRef.get().a(), response.getBeacons());
                loadNativeAd(adAdapter);
            } else {
                AdClientLog.e("AdClientSDK",
                        "Error while preparing provided view, support adnetwork == null.", null);
                reportError(Log.ERROR,
                        "Error while preparing provided view, support adnetwork == null.", null,
                        false);

            }
        } catch (Exception e){
            AdClientLog.e("AdClientSDK", "Exception obtaining ad network support", e);
            throw e;
        }
    }

    /**
     * Inner and outer catches differ in scope: the outer covers getting the wrapper, including a
     * null wrapper failing isRequiredViewsPresent, and the inner covers its load.
     */
    private void loadNativeAd(AdNetworkAdapter adAdapter) {
        try {
            NativeAdWrapper wrapper = adAdapter.getProvidedNativeAd(context, adRef.get());
            if (!wrapper.isRequiredViewsPresent()) {
                AdClientLog.d("AdClientSDK", "Error while preparing native ad. Required views not present.");
                reportError(Log.ERROR,
                        "Error while preparing native ad. Required views not present.", null, false);
            } else if (isAdAlive()) {
                // The wrapper is attached to the ad before its load starts.
                adRef.get().a(wrapper);
                try {
                    if (Util.isPermissionsGranted(context, Manifest.permission.INTERNET)) {
                        wrapper.loadAd(context);
                    } else {
                        AdClientLog.d("AdClientSDK", "INTERNET permission disabled");
                        reportError(Log.ERROR, "INTERNET permission disabled", null, true);
                    }
                } catch (NoClassDefFoundError e) {
                    // NoClassDefFoundError is an Error, not an Exception, so it gets its own
                    // message about library configuration.
                    reportError(Log.ERROR,
                            "Not found required library class for displaying ad response: check your libraries configuration and their respective versions.",
                            e, false);
                } catch (Throwable e) {
                    AdClientLog.e("AdClientSDK", "Error while preparing native ad.", e);
                    reportError(Log.ERROR, "Error while preparing native ad.", e, false);
                }
            }
        } catch (NoClassDefFoundError e) {
            reportError(Log.ERROR,
                    "Not found required library class for displaying ad response: check your libraries configuration and their respective versions.",
                    e, false);
        } catch (Throwable e) {
            AdClientLog.e("AdClientSDK", "Error while preparing native ad.", e);
            reportError(Log.ERROR, "Error while preparing native ad.", e, false);
        }
    }

    private void reportMessage(String message, boolean sendBeacons) {
        if (isAdAlive()) {
            adRef.get().a(context, message, sendBeacons);
        }
    }

    /**
     * level is one of the android.util.Log priorities; nothing is reported once the ad is gone.
     */
    private void reportError(int level, String message, Throwable throwable, boolean sendBeacons) {
        if (isAdAlive()) {
            adRef.get().a(context, level, message, throwable, sendBeacons);
        }
    }
}
