/*
 * Tests mediation runnables and helpers: loading an adapter into a manager depending on its status
 * and flags, calling, cancelling and destroying adapters, forwarding ad events to a remote
 * listener, reporting publisher views, request markers and comma-list merging. Each test sets
 * public fields of the objects involved, runs one runnable or callable, then checks which fields
 * changed. Listener records remote calls by short names and can throw RemoteException on every
 * call, to show that the runnables do not let it escape.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzki;
import com.google.android.gms.internal.ads.zzks;
import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzsb;
import com.google.android.gms.internal.ads.zzxa;
import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxe;
import com.google.android.gms.internal.ads.zzxh;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxq;
import com.google.android.gms.internal.ads.zzyq;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsMediationTest {
    /** Records every remote listener call; throws on all of them when asked. */
    static final class Listener extends zzki {
        /**
         * Names are the method letter plus any error code, for example "a1" for a(1).
         */
        final List<String> calls = new ArrayList<>();
        boolean fail;

        /**
         * The call is recorded before the optional throw, so failing calls are counted too.
         */
        private void call(String name) throws RemoteException {
            calls.add(name);
            if (fail) {
                throw new RemoteException(name);
            }
        }

        @Override
        public void a() throws RemoteException {
            call("a");
        }

        @Override
        public void a(int errorCode) throws RemoteException {
            call("a" + errorCode);
        }

        @Override
        public void b() throws RemoteException {
            call("b");
        }

        @Override
        public void c() throws RemoteException {
            call("c");
        }

        @Override
        public void d() throws RemoteException {
            call("d");
        }

        @Override
        public void e() throws RemoteException {
            call("e");
        }

        @Override
        public void f() throws RemoteException {
            call("f");
        }
    }

    /**
     * Every manager gets the given adapter as its created value and the name "Net"; status keeps
     * the zzxb default.
     */
    private static zzxb manager(zzxq adapter) {
        zzxb manager = new zzxb();
        manager.created = adapter;
        manager.name = "Net";
        return manager;
    }

    @Test
    public void adapterLoadFollowsStatusAdapterAndDelayedImpression() {
        zzxq adapter = () -> { };
        zzxa loader = new zzxa();

        zzxb done = manager(adapter);
        // With status 0 the runnable does nothing, so no adapter is attached.
        done.status = 0;
        new AdapterLoadRunnable(done, loader).run();
        assertNull(done.adapter);

        // When nothing was created, status becomes 4 and the loader is never linked.
        zzxb none = manager(null);
        new AdapterLoadRunnable(none, loader).run();
        assertEquals(4, none.status);
        assertNull(loader.manager);

        zzxb plain = manager(adapter);
        // A normal load links manager and loader both ways and leaves status at -2.
        new AdapterLoadRunnable(plain, loader).run();
        assertSame(adapter, plain.adapter);
        assertSame(plain, loader.manager);
        assertSame(loader, plain.loader);
        assertEquals(-2, plain.status);

        zzxb delayed = manager(adapter);
        // Delayed impression without capability 1 sets status 2 and leaves the loader unlinked.
        delayed.delayedImpression = true;
        new AdapterLoadRunnable(delayed, loader).run();
        assertEquals(2, delayed.status);
        assertNull(delayed.loader);

        // After resetting status to -2 and adding capability 1, the same manager loads normally
        // and keeps -2.
        delayed.status = -2;
        delayed.capabilities.add(1);
        new AdapterLoadRunnable(delayed, loader).run();
        assertSame(loader, delayed.loader);
        assertEquals(-2, delayed.status);
    }

    @Test
    public void adapterCallableCancelAndDestroy() throws Exception {
        zzxh state = new zzxh();
        int[] destroyed = {0};
        // The lambda counts each invocation and then throws, so the count shows the destroy
        // runnable invoked it exactly once without the exception escaping run().
        zzxb kept = manager(() -> {
            destroyed[0]++;
            throw new RemoteException("gone");
        });
        kept.adapter = kept.created;
        // The callable returns a zzxe whose c field is the manager's adapter.
        zzxe result = (zzxe) new AdapterLoaderCallable(state, kept).call();
        assertSame(kept.adapter, result.c);
        new AdapterDestroyRunnable(new zzxk(), result).run();
        assertEquals(1, destroyed[0]);
        // Once the shared state is finished, the callable returns null instead of a result.
        state.finished = true;
        assertNull(new AdapterLoaderCallable(state, kept).call());

        zzanz keep = zzaki.a(() -> { });
        zzxb other1 = manager(null);
        zzxb other2 = manager(null);
        state.managers.put(keep, kept);
        state.managers.put(zzaki.a(() -> { }), other1);
        state.managers.put(zzaki.a(() -> { }), other2);
        // Cancelling with keep marks every other manager in the map cancelled and leaves the one
        // under keep alone.
        new AdapterCancelRunnable(state, keep).run();
        assertFalse(kept.cancelled);
        assertTrue(other1.cancelled && other2.cancelled);
        assertEquals(7, new IntegerResultStub(7).a());
    }

    @Test
    public void remoteAdRunnablesCallTheListenerAndLogRemoteExceptions() {
        zzyq bridge = new zzyq();
        Listener listener = new Listener();
        bridge.listener = listener;
        Runnable[] runnables = {
            new RemoteAdLoadRunnable(bridge), new RemoteAdClickRunnable(bridge), new RemoteAdDestroyRunnable(bridge),
            new RemoteAdCloseRunnable(bridge), new RemoteAdFailRunnable(bridge, AdRequest.ErrorCode.NO_FILL)
        };
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        // Each runnable calls one listener method in array order; the NO_FILL failure arrives as
        // a(1).
        assertEquals(List.of("a", "b", "d", "e", "a1"), listener.calls);
        listener.fail = true;
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        // With fail set, each runnable still calls the listener once more, giving 10 calls, and no
        // RemoteException leaves run().
        assertEquals(10, listener.calls.size());
    }

    @Test
    public void publisherViewIsReportedOnlyWhenBound() {
        zzsb loader = new zzsb();
        List<PublisherAdView> loaded = new ArrayList<>();
        loader.listener = loaded::add;
        // An unmodified view is not reported; only a view whose zza returns true is passed to the
        // loader's listener, once.
        new PublisherBindTask(loader, new PublisherAdView(), new zzks()).run();
        assertTrue(loaded.isEmpty());
        PublisherAdView bindable = new PublisherAdView() {
            @Override
            public boolean zza(zzks request) {
                return true;
            }
        };
        new PublisherBindTask(loader, bindable, new zzks()).run();
        assertEquals(List.of(bindable), loaded);
    }

    @Test
    public void requestMarkerTaskLogsKeyThenTheRequest() {
        zzr<?> request = new zzr<>();
        RequestMarkerTask task = new RequestMarkerTask(request, "network-queue-take", 5);
        task.run();
        // Running the task adds the marker key first and then the request's toString().
        assertEquals(List.of("network-queue-take", request.toString()), request.markers.names);
    }

    @Test
    public void commaListsMergeWithOneComma() {
        CommaListMerger merger = new CommaListMerger();
        // Leading, trailing and repeated commas are dropped and the non-empty halves are joined by
        // one comma.
        assertEquals("x,y", merger.a(",x,", "y,"));
        assertEquals("a,b", merger.a("a,b", ""));
        assertEquals("a", merger.a(",,,", "a"));
        assertEquals("b", merger.a(",b,", ",,"));
        // A null first list yields null even though the second is only commas.
        assertNull(merger.a(null, ",,"));
    }
}
