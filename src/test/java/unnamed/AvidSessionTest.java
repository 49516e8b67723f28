/*
 * Checks how ad-measurement sessions are created, attached, published to a page and finished. Each
 * test gets a focused activity whose content is a WebView. Sessions made through the factory land
 * in the manager, registry and view-tracker singletons, so each test finishes its session to leave
 * them empty for the next one. The last two tests use a private registry or a bare publisher,
 * which lets them observe transition callbacks and event order without the singletons.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.integralads.avid.library.inmobi.session.internal.MediaType;
import com.integralads.avid.library.inmobi.session.internal.SessionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AvidSessionTest {
    private Activity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // Window focus is set so the tracker can later report the activity's decor view as
        // visible.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.windowFocusChanged(true);
        activity = controller.get();
        webView = new WebView(activity);
        activity.setContentView(webView);
    }

    @Test
    public void webViewSessionPublishesOnceThePageFetchedTheContext() throws Exception {
        WebViewAdSession handle = AdSessionFactory.createWebViewSession(activity, new SessionConfig("1.0", true));
        handle.attachView(webView, activity);
        // The object the WebView exposes to page script under the name "avid" is the bridge the
        // page would call.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("avid");

        // Reading the context through the bridge plays the page asking for it. Nothing is loaded
        // until the main looper runs, so the context push is posted to the main thread.
        JSONObject context = new JSONObject(bridge.getAvidAdSessionContext());
        assertEquals(handle.getId(), context.getString("sessionId"));
        assertNull(shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // The pushed command is built from the context minus packageName, so that key must be
        // dropped before comparing.
        context.remove("packageName");
        assertEquals(AvidJsCommands.sessionContext(context.toString()), shadowOf(webView).getLastLoadedUrl());
        assertTrue(SessionRegistry.getInstance().hasActiveSessions());
        assertEquals(Arrays.asList(activity.getWindow().getDecorView()),
                ActivityViewTracker.getInstance().getVisibleViews());

        // Signalling readiness through the deferred listener loads the ready event into the page.
        handle.getDeferredListener().onSessionReady();
        assertEquals(AvidJsCommands.readyEvent(), shadowOf(webView).getLastLoadedUrl());

        // Finishing empties the registry, stops view tracking and makes the handle refuse to hand
        // out its deferred listener.
        handle.finishSession();
        assertTrue(SessionRegistry.getInstance().isEmpty());
        assertFalse(SessionRegistry.getInstance().hasActiveSessions());
        assertTrue(ActivityViewTracker.getInstance().getVisibleViews().isEmpty());
        assertThrows(IllegalStateException.class, handle::getDeferredListener);
    }

    @Test
    public void videoSessionTracksTheAttachedView() {
        VideoAdSession handle = AdSessionFactory.createVideoSession(activity, new SessionConfig("1.0", false));
        handle.attachView(webView, activity);
        VideoSession session = (VideoSession) AvidManager.getInstance().getSession(handle.getId());

        // The session found by the handle id must hold the attached WebView and report video for
        // both session and media type.
        assertSame(webView, session.d());
        assertEquals(SessionType.VIDEO, session.a());
        assertEquals(MediaType.VIDEO, session.b());
        // A video handle refuses the deferred listener even before it is finished.
        assertThrows(IllegalStateException.class, handle::getDeferredListener);
        handle.finishSession();
        assertNull(AvidManager.getInstance().getSession(handle.getId()));
    }

    @Test
    public void managedVideoSessionDrivesItsOwnWebViewUntilFinished() {
        ManagedVideoAdSession handle = AdSessionFactory.createManagedVideoSession(activity,
                new SessionConfig("1.0", false));
        ManagedVideoSession session = (ManagedVideoSession) AvidManager.getInstance().getSession(handle.getId());
        MediaBridge bridge = (MediaBridge) handle.getVideoBridge();
        // A managed video session owns its WebView, which starts blank with its own "avid" bridge.
        WebView own = session.t();

        assertEquals(SessionType.MANAGED_VIDEO, session.a());
        assertEquals("about:blank", shadowOf(own).getLastLoadedUrl());
        assertTrue(shadowOf(own).getJavascriptInterface("avid") instanceof JsBridge);
        // The key reaches the page as a javascript: URL with the key JSON-quoted; the \/ seen in
        // the check is how org.json escapes slashes.
        handle.setContentKey("https://ads.test/key.js");
        String url = shadowOf(own).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:") && url.contains("\"https:\\/\\/ads.test\\/key.js\""));

        // Finishing drops the video bridge from the handle, and the bridge taken earlier now
        // throws on any event.
        handle.finishSession();
        assertNull(handle.getVideoBridge());
        assertThrows(IllegalStateException.class, () -> bridge.recordEvent("paused", null));
    }

    @Test
    public void registryReportsEmptyAndActiveTransitions() {
        // A private registry keeps the listener's events limited to these two sessions.
        SessionRegistry registry = new SessionRegistry();
        List<String> events = new ArrayList<>();
        registry.setListener(new SessionRegistryListener() {
            @Override
            public void onRegistryEmptyChanged(SessionRegistry r) {
                events.add(r.isEmpty() ? "empty" : "non-empty");
            }

            @Override
            public void onActiveChanged(SessionRegistry r) {
                events.add(r.hasActiveSessions() ? "active" : "inactive");
            }
        });
        // Two sessions go through register, start and end, yet the expected list holds four
        // events. The listener fires only on transitions: the first register, the first start, the
        // last end, and the point where the last session leaves.
        List<DisplaySession> sessions = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            WebViewAdSession handle = new WebViewAdSession();
            DisplaySession session = new DisplaySession(activity, handle.getId(), new SessionConfig("1.0", false));
            registry.register(handle, session);
            sessions.add(session);
        }
        for (DisplaySession session : sessions) {
            registry.onSessionStarted(session);
        }
        for (DisplaySession session : sessions) {
            registry.onSessionEnded(session);
        }
        for (DisplaySession session : sessions) {
            session.l();
        }

        assertEquals(Arrays.asList("non-empty", "active", "inactive", "empty"), events);
        assertTrue(registry.getSessions().isEmpty());
    }

    @Test
    public void eventsWaitForTheWebViewAndFollowTheSetupInOrder() throws Exception {
        // The manager is initialised with the activity before the session and publisher are built.
        AvidManager.getInstance().initialize(activity);
        DisplaySession session = new DisplaySession(activity, "id", new SessionConfig("1.0", false));
        SessionEventPublisher publisher = session.i();
        RecordingWebView page = new RecordingWebView(activity);
        JSONObject data = new JSONObject().put("volume", 1);

        // Both events are published before the publisher has a WebView, so they are held and
        // nothing is loaded yet.
        publisher.publishEvent("started", data);
        publisher.publishEvent("paused", null);
        publisher.markStarted();
        assertTrue(page.urls.isEmpty());
        // Setting the same view twice must not replay anything: the expected list has the script,
        // the context and the ready event once each, then the held events in publish order, then
        // the later one.
        publisher.setWebView(page);
        publisher.setWebView(page);
        publisher.publishEvent("resumed", null);

        assertEquals(Arrays.asList(AvidJsCommands.buildUrl(AvidEnvironment.getScript()),
                AvidJsCommands.sessionContext(new SessionContextProvider(activity, session,
                        new SessionConfig("1.0", false)).getContext().toString()),
                AvidJsCommands.readyEvent(),
                AvidJsCommands.eventWithData("started", data.toString()),
                AvidJsCommands.eventWithoutData("paused"),
                AvidJsCommands.eventWithoutData("resumed")), page.urls);
    }

    /**
     * Records each URL passed to loadUrl instead of loading it, so the test can compare the full
     * sequence of commands.
     */
    static class RecordingWebView extends WebView {
        final List<String> urls = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            urls.add(url);
        }
    }
}
