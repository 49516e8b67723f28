/*
 * Runs at most one Wi-Fi scan at a time and reports its outcome to a single listener. A non-null
 * handler d marks a scan in progress; starting one stores the listener and context, posts timeout
 * runnable h for 10 seconds and registers receiver i for scan-result broadcasts on that handler.
 * Whichever of the broadcast and the timeout runs first takes the listener and calls c(), which
 * cancels the timeout, unregisters the receiver and clears all state, so the listener hears once,
 * through a(list) or a().
 */
package com.inmobi.signals.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.signals.o;

import java.util.ArrayList;
import java.util.List;

public class c {
    private static final String a_3 = "c";
    private static Context b_3;
    private static Handler d;
    private static boolean e;
    private static final BroadcastReceiver i = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // This receiver and timeout h both run on handler d's looper, so taking c_3 here and
            // clearing it in c() cannot interleave with the timeout.
            a scanListener = c_3;
            // fetched before c() clears the context
            WifiManager wifiManager = (WifiManager) b_3.getSystemService("wifi");
            c.c();
            if (scanListener != null) {
                boolean includeSsid;
                List<ScanResult> scanResults = wifiManager.getScanResults();
                int flags = o.a().a_3.a.j;
                boolean flagEnabled = b.a(flags);
                // When b.a(flags, 1) is true, SSIDs are left out of the reported entries; BSSIDs
                // are always passed through b.a.
                if (b.a(flags, 1)) {
                    includeSsid = false;
                } else {
                    includeSsid = true;
                }
                ArrayList networks = new ArrayList();
                if (scanResults != null) {
                    for (ScanResult scanResult : scanResults) {
                        // Results for which b.a(flagEnabled, SSID) returns true are dropped
                        // entirely.
                        if (!b.a(flagEnabled, scanResult.SSID)) {
                            com.inmobi.signals.b.a wifiNetwork;
                            if (scanResult == null) {
                                wifiNetwork = null;
                            } else {
                                wifiNetwork = new com.inmobi.signals.b.a();
                                wifiNetwork.a = b.a(scanResult.BSSID);
                                wifiNetwork.b = includeSsid ? scanResult.SSID : null;
                                wifiNetwork.c = scanResult.level;
                            }
                            networks.add(wifiNetwork);
                        }
                    }
                }
                // Kept in g so a() still returns the latest scan list after the listener has been
                // cleared.
                g = networks;
                scanListener.a(g);
            }
        }
    };
    private static final IntentFilter f = new IntentFilter("android.net.wifi.SCAN_RESULTS");
    private static List<com.inmobi.signals.b.a> g;
    private static a c_3;
    private static Runnable h = new Runnable() {
        @Override
        public final void run() {
            a scanListener = c_3;
            c.c();
            if (scanListener != null) {
                scanListener.a();
            }
        }
    };

    public interface a {
        void a();

        void a(List<com.inmobi.signals.b.a> list);
    }

    static void c() {
        f();
    }

    public static boolean a(a listener) {
        b_3 = com.inmobi.commons.a.a.b();
        // Uses the calling thread's looper, so the listener is called back on that thread.
        return a(Looper.myLooper(), listener);
    }

    public static List<com.inmobi.signals.b.a> a() {
        return g;
    }

    private static synchronized boolean a(Looper looper, a listener) {
        boolean started;
        synchronized (c.class) {
            // Returns false without touching any state when a scan is already pending, there is no
            // context, or Wi-Fi is off.
            if (d != null) {
                started = false;
            } else {
                Context context = com.inmobi.commons.a.a.b();
                if (context == null) {
                    started = false;
                } else {
                    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                    if (!wifiManager.isWifiEnabled()) {
                        started = false;
                    } else {
                        c_3 = listener;
                        // Set again under the lock, since a scan ending meanwhile clears it.
                        b_3 = context;
                        d = new Handler(looper);
                        // If no result broadcast arrives within 10,000 ms, h clears state and
                        // calls listener.a(); this also covers startScan returning false.
                        d.postDelayed(h, 10000);
                        // e records that the receiver is registered, so f() only unregisters what
                        // was registered.
                        if (!e) {
                            e = true;
                            b_3.registerReceiver(i, f, null, d);
                        }
                        started = wifiManager.startScan();
                    }
                }
            }
        }
        return started;
    }

    private static synchronized void f() {
        synchronized (c.class) {
            // No scan pending: nothing to cancel, so repeated calls do nothing.
            if (d == null) {
                return;
            }
            d.removeCallbacks(h);
            if (e) {
                e = false;
                try {
                    b_3.unregisterReceiver(i);
                } catch (IllegalArgumentException e) {
                    // receiver was not registered
                }
            }
            // Clearing d is what lets the next a(listener) start a new scan.
            d = null;
            c_3 = null;
            b_3 = null;
        }
    }
}
