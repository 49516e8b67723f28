// Stand-in for Google Play services ads (internal class zzxh, the multi-adapter loader): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzxh {
    public final Object lock = new Object();
    public boolean finished;
    public long timeoutMs;
    public long maxTimeoutMs;
    public final Map<zzanz, zzxb> managers = new HashMap<>();

    public static Object a(zzxh loader) {
        return loader.lock;
    }

    public static boolean b(zzxh loader) {
        return loader.finished;
    }

    public static long c(zzxh loader) {
        return loader.timeoutMs;
    }

    public static long d(zzxh loader) {
        return loader.maxTimeoutMs;
    }

    public static Map<zzanz, zzxb> e(zzxh loader) {
        return loader.managers;
    }
}
