// Stand-in for Google Play services ads (internal class zzsb, the ad loader): only the members this project touches.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;

public class zzsb {
    public OnPublisherAdViewLoadedListener listener;

    public static OnPublisherAdViewLoadedListener a(zzsb loader) {
        return loader.listener;
    }
}
