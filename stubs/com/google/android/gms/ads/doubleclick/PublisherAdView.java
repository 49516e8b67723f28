// Stand-in for Google Play services ads (PublisherAdView): only the members this project touches.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.internal.ads.zzks;

public class PublisherAdView {
    // Binds the view to the request; the stand-in serves no ad, so nothing is bound.
    public boolean zza(zzks request) {
        return false;
    }
}
