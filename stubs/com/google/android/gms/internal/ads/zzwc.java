// Stand-in for Google Play services ads (internal class zzwc, an endable JS-engine session): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzwc implements zzwb {
    public boolean ended;

    public void a() {
        ended = true;
    }
}
