// Stand-in for Google Play services ads (internal class zzxb, a mediation adapter manager): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class zzxb {
    public final Object lock = new Object();
    // -2 while pending, then the finishing code.
    public int status = -2;
    public zzxq created;
    public zzxq adapter;
    public boolean delayedImpression;
    public final Set<Integer> capabilities = new HashSet<>();
    public zzxa loader;
    public String name;
    public boolean cancelled;

    public static Object a(zzxb manager) {
        return manager.lock;
    }

    public static int b(zzxb manager) {
        return manager.status;
    }

    public static zzxq c(zzxb manager) {
        return manager.created;
    }

    public static zzxq d(zzxb manager) {
        return manager.adapter;
    }

    public static void a(zzxb manager, zzxq adapter) {
        manager.adapter = adapter;
    }

    public static boolean e(zzxb manager) {
        return manager.delayedImpression;
    }

    public static boolean a(zzxb manager, int capability) {
        return manager.capabilities.contains(capability);
    }

    public static void a(zzxb manager, zzxa loader) {
        manager.loader = loader;
    }

    public static String f(zzxb manager) {
        return manager.name;
    }

    public void a(int code) {
        status = code;
    }

    public void a() {
        cancelled = true;
    }

    // Hands back the adapter as loaded; the stand-in waits for nothing.
    public zzxe a(long timeoutMs, long maxTimeoutMs) {
        zzxe result = new zzxe();
        result.c = adapter;
        return result;
    }
}
