/*
 * Tests native-ad helpers: handlers that hide, show and load HTML into an overlay web view and
 * forward messages, click and touch listeners that reach their owners, shutdown tasks that stop a
 * web view and drop the reference, and a queue that keeps interstitial listener events and replays
 * them. WebView wraps a real View so visibility changes are observable, and records load and
 * lifecycle calls in one log. Emitter records emitted events and unregistered paths. The replay
 * test idles the main looper, because dispatched events run only there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzasc;
import com.google.android.gms.internal.ads.zzasd;
import com.google.android.gms.internal.ads.zzoo;
import com.google.android.gms.internal.ads.zzoq;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzov;
import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzpn;
import com.google.android.gms.internal.ads.zzpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmsNativeAdTest {
    /** An ad web view over a real View that records its calls in one log. */
    static final class WebView implements zzaqw, zzasc {
        /**
         * A real View, so hide and show can be checked through getVisibility.
         */
        final View view = new View(RuntimeEnvironment.getApplication());
        final List<String> log = new ArrayList<>();
        zzasd loadedListener;

        @Override
        public View getView() {
            return view;
        }

        @Override
        public zzasc t() {
            // Returning itself makes the loaded listener registered through t() land in
            // loadedListener.
            return this;
        }

        @Override
        public void zza(zzasd listener) {
            loadedListener = listener;
        }

        @Override
        public void loadData(String data, String mimeType, String encoding) {
            log.add("loadData " + data + " " + mimeType + " " + encoding);
        }

        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            log.add("loadDataWithBaseURL " + baseUrl + " " + data + " " + mimeType + " " + encoding + " " + historyUrl);
        }

        @Override
        public void i() {
            log.add("i");
        }

        @Override
        public void h() {
            log.add("h");
        }

        @Override
        public void k() {
            log.add("k");
        }
    }

    /** Records emitted events and unregistered handlers. */
    static final class Emitter implements zzacm {
        final List<String> log = new ArrayList<>();

        @Override
        public void a(String event, JSONObject data) {
            log.add(event + " " + data);
        }

        @Override
        public void b(String path, zzv<?> handler) {
            log.add("unregister " + path);
        }
    }

    @Test
    public void overlayHandlersShowHideLoadAndForward() {
        WebView webView = new WebView();
        Emitter emitter = new Emitter();
        NativeOverlayController controller = new NativeOverlayController(webView);
        // Hiding sets the view to GONE and showing sets it back to VISIBLE.
        new HideOverlayHandler(controller, emitter).zza(null, new HashMap<>());
        assertEquals(View.GONE, webView.view.getVisibility());
        new ShowOverlayHandler(controller, emitter).zza(null, new HashMap<>());
        assertEquals(View.VISIBLE, webView.view.getVisibility());

        Map<String, String> args = new HashMap<>();
        args.put("overlayHtml", "<p>");
        // The id sent with the HTML is remembered and attached to every later message sent to
        // native JS.
        args.put("id", "o1");
        LoadHtmlHandler loader = new LoadHtmlHandler(controller, emitter);
        // Without baseUrl the HTML goes through loadData; once baseUrl is set, loadDataWithBaseURL
        // is used with a null history URL, both as text/html in UTF-8.
        loader.zza(null, args);
        args.put("baseUrl", "http://127.0.0.1/");
        loader.zza(null, args);
        assertEquals(List.of("loadData <p> text/html UTF-8",
                "loadDataWithBaseURL http://127.0.0.1/ <p> text/html UTF-8 null"), webView.log);
        // Firing the loaded callback emits an htmlLoaded message carrying the stored id.
        webView.loadedListener.a(false);
        Map<String, String> message = new HashMap<>();
        message.put("k", "v");
        // Forwarded parameters are sent as JSON with the stored id added.
        new ForwardMessageHandler(controller, emitter).zza(null, message);
        assertEquals(List.of("sendMessageToNativeJs {\"messageType\":\"htmlLoaded\",\"id\":\"o1\"}",
                "sendMessageToNativeJs {\"k\":\"v\",\"id\":\"o1\"}"), emitter.log);
    }

    @Test
    public void overlayHandlersUnregisterOnceTheViewIsGone() {
        Emitter emitter = new Emitter();
        // With no web view, each handler unregisters its own path on the emitter instead of
        // acting.
        NativeOverlayController gone = new NativeOverlayController(null);
        new LoadHtmlHandler(gone, emitter).zza(null, new HashMap<>());
        new ShowOverlayHandler(gone, emitter).zza(null, new HashMap<>());
        new HideOverlayHandler(gone, emitter).zza(null, new HashMap<>());
        assertEquals(List.of("unregister /loadHtml", "unregister /showOverlay", "unregister /hideOverlay"), emitter.log);
    }

    @Test
    public void mediaViewClicksAndTouchesReachTheirOwners() {
        View view = new View(RuntimeEnvironment.getApplication());
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        zzpp owner = new zzpp();
        ClickInterceptListener intercept = new ClickInterceptListener(owner, view);
        // While clicksAllowed is false the click is ignored and nothing reaches the owner.
        intercept.a();
        assertNull(owner.clicked);
        owner.clicksAllowed = true;
        intercept.a();
        intercept.a(touch);
        assertSame(view, owner.clicked);
        assertSame(touch, owner.touched);
        zzpd event = new zzpd();
        // The tracker task passes this exact event object to the owner.
        new ClickTrackerTask(owner, event).run();
        assertSame(event, owner.tracked);

        zzpn clickListener = new zzpn();
        // Each listener forwards to the shared click listener with the view it was built with, so
        // the two calls fill clicked and touched.
        new ViewClickListener(clickListener, view).a();
        new ViewClickListener(clickListener, view).a(touch);
        assertSame(view, clickListener.clicked);
        assertSame(touch, clickListener.touched);

        zzos video = new zzos();
        // A touch on the video view is reported as a click on the "_videoMediaView" asset.
        new VideoViewTouchListener(video).a();
        assertEquals("_videoMediaView", video.clickedAsset);
    }

    @Test
    public void teardownTasksShutTheWebViewDownAndDropIt() {
        WebView webView = new WebView();
        zzov ad = new zzov();
        zzoq controller = new zzoq();
        zzoo processor = new zzoo();
        zzos video = new zzos();
        // One web view is shared by all four owners, so the log shows each task's calls in run
        // order.
        ad.webView = controller.webView = processor.webView = video.webView = webView;
        new AdShutdownTask(ad).run();
        new ControllerShutdownTask(controller).run();
        new ProcessorShutdownTask(processor).run();
        new VideoShutdownTask(video).run();
        // The first three tasks each call i, h and k; the video task calls only i and h, giving 11
        // entries.
        assertEquals(List.of("i", "h", "k", "i", "h", "k", "i", "h", "k", "i", "h"), webView.log);
        assertTrue(ad.webView == null && controller.webView == null && processor.webView == null && video.webView == null);
        // Rerunning after the reference was cleared adds nothing, so the size stays 11.
        new AdShutdownTask(ad).run();
        new VideoShutdownTask(video).run();
        assertEquals(11, webView.log.size());
    }

    @Test
    public void pooledInterstitialEventsReplayInOrderOnDispatch() throws RemoteException {
        InterstitialEventQueue queue = new InterstitialEventQueue();
        PooledInterstitialListener pooled = new PooledInterstitialListener(queue);
        // With no listener attached, events are stored in call order.
        pooled.c();
        pooled.a(3);
        pooled.e();
        pooled.f();
        pooled.b();
        GmsMediationTest.Listener recorder = new GmsMediationTest.Listener();
        // The recorder throws on every call, yet all five events still appear, so one failure does
        // not stop the replay.
        recorder.fail = true;
        InterstitialListeners listeners = new InterstitialListeners();
        listeners.adListener = recorder;
        // Dispatch empties the queue at once, but the calls happen only when the main looper is
        // idled.
        queue.dispatch(listeners);
        assertTrue(queue.events.isEmpty());
        assertTrue(recorder.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("c", "a3", "e", "f", "b"), recorder.calls);

        pooled.d();
        // The new listener set has no ad listener, so the queued d() reaches nothing and the
        // recorder still holds 5 calls.
        queue.dispatch(new InterstitialListeners());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, recorder.calls.size());
    }
}
