/*
 * Each test builds an ad network adapter from a JSON object of network parameters and checks the
 * banner, interstitial, native and rewarded wrappers it returns, or that it refuses a format. A
 * NetworkEvents recorder attached to the banner and the interstitial collects the names of
 * listener callbacks, read back comma-separated through toString, while logged returns the failure
 * messages logged. idle advances time by a millisecond count, which lets timeout tests check just
 * before and just after 7000 ms. Native ads are built with trackFailure overridden, so failures a
 * wrapper reports land in the tracked list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.NetworkEvents.idle;
import static unnamed.NetworkEvents.logged;
import static unnamed.NetworkEvents.on;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.type.AdNetworkData;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.a;
import com.adclient.android.sdk.view.AdClientInterstitial;
import com.adclient.android.sdk.view.AdClientView;
import com.startapp.android.publish.ads.banner.Banner;

import net.pubnative.sdk.layouts.PNSmallLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The adapters hand the network's ads back wrapped, built from the network's parameters. */
@RunWith(RobolectricTestRunner.class)
public class AdapterWrappersTest {

    /**
     * A plain activity, fully set up, is enough to host every wrapper.
     */
    private Activity activity;
    private AdClientView banner;
    private AdClientInterstitial interstitial;
    private NetworkEvents events;
    /**
     * Filled by the native ad returned from nativeAd, one "code message" entry per reported
     * failure.
     */
    private final List<String> tracked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new AdClientView(activity);
        interstitial = new AdClientInterstitial(activity);
        // One recorder listens to both the banner and the interstitial, so events holds callbacks
        // from either in the order they came.
        events = on(banner);
        interstitial.addClientAdListener(events);
    }

    /**
     * Gives every listed key a non-empty value, its own lowercase form: for example API_KEY maps
     * to api_key. Keys left out stay missing, which is how the last test provokes a failure.
     */
    private static JSONObject json(String... keys) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : keys) {
            json.put(key, key.toLowerCase());
        }
        return json;
    }

    /** A native ad that records the failures its wrapper reports. */
    private AdClientNativeAd nativeAd() {
        // trackFailure is overridden to record the code and message, so tests can count and read
        // the failures a wrapper reports.
        return new AdClientNativeAd(activity) {
            @Override
            public void trackFailure(Context context, int code, String message, Throwable error, boolean beacons) {
                tracked.add(code + " " + message);
            }
        };
    }

    @Test
    public void yandexGivesItsBannerInterstitialAndNativeWrappers() throws Exception {
        AdNetworkAdapter adapter = a.YANDEX.a(json("API_KEY", "BLOCK_ID"));
        assertTrue(adapter instanceof YandexAdapter);
        AdViewWrapper view = adapter.getProvidedView(activity, AdType.BANNER_320X50, banner, false);
        assertTrue(view.getView() instanceof com.yandex.mobile.ads.AdView);
        view.pause();
        view.resume();
        view.destroy();
        // A 120×600 banner is not offered, so the adapter returns null rather than a wrapper.
        assertNull(adapter.getProvidedView(activity, AdType.BANNER_120X600, banner, false));
        InterstitialAdWrapper wrapper = adapter.getProvidedInterstitial(activity, interstitial);
        wrapper.showAd();
        wrapper.destroy();
        assertTrue(adapter.getProvidedNativeAd(activity, nativeAd()) instanceof YandexNativeAdAdapter);
        // This adapter offers no rewarded ads and says so by throwing.
        assertThrows(UnsupportedOperationException.class, () -> adapter.getProvidedRewarded(activity, interstitial));
        // Pausing, showing and destroying these wrappers reports nothing to the listeners.
        assertEquals("", events.toString());
    }

    @Test
    public void presageShowWithNothingLoadedFails() throws Exception {
        // Showing with nothing loaded reports exactly one failure to the interstitial's listener.
        InterstitialAdWrapper wrapper = new PresageAdapter(new AdNetworkData(), json("API_KEY"))
                .getProvidedInterstitial(activity, interstitial);
        wrapper.showAd();
        wrapper.destroy();
        assertEquals("failed", events.toString());
    }

    @Test
    public void pubnativeBannerGetsItsViewWhenTheLayoutLoads() throws Exception {
        AdNetworkAdapter adapter = a.PUBNATIVE_SDK.a(json("PUBNATIVE_APP_TOKEN", "PLACEMENT_NAME"));
        // The banner wrapper has no view until its layout finishes loading.
        assertNull(adapter.getProvidedView(activity, AdType.BANNER_320X50, banner, false).getView());
        adapter.getProvidedInterstitial(activity, interstitial).showAd();

        PNSmallLayout layout = new PNSmallLayout();
        PubnativeAdapter.SmallLayoutAdView wrapper = new PubnativeAdapter.SmallLayoutAdView(layout, activity);
        // The load listener links the layout to the wrapper and reports to the banner's listeners.
        PubnativeLoadListener listener = new PubnativeLoadListener(banner, layout, wrapper);
        assertNull(wrapper.getView());
        // A finished load hands the layout's view to the wrapper and reports received; a later
        // failure reports failed and logs its message, giving the two events in that order.
        listener.onPNLayoutLoadFinish(layout);
        assertSame(layout.getView(activity), wrapper.getView());
        listener.onPNLayoutLoadFail(layout, new Exception("timeout"));
        assertEquals("received,failed", events.toString());
        assertEquals("failed: timeout\n", logged());

        NativeAdWrapper nativeAd = adapter.getProvidedNativeAd(activity, nativeAd());
        assertTrue(nativeAd instanceof PubnativeNativeAd);
        // Loading this native ad reports exactly one failure through trackFailure.
        nativeAd.loadAd(activity);
        assertEquals(1, tracked.size());
    }

    @Test
    public void startAppSizesItsBannerAndReportsNoNativeAd() throws Exception {
        AdNetworkAdapter adapter = a.START_APP.a(json("APPLICATION_ID"));
        AdViewWrapper view = adapter.getProvidedView(activity, AdType.BANNER_320X50, banner, false);
        View bannerView = view.getView();
        assertTrue(bannerView instanceof Banner);
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner's height is 50 dp converted to pixels and rounded by adding 0.5 before
        // truncating: at density 1.5 that is 75.5, giving 75.
        assertEquals((int) (50 * density + 0.5f), bannerView.getLayoutParams().height);
        view.pause();
        view.resume();
        // A 300×250 banner is not offered, so the adapter returns null.
        assertNull(adapter.getProvidedView(activity, AdType.BANNER_300X250, banner, false));
        adapter.getProvidedInterstitial(activity, interstitial).showAd();

        NativeAdWrapper nativeAd = adapter.getProvidedNativeAd(activity, nativeAd());
        assertTrue(nativeAd instanceof StartAppNativeAd);
        nativeAd.loadAd(activity);
        // A native load with no ad available reports code 6 with a message naming the network and
        // the ad type, and no listener event.
        assertEquals("[6 [START_APP] [NATIVE]: no native ad available]", tracked.toString());
        assertEquals("", events.toString());
    }

    @Test
    public void tapjoyWrappersTimeOutOnceAfterSevenSeconds() throws Exception {
        // Built directly with empty network data; only the two listed parameters are present.
        TapjoyNetworkAdapter adapter = new TapjoyNetworkAdapter(new AdNetworkData(), json("SDK_KEY", "PLACEMENT_NAME"));
        InterstitialAdWrapper wrapper = adapter.getProvidedInterstitial(activity, interstitial);
        wrapper.pause();
        wrapper.resume();
        wrapper.showAd();
        // Nothing is reported before 7000 ms; idle adds to elapsed time, so the second call passes
        // that point, and the assertion shows the timeout failure is reported and logged just
        // once.
        idle(6999);
        assertEquals("", events.toString());
        idle(7001);
        assertEquals("failed", events.toString());
        assertEquals("failed: No response from Tapjoy server\n", logged());
        // The rewarded wrapper can be obtained and destroyed without adding events.
        RewardedAdWrapper rewarded = adapter.getProvidedRewarded(activity, interstitial);
        rewarded.destroy();
    }

    @Test
    public void unityWithoutPlacementTimesOutAndCannotShow() throws Exception {
        // Only GAME_ID is given, no placement, so the load times out after 7000 ms in total: 6999
        // and then 1 more.
        AdNetworkAdapter adapter = a.UNITY_ADS.a(json("GAME_ID"));
        InterstitialAdWrapper wrapper = adapter.getProvidedInterstitial(activity, interstitial);
        idle(6999);
        assertEquals("", events.toString());
        idle(1);
        // Showing after the timeout fails again with a display error, giving the second failed
        // event and the second log line.
        wrapper.showAd();
        assertTrue(adapter.getProvidedRewarded(activity, interstitial) instanceof RewardedAdWrapper);
        assertEquals("failed,failed", events.toString());
        assertEquals("failed: No response from Unity server\nfailed: Error displaying INTERSTITIAL ad\n", logged());
    }

    @Test
    public void vungleReportsAnAdItCannotPlay() throws Exception {
        AdNetworkAdapter adapter = a.VUNGLE.a(json("APPLICATION_ID", "PLACEMENT_ID"));
        InterstitialAdWrapper wrapper = adapter.getProvidedInterstitial(activity, interstitial);
        wrapper.pause();
        wrapper.resume();
        RewardedAdWrapper rewarded = adapter.getProvidedRewarded(activity, interstitial);
        // A rewarded show that cannot play reports failed, with a message that ends in a space.
        rewarded.showAd();
        rewarded.destroy();
        // Lets the queued failure report run before the events are checked.
        idle(0);
        assertEquals("failed", events.toString());
        assertEquals("failed: Unable To Play Ad \n", logged());
    }

    @Test
    public void adColonyGivesOnlyAnInterstitial() throws Exception {
        // Null network data is accepted here; this adapter serves interstitials only and throws
        // for banners.
        AdNetworkAdapter adapter = new AdColonyAdapter(null, json("APPLICATION_ID", "ZONE_ID"));
        adapter.getProvidedInterstitial(activity, interstitial).showAd();
        assertThrows(UnsupportedOperationException.class,
                () -> adapter.getProvidedView(activity, AdType.BANNER_320X50, banner, false));
    }

    @Test
    public void aMissingRequiredParameterFailsTheAdapter() throws Exception {
        // Without BLOCK_ID the adapter cannot be created at all: building it throws JSONException
        // rather than failing on a later call.
        assertThrows(JSONException.class, () -> a.YANDEX.a(json("API_KEY")));
    }
}
