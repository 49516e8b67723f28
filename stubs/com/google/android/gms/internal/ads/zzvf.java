// Stand-in for Google Play services ads (internal class zzvf, the JS-engine manager): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzvf {
    public final Object lock = new Object();
    // 0 after a load, 1 after a failed load, -1 before either.
    public int status = -1;
    public zzvw current;
    public zzalo initializer = webView -> { };

    public static Object a(zzvf manager) {
        return manager.lock;
    }

    public static void a(zzvf manager, int status) {
        manager.status = status;
    }

    public static zzvw b(zzvf manager) {
        return manager.current;
    }

    public static void a(zzvf manager, zzvw engine) {
        manager.current = engine;
    }

    public static zzalo c(zzvf manager) {
        return manager.initializer;
    }
}
