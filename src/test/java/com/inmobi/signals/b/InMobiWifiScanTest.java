/*
 * Robolectric tests for starting a Wi-Fi scan through c.a and receiving its results through a
 * listener. The scan results are faked on the shadow WifiManager, and main-looper time is advanced
 * to deliver results or a timeout. One test blocks a second thread on the c.class monitor to order
 * its scan request after c.c().
 */
package com.inmobi.signals.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InMobiWifiScanTest {
    private WifiManager wifiManager;
    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The application is passed to com.inmobi.commons.a.a.a before any scan is started.
        com.inmobi.commons.a.a.a(app);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts enabled so a scan can start, and one test turns it off to check the
        // refusal.
        wifiManager.setWifiEnabled(true);
    }

    @Test
    public void scanResultsReachTheListener() {
        shadowOf(wifiManager).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "", -40, 2412)));
        assertTrue(c.a(listener));
        // Results are only expected after pending main-looper tasks have run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.results.size());
        a network = listener.results.get(0);
        // The BSSID's six hex octets read as one 48-bit number: 00:11:22:33:44:55 becomes
        // 0x001122334455.
        assertEquals(0x001122334455L, network.a);
        assertEquals("home", network.b);
        assertEquals(-40, network.c);
        assertSame(listener.results, c.a());
    }

    @Test
    public void scanWithoutResultsTimesOutAndOnlyOneRunsAtATime() {
        wifiManager.setWifiEnabled(false);
        // With Wi-Fi off the start is expected to be refused.
        assertFalse(c.a(listener));
        wifiManager.setWifiEnabled(true);
        assertTrue(c.a(listener));
        // A second request while the first is still pending is expected to be refused.
        assertFalse(c.a(new Listener()));

        // With no results, ten seconds of looper time are expected to end in the timeout callback,
        // and results stays null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(listener.timedOut);
        assertNull(listener.results);
    }

    @Test
    public void scanAskedForWhileThePreviousEndsStillStarts() throws InterruptedException {
        assertTrue(c.a(listener));
        final boolean[] started = new boolean[1];
        Thread next = new Thread(() -> {
            // Gives the new thread its own Looper before it calls c.a.
            Looper.prepare();
            started[0] = c.a(new Listener());
        });
        synchronized (c.class) {
            next.start();
            // BLOCKED means the new thread is waiting to enter a monitor, here c.class held by
            // this thread. So its request is ordered after the c.c() call below.
            while (next.getState() != Thread.State.BLOCKED) {
                Thread.yield();
            }
            c.c();
        }
        next.join();
        c.c();
        assertTrue(started[0]);
    }

    /**
     * Records which callback arrived: a() marks a timeout, and a(List) keeps the delivered list.
     */
    static class Listener implements c.a {
        boolean timedOut;
        List<a> results;

        @Override
        public void a() {
            timedOut = true;
        }

        @Override
        public void a(List<a> list) {
            results = list;
        }
    }
}
