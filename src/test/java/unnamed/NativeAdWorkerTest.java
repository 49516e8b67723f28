/*
 * Runs the native-ad request worker against a local HTTP server and checks what it reports to a
 * recording ad, which synchroniser service it starts and the query it sends. The server answers
 * each request with the current answer string, or 404 when it is null, and stores the request URI
 * in requested. Static Configuration flags changed by tests are reset in stop() because they
 * outlive a test. The file also covers the test-ad response pool, beacon sending and the device-id
 * parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.synchronization.AdClientSynchronizer;
import com.adclient.android.sdk.synchronization.Beacons;
import com.adclient.android.sdk.type.SynchronizationType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/** The ad-server request of a native ad: parse, URL, dispatch by answer type, beacons, device ids. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdWorkerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Volatile because the server handler reads answer and writes requested on the server's own
     * thread.
     */
    private volatile String answer;
    private volatile String requested;
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested = exchange.getRequestURI().toString();
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends a 404 with no body; otherwise the body length is declared up
            // front.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ads?key=1";
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // A fixed ANDROID_ID keeps the hashed id parameters predictable in the assertions.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
    }

    @After
    public void stop() {
        server.stop(0);
        Configuration.setDebug(false);
        Configuration.testAdsPercent = 0;
        Configuration.testAdsVideos = false;
        Configuration.testAdsImages = false;
    }

    /**
     * Sets the server answer, then runs the worker on the test thread and returns the recorder
     * with whatever it was told.
     */
    private NativeRecordingAd run(String json) {
        answer = json;
        NativeRecordingAd ad = new NativeRecordingAd();
        new NativeAdWorker(app, ad, baseUrl).run();
        return ad;
    }

    private Intent nextSync() {
        // Returns the next service started by the app, or null when none was started.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void parsesTheTestAdPools() throws Exception {
        Configuration.testAdsVideos = true;
        // With the videos flag on, every pooled response parses to banner 60001 to 60003, a
        // placement exactly 30000 higher, and one video.
        for (int i = 0; i < 10; i++) {
            NativeAdData data = new AdResponseParser(new JSONObject(TestAdProvider.nextTestAdResponse())).parse();
            assertEquals("native", data.getTypeName());
            assertTrue(data.getBannerId() >= 60001 && data.getBannerId() <= 60003);
            assertEquals(data.getBannerId() + 30000, data.getPlacementId());
            assertTrue(data.getTexts().containsKey(AssetType.TITLE_TEXT) && data.getTexts().containsKey(AssetType.DESCRIPTION_TEXT));
            assertNotNull(data.getIcon());
            assertEquals(1, data.getVideos().size());
        }
        Configuration.testAdsVideos = false;
        Configuration.testAdsImages = true;
        Set<Integer> seen = new HashSet<>();
        // The images pool is drawn at random, so the loop stops once 60004 and another banner have
        // appeared, with 300 tries as a cap.
        for (int i = 0; i < 300 && !(seen.contains(60004) && seen.size() > 1); i++) {
            NativeAdData data = new AdResponseParser(new JSONObject(TestAdProvider.nextTestAdResponse())).parse();
            assertTrue(data.getVideos().isEmpty());
            seen.add(data.getBannerId());
        }
        assertTrue(seen.contains(60004) && seen.size() > 1);

        // A response without type or refresh interval parses to "unknown" and -1; beacons are
        // grouped by type in order, and the untyped one is dropped.
        NativeAdData bare = new AdResponseParser(new JSONObject("{\"appNetwork\":{\"name\":\"YANDEX\",\"parameters\":{\"BLOCK_ID\":\"b\"}},"
                + "\"beacons\":[{\"type\":\"click\",\"url\":\"c1\"},{\"type\":\"impression\",\"url\":\"i\"},{\"type\":\"click\",\"url\":\"c2\"},{\"url\":\"x\"}]}")).parse();
        assertEquals("unknown", bare.getTypeName());
        assertEquals(-1, bare.getRefreshInterval());
        assertNull(bare.getMessage());
        assertNull(bare.getIcon());
        assertEquals("YANDEX", bare.getNetworkName());
        assertEquals("b", bare.getNetworkParameters().getString("BLOCK_ID"));
        assertEquals("Beacons{impression=[i], noImpression=[], click=[c1, c2], adOpportunity=[]}", bare.getBeacons().toString());
    }

    @Test
    public void dispatchesNativeErrorAndAppNetworkAnswers() {
        NativeRecordingAd ad = run("{\"type\":\"native\",\"title\":\"T\"}");
        assertEquals("[data native, message Ad loaded successful true]", ad.calls.toString());
        // The worker appends connection_type and the hashed id to the query it was given.
        assertTrue(requested, requested.startsWith("/ads?key=1&connection_type="));
        assertTrue(requested, requested.contains("&android_id_sha1=a9993e364706816aba3e25717850c26c9cd0d89d"));
        // A native answer carrying no beacons starts no synchroniser.
        assertNull(nextSync());

        // An error answer is reported as error 6 with the server message, and its noImpression
        // beacons are sent for synchronisation.
        ad = run("{\"type\":\"error\",\"message\":\"no fill\",\"beacons\":[{\"type\":\"noImpression\",\"url\":\"n\"}]}");
        assertEquals("[data error, error 6 no fill true]", ad.calls.toString());
        Intent sync = nextSync();
        assertEquals(SynchronizationType.NO_IMPRESSION_BEACONS_SYNCHRONIZATION, sync.getSerializableExtra("syncType"));
        assertTrue(sync.getSerializableExtra("syncData").toString().contains("noImpression=[n]"));

        // An app-network answer builds that network's wrapper, which then reports its own failure;
        // the adOpportunity beacons are still synchronised.
        ad = run("{\"type\":\"appNetwork\",\"appNetwork\":{\"name\":\"START_APP\",\"parameters\":{\"APPLICATION_ID\":\"id\"}},"
                + "\"beacons\":[{\"type\":\"adOpportunity\",\"url\":\"o\"}]}");
        assertEquals("[data appNetwork, source START_APP, wrapper StartAppNativeAd, "
                + "failure 6 [START_APP] [NATIVE]: no native ad available null false]", ad.calls.toString());
        sync = nextSync();
        assertEquals(SynchronizationType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION, sync.getSerializableExtra("syncType"));
        assertTrue(sync.getSerializableExtra("syncData").toString().contains("adOpportunity=[o]"));
    }

    @Test
    public void reportsTheFailuresOfTheRequest() {
        NativeRecordingAd ad = run(null);
        // The URL in the message is the base URL plus the query the worker appended, rebuilt from
        // the recorded request.
        String url = baseUrl + "&" + requested.substring(requested.indexOf("connection_type="));
        assertEquals("[error 3 Empty response received from " + url + " true]", ad.calls.toString());

        Configuration.setDebug(true);
        // In debug mode with testAdsPercent at 1, a test ad is served even though the server has
        // no answer.
        Configuration.testAdsPercent = 1;
        assertEquals("[data native, message Ad loaded successful true]", run(null).calls.toString());
        Configuration.setDebug(false);

        // An unknown or unusable app network is reported as error 6 with the reason, and the final
        // flag is false in each of these cases.
        assertEquals("[data appNetwork, error 6 Unknown Ad Source: FOO false]",
                run("{\"type\":\"appNetwork\",\"appNetwork\":{\"name\":\"FOO\"}}").calls.toString());
        assertEquals("[data appNetwork, source AD_MOB, error 6 Error while preparing provided view, support adnetwork == null. false]",
                run("{\"type\":\"appNetwork\",\"appNetwork\":{\"name\":\"AD_MOB\"}}").calls.toString());
        assertEquals("[data appNetwork, source YANDEX, error 6 Error while preparing native ad. Required views not present. false]",
                run("{\"type\":\"appNetwork\",\"appNetwork\":{\"name\":\"YANDEX\",\"parameters\":{\"API_KEY\":\"k\",\"BLOCK_ID\":\"b\"}}}").calls.toString());
        assertEquals("[data other, error 6 Unknown response type from server: other true]",
                run("{\"type\":\"other\"}").calls.toString());

        answer = "{\"type\":\"native\"}";
        NativeRecordingAd cancelled = new NativeRecordingAd();
        NativeAdWorker worker = new NativeAdWorker(app, cancelled, baseUrl);
        // Cancelling before run makes the worker report nothing at all.
        worker.cancel();
        worker.run();
        assertEquals("[]", cancelled.calls.toString());

        // With no active network the worker reports error 5 with no answer from the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("[error 5 No network connection detected. true]", run("{\"type\":\"native\"}").calls.toString());
    }

    @Test
    public void beaconsStartTheSynchroniserWithTheirData() {
        Beacons beacons = new Beacons();
        // The beacons start the synchroniser service with the sync type, the beacons object and
        // the URL as extras.
        BeaconSender.sendImpressionBeacons(app, "log", beacons);
        Intent sync = nextSync();
        assertEquals(AdClientSynchronizer.class.getName(), sync.getComponent().getClassName());
        assertEquals(SynchronizationType.IMPRESSION_BEACONS_SYNCHRONIZATION, sync.getSerializableExtra("syncType"));
        assertEquals(beacons, sync.getSerializableExtra("syncData"));
        assertEquals("log", sync.getStringExtra("AD_SERVER_URL"));

        BeaconSender.sendClickBeacons(app, "log", null);
        // A null beacons object or a null context starts no service.
        BeaconSender.sendClickBeacons(null, "log", beacons);
        assertNull(nextSync());
    }

    @Test
    public void appendsTheHashedAndroidIdOnly() {
        StringBuilder sb = new StringBuilder();
        DeviceIdHelper.appendDeviceIds(app, sb);
        // The SHA-1 parameter comes before the MD5 parameter, and no other id is appended.
        assertEquals("&android_id_sha1=a9993e364706816aba3e25717850c26c9cd0d89d&android_id_md5=900150983cd24fb0d6963f7d28e17f72", sb.toString());

        // An empty id or a null context appends nothing.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        DeviceIdHelper.appendDeviceIds(app, sb = new StringBuilder());
        DeviceIdHelper.appendDeviceIds(null, sb);
        assertEquals("", sb.toString());
    }
}
