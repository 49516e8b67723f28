// Stand-in for Google Play services ads (internal class zzvw, the JS-engine promise): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzvw {
    // 0 pending, 1 resolved, -1 rejected.
    public int status;
    public zzuu webView;
    public boolean destroyable;
    public int releases;
    public zzalo deinitializer = webView -> { };

    public static zzalo a(zzvw engine) {
        return engine.deinitializer;
    }

    public int b() {
        return status;
    }

    public void a() {
        status = -1;
    }

    public void a(zzuu webView) {
        this.webView = webView;
        status = 1;
    }

    public void e() {
        destroyable = true;
    }

    public void d() {
        releases++;
    }
}
