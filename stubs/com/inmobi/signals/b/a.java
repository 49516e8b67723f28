// Stand-in for InMobi's Wi-Fi record com.inmobi.signals.b.a: only the members this project calls/touches.
package com.inmobi.signals.b;

public class a {
    // BSSID as a number, SSID, signal level.
    public long a;
    public String b;
    public int c;

    public a() {
    }
}
