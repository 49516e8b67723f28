/*
 * Robolectric tests cover the native ad network wrappers made from config JSON, the events they
 * report to the recording ad, and the preloader. Each wrapper test compares the ad's full call
 * log, so both the order and the absence of calls matter. The preloader tests follow its retry
 * schedule through the times at which it asks the listener whether refresh is enabled. They also
 * check its one-ad cache through the private ad listener, which is read by reflection and driven
 * by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.nativeads.asset.AssetType;
import com.adclient.android.sdk.type.a;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Native wrappers of the networks, their event reporting, and the preloader. */
@RunWith(RobolectricTestRunner.class)
public class NativeWrappersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void yandexWrapperHandsAssetsOverAndReportsToTheAd() throws Exception {
        NativeRecordingAd ad = new NativeRecordingAd();
        // The enum constant builds a provider from its config JSON, and the provider wraps the
        // recording ad in a network-specific wrapper.
        NativeAdWrapper wrapper = a.YANDEX.a(new JSONObject("{\"API_KEY\":\"k\",\"BLOCK_ID\":\"b\"}")).getProvidedNativeAd(app, ad);
        assertTrue(wrapper instanceof YandexNativeAdAdapter);
        // Required views are present only once the ad reports every view bound; this network sends
        // impressions itself.
        assertFalse(wrapper.isRequiredViewsPresent());
        ad.allViewsBound = true;
        assertTrue(wrapper.isRequiredViewsPresent());
        assertTrue(wrapper.isImpressionsSentBySupportNetwork());

        wrapper.loadAd(app);
        wrapper.addTextAsset(AssetType.TITLE_TEXT, "T");
        wrapper.syncReporter.reportLoad(app, ad, true);
        wrapper.syncReporter.reportClick(app, ad);
        wrapper.syncReporter.reportLoadFailure(app, ad);
        wrapper.syncReporter.reportRequestFailure(app, ad, "gone");
        wrapper.syncReporter.reportClick(null, ad);
        wrapper.destroy();
        wrapper.addTextAsset(AssetType.TITLE_TEXT, "late");
        // loadAd adds nothing here; each report becomes one entry, load failure and request
        // failure both use code 6, a click with a null context is dropped, and an asset added
        // after destroy is not recorded.
        assertEquals("[TITLE_TEXT=T, loading null true, click, failure 6 Failed to receive Ad null false, "
                + "failure 6 gone null false]", ad.calls.toString());

        ad.destroy();
        // Once the ad is destroyed, reports are no longer recorded, so the count stays at five.
        wrapper.syncReporter.reportRequestFailure(app, ad, null);
        assertEquals(5, ad.calls.size());
        // Building an adapter on a destroyed ad must throw with this message.
        try {
            new YandexNativeAdAdapter(app, ad, "k", "b");
            fail();
        } catch (Exception e) {
            assertEquals("No source ad found", e.getMessage());
        }
    }

    @Test
    public void startAppAndPubnativeGiveWrappersThatReportNoAd() throws Exception {
        NativeRecordingAd ad = new NativeRecordingAd();
        NativeAdWrapper startApp = a.START_APP.a(new JSONObject("{\"APPLICATION_ID\":\"id\"}")).getProvidedNativeAd(app, ad);
        NativeAdWrapper pubnative = a.PUBNATIVE_SDK.a(new JSONObject("{\"PUBNATIVE_APP_TOKEN\":\"t\",\"PLACEMENT_NAME\":\"p\"}"))
                .getProvidedNativeAd(app, ad);
        assertTrue(startApp instanceof StartAppNativeAd);
        startApp.loadAd(Robolectric.buildActivity(Activity.class).get());
        pubnative.loadAd(app);
        // Both wrappers report failure code 6 at load, each message tagged with its network and ad
        // kind; the second message also names the placement "p".
        assertEquals("[failure 6 [START_APP] [NATIVE]: no native ad available null false, "
                + "failure 6 [PUBNATIVE_SDK] [NATIVE]: no native ad available for p null false]", ad.calls.toString());
    }

    /**
     * Records, in ms since creation, each time the preloader asks whether refresh is enabled, and
     * counts availability notices.
     */
    private static class Listener implements NativeAdPreloader.PreloadListener {
        final List<Long> refreshAsked = new ArrayList<>();
        final long start = SystemClock.uptimeMillis();
        final boolean refresh;
        int available;

        Listener(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void onAdAvailable() {
            available++;
        }

        @Override
        public boolean isRefreshEnabled() {
            refreshAsked.add(SystemClock.uptimeMillis() - start);
            return refresh;
        }
    }

    @Test
    public void preloaderRetriesFailedLoadsAfterTheDelaysThenStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NativeAdPreloader quiet = new NativeAdPreloader();
        // A load started before any listener is set never queries a listener set later, even
        // across 600 s.
        quiet.loadAd(activity, new HashMap<>());
        Listener late = new Listener(true);
        quiet.setListener(late);
        idle(600_000);
        assertEquals("[]", late.refreshAsked.toString());

        NativeAdPreloader preloader = new NativeAdPreloader();
        Listener listener = new Listener(true);
        preloader.setListener(listener);
        preloader.loadAd(activity, new HashMap<>());
        idle(2_999);
        assertEquals("[0]", listener.refreshAsked.toString());
        idle(600_000);
        // The query times give gaps of 3000, 5000, 25000, 60000 and 300000 ms; each retry time is
        // asked twice, and after 393000 no query comes in the rest of the window.
        assertEquals("[0, 3000, 3000, 8000, 8000, 33000, 33000, 93000, 93000, 393000]", listener.refreshAsked.toString());
    }

    @Test
    public void preloaderCachesOneLoadedAdUntilItExpires() throws Exception {
        NativeAdPreloader preloader = new NativeAdPreloader();
        Listener listener = new Listener(false);
        preloader.setListener(listener);
        // The preloader's internal ad listener is private, so it is read by reflection to feed
        // load events directly.
        Field field = NativeAdPreloader.class.getDeclaredField("adListener");
        field.setAccessible(true);
        ClientNativeAdListener adListener = (ClientNativeAdListener) field.get(preloader);

        NativeRecordingAd loaded = new NativeRecordingAd() {
            @Override
            public boolean isAdLoaded() {
                return true;
            }
        };
        // A progress event from an ad that does not override isAdLoaded caches nothing.
        adListener.onLoadingAd(new NativeRecordingAd(), "progress", true);
        assertNull(preloader.pollAd());
        adListener.onLoadingAd(loaded, null, true);
        assertEquals(1, listener.available);
        // A loaded ad is cached and announced once; pollAd hands it out once and then returns
        // null.
        assertSame(loaded, preloader.pollAd());
        assertNull(preloader.pollAd());

        adListener.onLoadingAd(loaded, null, true);
        // After 900 s the cached ad has expired and pollAd gives nothing.
        idle(900_000);
        assertNull(preloader.pollAd());

        adListener.onLoadingAd(loaded, null, true);
        // reset destroys the cached ad and clears the cache; availability was announced for each
        // of the three loaded events.
        preloader.reset();
        assertTrue(loaded.isDestroyed());
        assertNull(preloader.pollAd());
        assertEquals(3, listener.available);
    }
}
