/*
 * Tests three ad-server helpers: an install-action store whose entries are visible to every
 * instance created on the application context, a config object read from a JSON object, and
 * builders for the excluded-id query parameters. The assertions pin exact output strings, so any
 * change to separators or parameter names shows up here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad-server helpers: install-action store, config, exclusion parameters. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdServerTest {

    @Test
    public void installActionsAreStoredAndRemovedOnce() {
        // Each entry is added through its own instance, so the reads below prove the store is
        // shared by instances on the same context.
        new InstallActionStore(RuntimeEnvironment.getApplication()).addInstallAction(1, "open");
        new InstallActionStore(RuntimeEnvironment.getApplication()).addInstallAction(2, null);
        InstallActionStore store = new InstallActionStore(RuntimeEnvironment.getApplication());
        assertEquals("open", store.removeInstallAction(1));
        // Removal is one-shot: a second remove of id 1 returns null.
        assertNull(store.removeInstallAction(1));
        // An action stored as null is read back as an empty string, while an unknown id gives
        // null.
        assertEquals("", store.removeInstallAction(2));
        assertNull(store.removeInstallAction(3));
    }

    @Test
    public void readsTheAdServerConfig() throws Exception {
        AdConfig config = new AdConfig(new JSONObject("{\"CHANNEL\":\"c\",\"NETWORK\":{\"ID\":5,"
                + "\"PARAMETERS\":{\"PLACEMENT_KEY\":\"pk\",\"SERVE_DOMAIN\":\"ads.example\"}}}"));
        assertEquals("pk", config.getPlacementKey());
        assertEquals("http://ads.example/ads", config.getBaseUrl());
        assertEquals("c", config.getChannel());
        assertNotNull(config.getSynchronizer());

        // CHANNEL is optional and reads as null when absent.
        assertNull(new AdConfig(new JSONObject("{\"NETWORK\":{\"ID\":5,"
                + "\"PARAMETERS\":{\"PLACEMENT_KEY\":\"pk\",\"SERVE_DOMAIN\":\"d\"}}}")).getChannel());
        try {
            // PLACEMENT_KEY is required: without it the constructor throws JSONException.
            new AdConfig(new JSONObject("{\"NETWORK\":{\"ID\":5,\"PARAMETERS\":{\"SERVE_DOMAIN\":\"d\"}}}"));
            fail();
        } catch (JSONException expected) {
        }
        assertTrue(AdConfig.isAppNetwork("EPOM_APP"));
        // The network check is case-sensitive and false for null.
        assertFalse(AdConfig.isAppNetwork("epom_app"));
        assertFalse(AdConfig.isAppNetwork(null));
    }

    @Test
    public void buildsTheExclusionParameters() {
        ExcludedIdTracker tracker = new ExcludedIdTracker();
        tracker.addExcludedId("k", 5L);
        tracker.addExcludedId("k", 7L);
        // A repeated id is kept once, in first-insertion order.
        tracker.addExcludedId("k", 5L);
        assertEquals("&excluded=5&excluded=7", tracker.buildExcludedParams("k"));
        assertEquals("", tracker.buildExcludedParams("other"));

        ExcludedPassList passList = new ExcludedPassList();
        // With no ids stored, no parameter is built and the result is null.
        assertNull(passList.buildPassExcludedParam(5));
        passList.addPassExcludedId(7L);
        // The given number comes first, then "~", then the stored ids joined by "-"; re-adding 7
        // changes nothing.
        assertEquals("&passExcluded=5~7", passList.buildPassExcludedParam(5));
        passList.addPassExcludedId(9L);
        passList.addPassExcludedId(7L);
        assertEquals("&passExcluded=5~7-9", passList.buildPassExcludedParam(5));
        assertTrue(ExcludedPassList.isMobileNetwork("EPOM_MOBILE_NETWORK"));
        assertFalse(ExcludedPassList.isMobileNetwork("EPOM_APP"));

        // True only when exactly one of the two numbers is zero.
        assertTrue(ZeroUtils.differsInZeroness(0, 5));
        assertFalse(ZeroUtils.differsInZeroness(0, 0));
        assertFalse(ZeroUtils.differsInZeroness(3, 5));
    }
}
