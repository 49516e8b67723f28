// Stand-in for Google Play services ads (internal class zzxe, a loaded mediation adapter): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzxe {
    public zzxq c;
}
