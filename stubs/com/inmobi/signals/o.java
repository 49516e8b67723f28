// Stand-in for InMobi's signals settings com.inmobi.signals.o: only the members this project calls/touches.
package com.inmobi.signals;

public class o {
    private static final o instance = new o();

    public final SignalsConfig a_3 = new SignalsConfig();

    public static o a() {
        return instance;
    }

    public static class SignalsConfig {
        public final WifiConfig a = new WifiConfig();
    }

    public static class WifiConfig {
        // Wi-Fi flags: bit 0 skips unnamed networks, bit 1 leaves SSIDs out.
        public int j;
    }
}
