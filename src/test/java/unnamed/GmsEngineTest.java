/*
 * Tests the engine lifecycle code under Robolectric: a load task with a timeout, listeners that
 * accept or reject a loaded engine, session and teardown callbacks, and the call path that
 * completes a zzaoj future. Each test builds manager, engine and reference objects directly and
 * sets their public fields. It then invokes one callback method and asserts on the resulting
 * fields and on the WebView log. Time is driven by idling the main looper, so the order of idle
 * calls and callbacks decides whether the load outcome or the timeout is seen first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.ads.zzwb;
import com.google.android.gms.internal.ads.zzwc;
import com.google.android.gms.internal.ads.zzwe;
import com.google.android.gms.internal.ads.zzwq;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsEngineTest {
    /** Records what is done to the engine web view and keeps its registered handlers. */
    static final class WebView implements zzuu {
        /**
         * Entries are appended in call order, so tests can assert the exact sequence of register,
         * unregister and destroy calls.
         */
        final List<String> log = new ArrayList<>();
        /**
         * A LinkedHashMap keeps registration order, so keySet comparisons show which handlers are
         * still present.
         */
        final Map<String, zzv<?>> handlers = new LinkedHashMap<>();
        /**
         * b() returns this one instance every time, so tests can compare the session by identity.
         */
        final zzwc session = new zzwc();

        @Override
        public void a() {
            log.add("destroy");
        }

        @Override
        public zzwb b() {
            return session;
        }

        @Override
        public void a(String path, zzv<?> handler) {
            log.add("register " + path);
            handlers.put(path, handler);
        }

        @Override
        public void b(String path, zzv<?> handler) {
            log.add("unregister " + path);
            // remove(key, value) drops the entry only while that exact handler is mapped, so
            // unregistering with another handler leaves it in place.
            handlers.remove(path, handler);
        }
    }

    /**
     * Advances the main looper clock by ms and runs every task that falls due within it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void engineNotLoadedInTimeIsRejectedAndDestroyed() {
        zzvf manager = new zzvf();
        zzvw engine = new zzvw();
        WebView webView = new WebView();
        new EngineLoadTask(manager, engine, webView).a();
        // The timeout falls between 9999 and 10001 ms after a(): at 9999 ms b() is still 0 and
        // nothing is logged, and two more ms turn it to -1 and destroy the view once.
        idle(9999);
        assertEquals(0, engine.b());
        assertTrue(webView.log.isEmpty());
        idle(2);
        assertEquals(-1, engine.b());
        assertEquals(Collections.singletonList("destroy"), webView.log);
    }

    @Test
    public void loadedMessageAndTimeoutFirstOneWins() {
        zzvf manager = new zzvf();
        manager.initializer = new GmsgHandlerRegistrar();
        zzvw loaded = new zzvw();
        WebView loadedView = new WebView();
        new EngineLoadTask(manager, loaded, loadedView).a();
        new EngineLoadedListener(manager, loaded, loadedView).zza(null, Collections.emptyMap());
        idle(10001);
        assertEquals(1, loaded.b());
        assertSame(loadedView, loaded.webView);
        assertSame(loaded, manager.current);
        assertEquals(0, manager.status);
        assertEquals(List.of("register /log", "register /result"), loadedView.log);

        zzvw late = new zzvw();
        WebView lateView = new WebView();
        new EngineLoadTask(manager, late, lateView).a();
        // This time the timeout runs first, so the later loaded message must be rejected.
        idle(10001);
        // Status is set by hand before the late call to prove that the rejected load neither
        // resets it nor replaces current.
        manager.status = 1;
        new EngineLoadedListener(manager, late, lateView).zza(null, Collections.emptyMap());
        assertEquals(-1, late.b());
        assertSame(loaded, manager.current);
        assertEquals(1, manager.status);
        assertEquals(Collections.singletonList("destroy"), lateView.log);
    }

    @Test
    public void newEngineReplacesAndMarksOnlyAnotherPreviousOneDestroyable() {
        zzvf manager = new zzvf();
        zzvw old = new zzvw();
        zzvw fresh = new zzvw();
        manager.current = old;
        // Reporting the engine that is already current does not mark it destroyable.
        new EngineNewLoadedListener(manager, old).a(null);
        assertFalse(old.destroyable);
        // A different engine replaces current, the previous one is marked destroyable, and status
        // becomes 0.
        new EngineNewLoadedListener(manager, fresh).a(null);
        assertTrue(old.destroyable);
        assertSame(fresh, manager.current);
        assertEquals(0, manager.status);

        zzvw failed = new zzvw();
        // A failed load sets status to 1 and marks only the failed engine destroyable, so the
        // current engine survives.
        new EngineLoadFailedListener(manager, failed).a();
        assertEquals(1, manager.status);
        assertTrue(failed.destroyable);
        assertFalse(fresh.destroyable);
        assertSame(fresh, manager.current);
    }

    @Test
    public void referenceSessionAndTeardown() {
        zzvs reference = new zzvs();
        zzvw engine = reference.engine;
        WebView webView = new WebView();
        // The obtained session is copied from the web view into the reference, checked by identity
        // on the next line.
        new SessionObtainedListener(engine, reference).a(webView);
        assertSame(webView.session, reference.session);
        new SessionEndingListener(reference).a(webView.session);
        assertTrue(webView.session.ended);
        new EngineReleaseListener(reference).a(null);
        // Both release paths count on the same engine, giving 2.
        new EngineReleaseRunnable(reference).a();
        assertEquals(2, engine.releases);
        new EngineRejectRunnable(engine, reference).a();
        assertEquals(-1, reference.status);

        // Registers /log and /result, while the remover set next unregisters only /result before
        // the view is destroyed.
        new GmsgHandlerRegistrar().a(webView);
        engine.deinitializer = new ResultHandlerRemover();
        webView.log.clear();
        new EngineSessionListener(engine).a(webView);
        // The log was cleared first, so exactly the unregister and then the destroy come from the
        // session listener.
        assertEquals(List.of("unregister /result", "destroy"), webView.log);
        assertEquals(Collections.singleton("/log"), webView.handlers.keySet());
        // The runnable from create destroys the view again, adding a third log entry after the two
        // above.
        WebViewActionRunnable.create(webView).run();
        assertEquals("destroy", webView.log.get(2));
    }

    @Test
    public void jsCallResolvesWithTheConvertedResponse() throws Exception {
        // Holds the four arguments passed to the factory, in order, for identity checks.
        Object[] sent = new Object[4];
        zzwq factory = new zzwq() {
            @Override
            public void a(zzvs reference, zzwb session, Object payload, zzaoj future) {
                sent[0] = reference;
                sent[1] = session;
                sent[2] = payload;
                sent[3] = future;
            }
        };
        factory.converter = new JsonObjectConverter();
        zzvs reference = new zzvs();
        zzaoj<Object> future = new zzaoj<>();
        zzwc session = new zzwc();
        new EngineAcquiredCallback(factory, reference, "payload", future).a(session);
        assertSame(reference, sent[0]);
        assertSame(session, sent[1]);
        assertEquals("payload", sent[2]);
        assertSame(future, sent[3]);

        JSONObject response = new JSONObject().put("k", "v");
        // The converted response is the same JSONObject instance, and completing the call releases
        // the reference once.
        new EngineAcquireGmsgListener(factory, reference, future).zzd(response);
        assertSame(response, future.get());
        assertEquals(1, reference.releases);

        Object[] delivered = new Object[2];
        Map<String, String> params = Collections.singletonMap("a", "b");
        zzuw wrapped = new zzuw();
        // The wrapper hands its own wrapped object to the inner listener instead of the first zza
        // argument, while the map passes through unchanged.
        new WebViewListenerWrapper(wrapped, (target, map) -> {
            delivered[0] = target;
            delivered[1] = map;
        }).zza(new Object(), params);
        assertSame(wrapped, delivered[0]);
        assertSame(params, delivered[1]);
    }

    /**
     * Returns the cause a failed future carries; a future that completes normally throws
     * AssertionError, which the catch does not intercept.
     */
    private static Throwable failure(zzaoj<?> future) throws InterruptedException {
        try {
            future.get();
            throw new AssertionError("future did not fail");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void jsCallFailuresFailTheFutureAndReleaseOnce() throws Exception {
        zzwq factory = new zzwq();
        zzvs reference = new zzvs();
        zzaoj<Object> noEngine = new zzaoj<>();
        // No engine could be acquired, so the future fails with a fixed message and the reference
        // is released once.
        new EngineAcquireFailedRunnable(factory, noEngine, reference).a();
        assertEquals("Unable to obtain a JavascriptEngine.", failure(noEngine).getMessage());
        assertEquals(1, reference.releases);

        zzaoj<Object> withText = new zzaoj<>();
        new EngineAcquireGmsgListener(factory, reference, withText).zzau("boom");
        assertEquals("boom", failure(withText).getMessage());
        zzaoj<Object> withoutText = new zzaoj<>();
        // A null error text still fails the future, with a zzwe whose message is null.
        new EngineAcquireGmsgListener(factory, reference, withoutText).zzau(null);
        Throwable error = failure(withoutText);
        assertTrue(error instanceof zzwe);
        assertNull(error.getMessage());
        assertEquals(3, reference.releases);

        JSONException bad = new JSONException("bad");
        // A converter that throws makes the future fail with that very exception, and the release
        // count rises to 4.
        factory.converter = json -> {
            throw bad;
        };
        zzaoj<Object> unconvertible = new zzaoj<>();
        new EngineAcquireGmsgListener(factory, reference, unconvertible).zzd(new JSONObject());
        assertSame(bad, failure(unconvertible));
        assertEquals(4, reference.releases);
    }
}
