// Stand-in for Google Play services ads (internal class zzyq, the legacy mediation bridge): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzyq {
    public zzki listener;

    public static zzki a(zzyq bridge) {
        return bridge.listener;
    }
}
