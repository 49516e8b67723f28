// Stand-in for Google Play services ads (internal class zzvs, a JS-engine reference): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzvs {
    public zzvw engine = new zzvw();
    // 0 pending, 1 resolved, -1 rejected.
    public int status;
    public zzwb session;
    public int releases;

    public static zzvw a(zzvs reference) {
        return reference.engine;
    }

    public void a() {
        status = -1;
    }

    public void a(zzwb session) {
        this.session = session;
        status = 1;
    }

    public void c() {
        releases++;
    }
}
