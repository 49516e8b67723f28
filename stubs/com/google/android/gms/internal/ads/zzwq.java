// Stand-in for Google Play services ads (internal class zzwq, the JS call factory): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzwq {
    public zzwi<?> converter = json -> json;

    public static zzwi a(zzwq factory) {
        return factory.converter;
    }

    // Sends the payload to the session; the stand-in has no engine, so nothing is sent.
    public static void a(zzwq factory, zzvs reference, zzwb session, Object payload, zzaoj future) {
        factory.a(reference, session, payload, future);
    }

    public void a(zzvs reference, zzwb session, Object payload, zzaoj future) {
    }
}
