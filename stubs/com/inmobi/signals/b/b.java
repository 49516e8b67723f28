// Stand-in for InMobi's Wi-Fi helpers com.inmobi.signals.b.b: only the members this project calls/touches.
package com.inmobi.signals.b;

class b {
    static boolean a(int flags) {
        return a(flags, 0);
    }

    static boolean a(int flags, int bit) {
        return (flags & (1 << bit)) != 0;
    }

    // With the filter on, networks without a name are rejected.
    static boolean a(boolean filter, String ssid) {
        return filter && (ssid == null || ssid.isEmpty());
    }

    // "aa:bb:cc:dd:ee:ff" as a number; 0 when it is not a MAC address.
    static long a(String bssid) {
        try {
            return Long.parseLong(bssid.replace(":", ""), 16);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
