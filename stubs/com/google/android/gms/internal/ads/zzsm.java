// Stand-in for Google Play services ads (internal class zzsm, the cache-service client): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzsm {
    public final Object lock = new Object();
    public boolean connected;
    public zzsf client;
    public int disconnects;

    public static void a(zzsm owner) {
        owner.disconnects++;
    }

    public static Object b(zzsm owner) {
        return owner.lock;
    }

    public static boolean c(zzsm owner) {
        return owner.connected;
    }

    public static void a(zzsm owner, boolean connected) {
        owner.connected = connected;
    }

    public static zzsf d(zzsm owner) {
        return owner.client;
    }
}
