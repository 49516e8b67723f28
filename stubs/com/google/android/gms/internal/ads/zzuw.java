// Stand-in for Google Play services ads (internal class zzuw, a JS-engine session): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzuw implements zzwb {
    public zzuw() {
    }
}
